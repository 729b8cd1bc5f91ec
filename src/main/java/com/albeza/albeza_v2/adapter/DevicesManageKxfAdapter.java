/*
 * Binds the distributable devices with a check box per row. The box's state is read from the
 * bean's selection flag on every bind. A tap passes the box, bean and data index to the listener,
 * which updates the flag and any selection it keeps.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the distributable-device list (可下发): a check box, the SN, model, terminal id and
 * PSAM number. A tap on the check box is handed to the listener with the row's position; the
 * listener keeps the selection and the row's selection flag.
 */
public class DevicesManageKxfAdapter extends SuperAdapter<DevicesManageListInfo.DataBean> {

    /**
     * Called on each check-box tap. The box has already toggled itself, so the listener sees the
     * new state.
     */
    public interface OnItemCheckListener {
        void onItemCheck(CheckBox checkBox, DevicesManageListInfo.DataBean data, int position);
    }

    private final OnItemCheckListener checkListener;

    public DevicesManageKxfAdapter(Context context, List<DevicesManageListInfo.DataBean> items, int layoutResId,
                                   OnItemCheckListener checkListener) {
        super(context, items, layoutResId);
        this.checkListener = checkListener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final DevicesManageListInfo.DataBean item) {
        DeviceRows.bindDevice(holder, item);
        final CheckBox checkBox = holder.findViewById(R.id.cb_item_check);
        // The state is restored from the bean because recycled rows reuse check boxes from other
        // devices.
        checkBox.setChecked(item.isClickSelection());
        // Removes the header offset so the listener gets an index into the item list, not the
        // adapter position.
        final int position = layoutPosition - (hasHeaderView() ? 1 : 0);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null) {
                    checkListener.onItemCheck(checkBox, item, position);
                }
            }
        });
    }
}
