/*
 * Works like the quota adapter but with a single field. One RateWatcher per rate EditText is kept
 * in its tag, detached while the text is set, and then pointed at the current bean, so edits are
 * written only into the bean the row shows. The capping is shown read only.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The service rates of a new merchant. A rate that is not fixed (fixedRate other than "1") can be
 * edited in its row; the edit is written into the item. The adapter works on its own copy of the
 * list it is given, so the caller can refill its list from {@link #getData()}.
 */
public class ServiceRateAdapter extends SuperAdapter<ServiceInfo.DataBean.ServiceRateBean> {

    public ServiceRateAdapter(Context context, List<ServiceInfo.DataBean.ServiceRateBean> items, int layoutResId) {
        // Copied so that later changes to the caller's list do not reach the rows; a null list is
        // passed through.
        super(context, items == null ? null : new ArrayList<>(items), layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ServiceInfo.DataBean.ServiceRateBean item) {
        holder.setText(R.id.tv_service_name, item.getServiceName());
        holder.setText(R.id.tv_card_type, CardTypes.name(mContext, item.getCardType()));
        // A null capping shows as "--".
        holder.setText(R.id.tv_capping, item.getCapping() == null ? "--" : item.getCapping());
        EditText rate = holder.findViewById(R.id.et_rate);
        RateWatcher watcher = (RateWatcher) rate.getTag();
        if (watcher == null) {
            watcher = new RateWatcher();
            rate.addTextChangedListener(watcher);
            rate.setTag(watcher);
        }
        // Detached so that setting the text of a recycled row does not write into the item it
        // showed before.
        watcher.item = null;
        rate.setText(item.getRate());
        watcher.item = item;
        // Only "1" locks the rate; the rate text is shown either way.
        rate.setEnabled(!"1".equals(item.getFixedRate()));
    }

    private static class RateWatcher implements TextWatcher {
        /**
         * Null while the row is being bound, so that text change is ignored.
         */
        ServiceInfo.DataBean.ServiceRateBean item;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (item != null) {
                // Stored trimmed: " 0.6 " becomes "0.6".
                item.setRate(s.toString().trim());
            }
        }
    }
}
