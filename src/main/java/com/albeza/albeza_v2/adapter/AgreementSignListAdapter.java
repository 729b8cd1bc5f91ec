/*
 * Binds each agreement bean's name into a fixed row layout, so callers pass only the context and
 * items. No click handling or state lives here, and any response to a tap is left to the list's
 * owner.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.AgreementSignListRsBean;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * The signed agreements of AgreementListActivity (a ListView): one row per agreement, showing
 * its name; the screen opens the agreement's URL when a row is tapped.
 */
public class AgreementSignListAdapter extends SuperAdapter<AgreementSignListRsBean.DataBean> {

    public AgreementSignListAdapter(Context context, List<AgreementSignListRsBean.DataBean> items) {
        super(context, items, R.layout.item_agreement_sign_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AgreementSignListRsBean.DataBean item) {
        holder.setText(R.id.tv_agreement_name, item.getAgreementName());
    }
}
