/*
 * Binds the cashback settings, one HappyBackInfo per activity type. Each row's four inputs are
 * wired through RowInputs with a Setter that writes into that row's bean, so the beans hold the
 * typed values. getDatas returns the adapter's list of those same beans for saving.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.EditText;

import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the cashback ("欢乐返") settings of a new agent (HappyReturnSettingAct), one per
 * activity type: the activity's name and trade amount, and the four inputs (cashback amount,
 * fixed cashback percent, repeat-registration cashback amount and ratio). What is typed goes
 * straight into the row's HappyBackInfo, which getDatas() hands back.
 */
public class HappyReturnSettingAdapter extends SuperAdapter<HappyBackInfo> {

    public HappyReturnSettingAdapter(Context context, List<HappyBackInfo> items) {
        super(context, items, R.layout.item_happy_return_setting);
    }

    /**
     * Replaces the rows shown through SuperAdapter's setData.
     */
    public void setDatas(List<HappyBackInfo> list) {
        setData(list);
    }

    /**
     * Returns the adapter's own list, whose beans hold the values typed so far.
     */
    public List<HappyBackInfo> getDatas() {
        return getData();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final HappyBackInfo item) {
        holder.setText(R.id.tv_activityTypeName, item.getActivityTypeName());
        holder.setText(R.id.tv_transAmount, item.getTransAmount());
        // Each Setter captures this bind's item, so a value typed in this row is written to the
        // bean shown here.
        RowInputs.bindInput((EditText) holder.findViewById(R.id.et_cashBackAmount), item.getCashBackAmount(), new RowInputs.Setter() {
            @Override
            public void set(String value) {
                item.setCashBackAmount(value);
            }
        });
        RowInputs.bindInput((EditText) holder.findViewById(R.id.et_taxRate), item.getTaxRate(), new RowInputs.Setter() {
            @Override
            public void set(String value) {
                item.setTaxRate(value);
            }
        });
        RowInputs.bindInput((EditText) holder.findViewById(R.id.et_repeatRegisterAmount), item.getRepeatRegisterAmount(), new RowInputs.Setter() {
            @Override
            public void set(String value) {
                item.setRepeatRegisterAmount(value);
            }
        });
        RowInputs.bindInput((EditText) holder.findViewById(R.id.et_repeatRegisterRatio), item.getRepeatRegisterRatio(), new RowInputs.Setter() {
            @Override
            public void set(String value) {
                item.setRepeatRegisterRatio(value);
            }
        });
    }
}
