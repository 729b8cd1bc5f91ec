/*
 * Binds the problem-type tags in a grid. The tag whose position equals selected gets the
 * highlighted background and white text; the rest get the plain style.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.ProblemTypeInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The problem-type grid of the feedback screen: one tag per type, the chosen one highlighted.
 */
public class MarkGirdAdapter extends SuperAdapter<ProblemTypeInfo.DataBean.ProblemTypeListBean> {

    /**
     * -1 matches no position, so no tag is highlighted at first.
     */
    private int selected = -1;

    public MarkGirdAdapter(Context context, List<ProblemTypeInfo.DataBean.ProblemTypeListBean> items) {
        super(context, items, R.layout.item_mark_gird);
    }

    /** Marks the tag at this position as chosen (-1: none). */
    public void setSelected(int position) {
        // Does not refresh the grid; the caller must notify the adapter for the highlight to move.
        this.selected = position;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                       ProblemTypeInfo.DataBean.ProblemTypeListBean item) {
        // Compared with layoutPosition, the adapter position of the row.
        boolean chosen = layoutPosition == selected;
        holder.setText(R.id.tv_mark, item.getName());
        holder.setBackgroundResource(R.id.tv_mark, chosen ? R.drawable.btn_select_style : R.drawable.rectangle_square_selected_bg3);
        // getColor(int) resolves the colour resource into the ARGB value setTextColor takes.
        holder.setTextColor(R.id.tv_mark, mContext.getResources().getColor(chosen ? R.color.white : R.color.color_333333));
    }
}
