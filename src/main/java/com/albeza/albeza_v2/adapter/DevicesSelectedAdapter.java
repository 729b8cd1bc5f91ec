/*
 * Binds the reviewed selection of devices, each with a delete link. A delete removes the row from
 * the adapter's list first, then tells the listener which device went, so the listener can update
 * its own copy of the selection.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the selected-device review: SN, model and terminal id with a delete button. Delete drops
 * the row here and tells the listener, which drops the device from the stored selection.
 */
public class DevicesSelectedAdapter extends SuperAdapter<DevicesManageListInfo.DataBean> {

    public interface DeviceSelectListener {
        void deleteDevice(DevicesManageListInfo.DataBean deviceData);
    }

    private final DeviceSelectListener listener;

    public DevicesSelectedAdapter(Context context, List<DevicesManageListInfo.DataBean> items, int layoutResId,
                                  DeviceSelectListener listener) {
        super(context, items, layoutResId);
        this.listener = listener;
    }

    /** Shows this list (kept, not copied). */
    public void setDataList(List<DevicesManageListInfo.DataBean> list) {
        // setData replaces the whole list and refreshes the view.
        setData(list);
    }

    /** Removes every row. */
    public void clearData() {
        // Only the adapter's rows are cleared. The listener is not told, so any selection it
        // stores stays as it was.
        clear();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final DevicesManageListInfo.DataBean item) {
        DeviceRows.bindDevice(holder, item);
        holder.setOnClickListener(R.id.tv_item_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean captured at bind time is removed, not a position, so the right device
                // goes even if rows moved since this row was bound.
                remove(item);
                if (listener != null) {
                    listener.deleteDevice(item);
                }
            }
        });
    }
}
