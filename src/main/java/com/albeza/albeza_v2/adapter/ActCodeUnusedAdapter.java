/*
 * Binds unused activation-code beans. ActCodeRows fills the shared fields, then the row's check
 * box is ticked when select-all is on or when the bean itself is checked. The box is drawn on
 * every row. A tap only forwards the box, the bean and the data index to the callback, which owns
 * any change to the bean.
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
 * Rows of the unused-codes list: a check box, code number, status, owning agent and the
 * general-code flag.
 * <p>
 * setAllChecked(true) ticks every row; setAllChecked(false) after that clears every row again,
 * while setAllChecked(false) without a preceding select-all keeps the rows ticked one by one.
 */
public class ActCodeUnusedAdapter extends SuperAdapter<ActCodeListInfo.DataBean.PageDataBean> {

    public interface AdapterCallback {
        void onItemChecked(CheckBox view, ActCodeListInfo.DataBean.PageDataBean bean, int position);
    }

    private final AdapterCallback callback;
    /**
     * When true, every bound box shows ticked regardless of the bean's own check flag.
     */
    private boolean allChecked = false;

    public ActCodeUnusedAdapter(Context context, List<ActCodeListInfo.DataBean.PageDataBean> items, int layoutResId,
                                AdapterCallback callback) {
        super(context, items, layoutResId);
        this.callback = callback;
    }

    public void setAllChecked(boolean checked) {
        // Only true, or a false that ends a select-all, rewrites every bean; any other call just
        // redraws.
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
        // Subtracting one for a header gives the index into getData(); for example, layoutPosition
        // 3 with a header is bean 2.
        final int position = layoutPosition - (hasHeaderView() ? 1 : 0);
        final CheckBox checkBox = holder.findViewById(R.id.cb_item_check);
        checkBox.setChecked(allChecked || item.isCheck());
        // The click listener is replaced on each bind so that it captures the bean and position
        // now shown in this recycled row.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemChecked(checkBox, item, position);
                }
            }
        });
    }
}
