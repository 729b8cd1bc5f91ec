/*
 * Binds activation-code beans into list rows by handing the shared fields to ActCodeRows and then
 * adding the merchant, the activation time and a check box. Two flags shape every bind.
 * checkVisible decides whether the box is drawn, and allChecked overrides each bean's own flag.
 * Both setters redraw the whole list. A tap on a single row is not stored here: it is passed to
 * the listener together with the bean and its data index.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the all-codes list: code number, status, owning agent, general-code flag, merchant and
 * activation time, with a check box shown while taking codes back (setCheckVisible).
 * <p>
 * setAllChecked(true) ticks every row; setAllChecked(false) after that clears every row again,
 * while setAllChecked(false) without a preceding select-all keeps the rows ticked one by one.
 */
public class ActCodeAllAdapter extends SuperAdapter<ActCodeListInfo.DataBean.PageDataBean> {

    public interface OnItemCheckListener {
        void onItemChecked(CheckBox buttonView, ActCodeListInfo.DataBean.PageDataBean data, int position);
    }

    private final OnItemCheckListener listener;
    private boolean checkVisible = false;
    /**
     * While true, onBind shows every box ticked, whatever the bean's own check flag says.
     */
    private boolean allChecked = false;

    public ActCodeAllAdapter(Context context, List<ActCodeListInfo.DataBean.PageDataBean> items, int layoutResId,
                             OnItemCheckListener listener) {
        super(context, items, layoutResId);
        this.listener = listener;
    }

    public void setCheckVisible(boolean visible) {
        this.checkVisible = visible;
        notifyDataSetHasChanged();
    }

    public void setAllChecked(boolean checked) {
        // Beans are rewritten only when selecting all or when leaving a select-all. For example,
        // allChecked false with checked false skips the loop, so ticks made one by one survive.
        if (checked || allChecked) {
            for (ActCodeListInfo.DataBean.PageDataBean bean : getData()) {
                bean.setCheck(checked);
            }
        }
        allChecked = checked;
        notifyDataSetHasChanged();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ActCodeListInfo.DataBean.PageDataBean item) {
        ActCodeRows.bindCode(holder, item);
        holder.setText(R.id.tv_item_merchant, ActCodeRows.text(item.getUnifiedMerchantName()));
        holder.setText(R.id.tv_item_time, ActCodeRows.text(item.getActivateTime()));
        // layoutPosition counts a header row, so one is subtracted when a header exists; the
        // listener receives the index into getData().
        final int position = layoutPosition - (hasHeaderView() ? 1 : 0);
        final CheckBox checkBox = holder.findViewById(R.id.cb_item_check);
        checkBox.setVisibility(checkVisible ? View.VISIBLE : View.GONE);
        checkBox.setChecked(allChecked || item.isCheck());
        // A new listener is set on every bind because rows are recycled, so it must capture this
        // bind's item and position rather than those of the row's earlier item.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemChecked(checkBox, item, position);
                }
            }
        });
    }
}
