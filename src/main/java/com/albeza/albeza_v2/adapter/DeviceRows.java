/*
 * Static helpers that write the common device fields into any device row. Each field is checked
 * against the row layout first, so the all-device, distributable and selected lists can share one
 * binder despite different layouts.
 */
package com.albeza.albeza_v2.adapter;

import android.text.TextUtils;

import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperViewHolder;

/**
 * The device fields the device rows share (SN, model, terminal id, PSAM number, status, agent,
 * merchant); a row layout without one of these views simply skips it.
 */
final class DeviceRows {

    private DeviceRows() {
    }

    static void bindDevice(SuperViewHolder holder, DevicesManageListInfo.DataBean item) {
        setIfPresent(holder, R.id.tv_item_sn, item.getSN());
        setIfPresent(holder, R.id.tv_item_model, item.getModel());
        setIfPresent(holder, R.id.tv_item_terminal_id, item.getTerminal_id());
        setIfPresent(holder, R.id.tv_item_psam, item.getPSAM_NO());
        setIfPresent(holder, R.id.tv_item_status, statusText(item.getOpen_status()));
        setIfPresent(holder, R.id.tv_item_agent, item.getAgent_name());
        // When the merchant name is empty, the merchant number stands in. When both are missing,
        // setIfPresent turns the null into "".
        setIfPresent(holder, R.id.tv_item_merchant, TextUtils.isEmpty(item.getMerchant_name())
                ? item.getMerchant_no() : item.getMerchant_name());
    }

    /** open_status: 1 assigned, 2 in use. */
    static String statusText(String openStatus) {
        if ("1".equals(openStatus)) {
            return "已分配";
        }
        if ("2".equals(openStatus)) {
            return "已使用";
        }
        // Codes other than "1" and "2" are shown raw; null becomes "".
        return openStatus == null ? "" : openStatus;
    }

    private static void setIfPresent(SuperViewHolder holder, int id, String text) {
        // The findViewById check lets a layout leave out any field without a crash. Null text is
        // written as "" so a recycled row never keeps an old value.
        if (holder.findViewById(id) != null) {
            holder.setText(id, text == null ? "" : text);
        }
    }
}
