/*
 * Lists apps by name. It starts with no data and the fixed item layout, and is filled through
 * setList; handling taps is left to the list's owner.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AppInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the app download list (AppInfoAct): the app's name; a tap shows its QR code.
 */
public class QRCodeAdapter extends SuperAdapter<AppInfo> {

    public QRCodeAdapter(Context context) {
        super(context, null, R.layout.item_qr_code);
    }

    public void setList(List<AppInfo> list) {
        // Hands the list to the adapter's setData. Until this is called the adapter has only the
        // null list given at construction.
        setData(list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AppInfo item) {
        holder.setText(R.id.tv_app_name, item.getApp_name());
    }
}
