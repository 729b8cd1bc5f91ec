/*
 * Binds the full device list. checkMode switches every row between a check box and, for devices
 * with a merchant number, an unbind link. Taps on either are passed to listeners with the row's
 * data index and the bean; the listeners own the selection state and the unbind action.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the all-device list (全部): SN, model, terminal id, status, agent and merchant. In check
 * mode (taking devices back) each row shows a check box; otherwise a device bound to a merchant
 * shows "解绑" (release).
 */
public class DevicesManageAllAdapter extends SuperAdapter<DevicesManageListInfo.DataBean> {

    /**
     * Receives the data index (header excluded) and the device the user asked to release.
     */
    public interface OnDeviceUnbindListener {
        void onUnbind(int position, DevicesManageListInfo.DataBean deviceInfo);
    }

    /**
     * Receives the tapped check box itself, so the listener can read or reset its checked state.
     */
    public interface OnDeviceCheckListener {
        void onDeviceCheck(CheckBox checkBox, DevicesManageListInfo.DataBean item, int position);
    }

    private final OnDeviceUnbindListener unbindListener;
    private final OnDeviceCheckListener checkListener;
    /**
     * Starts false, so rows show the unbind link until setCheckMode(true) is called.
     */
    private boolean checkMode = false;

    public DevicesManageAllAdapter(Context context, List<DevicesManageListInfo.DataBean> items, int layoutResId,
                                   OnDeviceUnbindListener unbindListener, OnDeviceCheckListener checkListener) {
        super(context, items, layoutResId);
        this.unbindListener = unbindListener;
        this.checkListener = checkListener;
    }

    /** Shows (true) or hides the check boxes. */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        // A full rebind is needed because check-box and unbind visibility are set per row, only in
        // onBind.
        notifyDataSetHasChanged();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final DevicesManageListInfo.DataBean item) {
        DeviceRows.bindDevice(holder, item);
        // Subtracts the header so the position indexes the item list. For example, layoutPosition
        // 3 with a header gives item 2.
        final int position = layoutPosition - (hasHeaderView() ? 1 : 0);
        final CheckBox checkBox = holder.findViewById(R.id.cb_item_check);
        checkBox.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        // The checked state comes from the bean on every bind. Otherwise a recycled check box
        // would show another device's tick.
        checkBox.setChecked(item.isClickSelection());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null) {
                    checkListener.onDeviceCheck(checkBox, item, position);
                }
            }
        });
        // A device counts as bound when it has a non-empty merchant number. Only bound devices can
        // be released.
        boolean bound = !TextUtils.isEmpty(item.getMerchant_no());
        // The unbind link appears only outside check mode and only for bound devices. A bound
        // device in check mode hides it.
        holder.setVisibility(R.id.tv_item_unbind, !checkMode && bound ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.tv_item_unbind, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unbindListener != null) {
                    unbindListener.onUnbind(position, item);
                }
            }
        });
    }
}
