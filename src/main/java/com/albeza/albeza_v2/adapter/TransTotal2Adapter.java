/*
 * Renders a flat list that mixes group header rows and item rows, all backed by GroupListBeanX.
 * The view type reported by the supplied IMulItemViewType decides which fields are read: headers
 * use the title and group totals, items the name and per-item sums. Null values show as empty.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The transaction summary in one list: a header row per group (产品汇总 / 代理商汇总, view type 0,
 * with the group's total amount and count) followed by its rows (view type 1: name, amount, count).
 * The view types and their layouts come from the screen's IMulItemViewType.
 */
public class TransTotal2Adapter extends SuperAdapter<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> {

    public TransTotal2Adapter(Context context, List<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> items,
                              IMulItemViewType<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> mulItemViewType) {
        super(context, items, mulItemViewType);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX item) {
        // Any type other than 0 is bound as an item row, so a header must report exactly 0.
        if (viewType == 0) {
            holder.setText(R.id.tv_group_title, text(item.getTitle()));
            // A header with total 100.00 and count 3 reads 100.00元 and 共3笔 (3 in all). A null
            // amount leaves only 元.
            holder.setText(R.id.tv_group_amount, text(item.getTotalSumOrderAmount()) + "元");
            holder.setText(R.id.tv_group_count, "共" + text(item.getTotalCountOrder()) + "笔");
        } else {
            // Item rows read name, sumOrderAmount and countOrder; the group totals on the same
            // bean are ignored here.
            holder.setText(R.id.tv_item_name, text(item.getName()));
            holder.setText(R.id.tv_item_amount, text(item.getSumOrderAmount()) + "元");
            holder.setText(R.id.tv_item_count, text(item.getCountOrder()) + "笔");
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
