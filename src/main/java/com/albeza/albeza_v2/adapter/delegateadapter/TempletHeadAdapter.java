/*
 * Shows group header rows in one vlayout section and forwards taps to a HeadClickListener,
 * together with the group bean and its position. The caller replaces the whole list with
 * replaceAll, or swaps a single bean with setItem, which redraws only that row.
 */
package com.albeza.albeza_v2.adapter.delegateadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albeza.albeza_v2.bean.GroupBean;
import com.albeza.albeza_v2_yunsbhb.R;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import org.byteam.superadapter.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The group headers of a profit-activity template (NewTemplateActivity2), one section of a vlayout
 * DelegateAdapter: the group's name and whether it is open. A tap goes to the HeadClickListener.
 */
public class TempletHeadAdapter extends DelegateAdapter.Adapter<SuperViewHolder> {

    public interface HeadClickListener {
        /**
         * bean is the object held at that position when the tap happens, the same reference as in
         * the adapter's list.
         */
        void onHeadClick(View view, GroupBean bean, int position);
    }

    private final LayoutInflater inflater;
    private final LayoutHelper layoutHelper;
    private final List<GroupBean> data = new ArrayList<>();
    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    private HeadClickListener listener;

    public TempletHeadAdapter(Context context, LayoutHelper layoutHelper) {
        this.inflater = LayoutInflater.from(context);
        this.layoutHelper = layoutHelper;
    }

    public void replaceAll(List<GroupBean> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    /** Puts this bean at the position and redraws that row. */
    public void setItem(GroupBean bean, int position) {
        // position must be in 0 to size − 1, or List.set throws. It replaces the bean and does not
        // insert.
        data.set(position, bean);
        notifyItemChanged(position);
    }

    public void setListener(HeadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed type, distinct from the check box section's 2, because every holder here
        // inflates item_templet_head.
        return 1;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(inflater.inflate(R.layout.item_templet_head, parent, false));
    }

    @Override
    public void onBindViewHolder(final SuperViewHolder holder, final int position) {
        final GroupBean bean = data.get(position);
        holder.setText(R.id.tv_groupName, bean.getGroupName());
        // An expanded group offers 收起 (collapse), and a closed one offers 展开 (expand).
        holder.setText(R.id.tv_expand, bean.isExpand() ? "收起" : "展开");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = position;
                // position is the value captured at bind time. The bounds check stops a tap from
                // reading past the list if it has shrunk since, and -1 is rejected.
                if (listener != null && pos != -1 && pos < data.size()) {
                    listener.onHeadClick(v, data.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
