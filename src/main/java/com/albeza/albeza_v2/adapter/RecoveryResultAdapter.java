/*
 * Lists the outcome for each device in a take-back: its SN and the server's message, with null
 * shown as empty.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.ArrayList;

/**
 * Rows of the take-back result dialog: each device's SN and the server's message for it.
 */
public class RecoveryResultAdapter extends SuperAdapter<DevicesManageInfo.DataBean.SnArrayBean> {

    public RecoveryResultAdapter(Context context, int layoutResId) {
        // Starts from a new empty list rather than null; results are added later.
        super(context, new ArrayList<DevicesManageInfo.DataBean.SnArrayBean>(), layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, DevicesManageInfo.DataBean.SnArrayBean item) {
        holder.setText(R.id.tv_item_sn, item.getSn() == null ? "" : item.getSn());
        holder.setText(R.id.tv_item_msg, item.getMsg() == null ? "" : item.getMsg());
    }
}
