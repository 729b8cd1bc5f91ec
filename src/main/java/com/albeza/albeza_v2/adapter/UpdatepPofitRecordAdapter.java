/*
 * Binds each change record into four text views: the change time, the cost, the share percentage
 * and the effective date. They are shown exactly as the server sends them, with no formatting or
 * null handling here.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.UpdatePofitInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of a profit share's change history (UpdateProfitRecordAct): when it was changed, the cost
 * and share set, and when they take effect.
 */
public class UpdatepPofitRecordAdapter extends SuperAdapter<UpdatePofitInfo.DataBean.ListBean> {

    public UpdatepPofitRecordAdapter(Context context, List<UpdatePofitInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UpdatePofitInfo.DataBean.ListBean item) {
        holder.setText(R.id.tv_createTime, item.getCreateTime());
        holder.setText(R.id.tv_cost, item.getCost());
        holder.setText(R.id.tv_shareProfitPercent, item.getShareProfitPercent());
        holder.setText(R.id.tv_efficientDate, item.getEfficientDate());
    }
}
