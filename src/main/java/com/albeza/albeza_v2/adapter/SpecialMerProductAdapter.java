/*
 * Binds one row per product in the merchant's list: the product's own name, and a tappable slot
 * holding the name of its replacement. A tap looks up the item's index at that moment and passes
 * it, with the item's replacement options, to OnProductItemListener. The adapter itself never
 * changes an item.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The business products of a merchant that applies to become a special merchant: each current
 * product and the product it is to be changed to. Tapping the replacement asks the listener to
 * offer the products this one can be replaced with.
 */
public class SpecialMerProductAdapter extends SuperAdapter<AcqMerDetailInfo.DataBean.ProductListBean> {

    public interface OnProductItemListener {
        /**
         * pos is the item's index in the adapter data when the tap happens, or -1 if the item is
         * no longer there. canReplaceBpList is passed exactly as the bean holds it, null included.
         */
        void showProductSelector(int pos, List<AcqMerDetailInfo.DataBean.ProductListBean.CanReplaceBpListBean> canReplaceBpList);
    }

    /**
     * May be null; taps on the slot then do nothing.
     */
    private final OnProductItemListener listener;

    public SpecialMerProductAdapter(Context context, List<AcqMerDetailInfo.DataBean.ProductListBean> items, int layoutResId,
                                    OnProductItemListener listener) {
        super(context, items, layoutResId);
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final AcqMerDetailInfo.DataBean.ProductListBean item) {
        holder.setText(R.id.tv_bp_name, item.getBpName() == null ? "" : item.getBpName());
        // A null or empty currBpName shows the prompt 请选择 (please choose), so a row with no
        // replacement yet still has text to tap.
        holder.setText(R.id.tv_curr_bp_name, TextUtils.isEmpty(item.getCurrBpName()) ? "请选择" : item.getCurrBpName());
        holder.setOnClickListener(R.id.tv_curr_bp_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // indexOf runs at tap time rather than reusing the bound layoutPosition, so
                    // the index is still right if rows moved after binding. ProductListBean does
                    // not override equals, so this finds this very object.
                    listener.showProductSelector(getData().indexOf(item), item.getCanReplaceBpList());
                }
            }
        });
    }
}
