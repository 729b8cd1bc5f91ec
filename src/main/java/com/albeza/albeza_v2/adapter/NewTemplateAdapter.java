/*
 * Each GroupBean carries its own expanded flag. A header tap flips the flag and rebinds the whole
 * list, and onBind rebuilds the check boxes of open groups from scratch. The check boxes only
 * display product names; their checked state is not written back to any bean and is lost on the
 * next rebind.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.bean.ChildBean;
import com.albeza.albeza_v2.bean.GroupBean;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Groups of a profit-activity template (NewTemplateActivity): the group's name as a header that
 * opens and closes it, and under an open header one check box per product of its children.
 */
public class NewTemplateAdapter extends SuperAdapter<GroupBean> {

    public NewTemplateAdapter(Context context) {
        // Starts with no data and the fixed item layout; the groups are supplied later.
        super(context, null, R.layout.item_new_template);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final GroupBean item) {
        holder.setText(R.id.tv_groupName, item.getGroupName());
        holder.setText(R.id.tv_expand, item.isExpand() ? "收起" : "展开");
        holder.setOnClickListener(R.id.ll_group, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the bean, so it survives scrolling and row recycling.
                item.setExpand(!item.isExpand());
                // Rebinds every row so the header text and the child boxes follow the new flag.
                notifyDataSetHasChanged();
            }
        });
        LinearLayout children = holder.findViewById(R.id.ll_children);
        // Cleared first because a recycled row may still hold another group's boxes; without this
        // they would pile up on each bind.
        children.removeAllViews();
        children.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
        // A closed group, or one with no children, leaves the container empty and hidden.
        if (!item.isExpand() || item.getChildBeanList() == null) {
            return;
        }
        for (ChildBean child : item.getChildBeanList()) {
            if (child.getProductNameList() == null) continue;
            for (String productName : child.getProductNameList()) {
                // Inflated against the container without attaching, so it gets the container's
                // layout params, and is added by hand. A child with three product names adds three
                // new, unchecked boxes.
                CheckBox checkBox = (CheckBox) mLayoutInflater.inflate(R.layout.item_templet_child_checkbox, children, false);
                checkBox.setText(productName);
                children.addView(checkBox);
            }
        }
    }
}
