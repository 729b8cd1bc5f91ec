/*
 * Lists AchievementDetailInfo rows, each with its time label and three figures as received.
 * setList and addList let the caller load a first page and then append further pages.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the third-party data detail by day or by month (Day/MonthThreeDatasDetailFragment):
 * the day or month, trade amount, new and activated merchants.
 */
public class ThreeDatasDetailAdapter extends SuperAdapter<AchievementDetailInfo.DataBean> {

    /** "day" or "month", as the fragment asks the server for. */
    private final String timeUnit;

    public ThreeDatasDetailAdapter(Context context, String timeUnit) {
        super(context, null, R.layout.item_three_datas_detail);
        this.timeUnit = timeUnit;
    }

    /**
     * Drops every current row before showing the given list.
     */
    public void setList(List<AchievementDetailInfo.DataBean> list) {
        setData(list);
    }

    /**
     * Keeps the current rows and appends the new ones after them.
     */
    public void addList(List<AchievementDetailInfo.DataBean> list) {
        addAll(list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AchievementDetailInfo.DataBean item) {
        holder.setText(R.id.tv_timeStr, item.getTimeStr());
        holder.setText(R.id.tv_transAmount, item.getTransAmount());
        holder.setText(R.id.tv_newMerchantNum, item.getNewMerchantNum());
        holder.setText(R.id.tv_activatedMerchantNum, item.getActivatedMerchantNum());
    }
}
