/*
 * Each row has three EditTexts, and each one keeps a single QuotaWatcher, tied to one limit field,
 * in its tag. On bind the watcher is detached from its item, the text is set, and the watcher is
 * then pointed at the current item, so edits land only in the bean the row shows. The caller reads
 * the edited values back through getData. The field constants choose which setter a watcher calls.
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
 * The service limits of a new merchant: minimum and maximum single amount and the daily amount.
 * A limit that is not fixed (fixedQuota other than "1") can be edited in its row; edits are
 * written into the item. The adapter works on its own copy of the list it is given, so the caller
 * can clear its list and refill it from {@link #getData()}.
 */
public class ServiceQuotaAdapter extends SuperAdapter<ServiceInfo.DataBean.ServiceQuotaBean> {

    /**
     * Tells a watcher which amount it writes; any value other than MIN or SINGLE writes the daily
     * amount.
     */
    private static final int MIN = 0;
    private static final int SINGLE = 1;
    private static final int DAY = 2;

    public ServiceQuotaAdapter(Context context, List<ServiceInfo.DataBean.ServiceQuotaBean> items, int layoutResId) {
        // The copy means that clearing or adding to the caller's list later leaves the rows
        // unchanged; a null list is passed through as null.
        super(context, items == null ? null : new ArrayList<>(items), layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ServiceInfo.DataBean.ServiceQuotaBean item) {
        holder.setText(R.id.tv_service_name, item.getServiceName());
        holder.setText(R.id.tv_card_type, CardTypes.name(mContext, item.getCardType()));
        // Only "1" locks the limits; null or any other value allows editing.
        boolean editable = !"1".equals(item.getFixedQuota());
        bind((EditText) holder.findViewById(R.id.et_single_min), item, MIN, item.getSingleMinAmount(), editable);
        bind((EditText) holder.findViewById(R.id.et_single_count), item, SINGLE, item.getSingleCountAmount(), editable);
        bind((EditText) holder.findViewById(R.id.et_single_day), item, DAY, item.getSingleDayAmount(), editable);
    }

    private void bind(EditText edit, ServiceInfo.DataBean.ServiceQuotaBean item, int field, String value, boolean editable) {
        // The cast relies on the tag being either null or a QuotaWatcher set by this method.
        QuotaWatcher watcher = (QuotaWatcher) edit.getTag();
        // A watcher is created once per EditText and kept in its tag. Later binds only retarget
        // it, so listeners never pile up.
        if (watcher == null) {
            watcher = new QuotaWatcher(field);
            edit.addTextChangedListener(watcher);
            edit.setTag(watcher);
        }
        // Cleared before setText so the text change made by binding is not written into the item
        // this recycled row showed before. Without it, binding row B would overwrite row A's
        // amount with B's value.
        watcher.item = null;
        edit.setText(value);
        // From here on, typing writes into this item.
        watcher.item = item;
        // A disabled field still shows the value, and its watcher stays attached.
        edit.setEnabled(editable);
    }

    private static class QuotaWatcher implements TextWatcher {
        final int field;
        /**
         * Null during binding; afterTextChanged ignores changes while it is null.
         */
        ServiceInfo.DataBean.ServiceQuotaBean item;

        QuotaWatcher(int field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (item == null) {
                return;
            }
            String value = s.toString().trim();
            // A watcher whose field is DAY stores " 5000 " as "5000" through setSingleDayAmount.
            if (field == MIN) {
                item.setSingleMinAmount(value);
            } else if (field == SINGLE) {
                item.setSingleCountAmount(value);
            } else {
                item.setSingleDayAmount(value);
            }
        }
    }
}
