/*
 * Binds terminal request beans to their merchant, product and time views and turns the numeric
 * status into a text label. Nothing is kept between binds.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Terminal requests: merchant, product, when it was made and its state (0 waits for the direct
 * agent, 1 is handled, 2 waits for the first-level agent).
 */
public class ApplyforInfoListRAdapter extends SuperAdapter<TerminalApplyRecordInfo.DataBean.ListBean> {

    public ApplyforInfoListRAdapter(Context context, List<TerminalApplyRecordInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TerminalApplyRecordInfo.DataBean.ListBean item) {
        holder.setText(R.id.tv_apply_merchant, item.getMerchant_name());
        holder.setText(R.id.tv_apply_bp, item.getBp_name());
        holder.setText(R.id.tv_apply_time, item.getCreate_time());
        String state;
        // The status is switched on as an int; for example, 2 becomes "待一级处理". A code outside 0 to
        // 2 is shown as its bare number.
        switch (item.getStatus()) {
            case 0:
                state = "待直属处理";
                break;
            case 1:
                state = "已处理";
                break;
            case 2:
                state = "待一级处理";
                break;
            default:
                state = String.valueOf(item.getStatus());
        }
        // The label is set on every bind, so a recycled row never keeps an earlier request's
        // state.
        holder.setText(R.id.tv_apply_state, state);
    }
}
