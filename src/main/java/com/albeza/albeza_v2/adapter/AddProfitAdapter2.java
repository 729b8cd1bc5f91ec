/*
 * Binds one row per agent service and wires its two inputs through RowInputs. Each input receives
 * its current value and a setter into the bound bean. The row title combines the product and
 * service names. The capped-fee block is shown only for one rate type. getDatas() returns the
 * beans so the screen can read what was entered.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.albeza.albeza_v2.bean.AgentServicesInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * Rows of the profit settings of a new agent (AddAgentStep4Act), one per service: the product and
 * service name, the profit (cost) input and, for rate type "6", the capped-fee input. What is
 * typed goes straight into the row's AgentServicesInfo, which getDatas() hands back.
 */
public class AddProfitAdapter2 extends SuperAdapter<AgentServicesInfo> {

    public AddProfitAdapter2(Context context, List<AgentServicesInfo> items) {
        super(context, items, R.layout.item_add_agent_profit);
    }

    public void setDatas(List<AgentServicesInfo> list) {
        setData(list);
    }

    public List<AgentServicesInfo> getDatas() {
        return getData();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final AgentServicesInfo item) {
        String serviceTypeName = item.getServiceTypeName();
        holder.setText(R.id.tv_bpName, TextUtils.isEmpty(serviceTypeName)
                ? item.getBpName() : String.format("%s(%s)", item.getBpName(), serviceTypeName));
        // TextUtils.equals treats a null rate type as different from "6", so the block stays
        // hidden.
        boolean capped = TextUtils.equals("6", item.getRateType());
        holder.setVisibility(R.id.ll_costCapping, capped ? View.VISIBLE : View.GONE);

        // Each setter captures this bind's item, so a value goes to the bean now on screen and not
        // to one the row showed before.
        RowInputs.bindInput((EditText) holder.findViewById(R.id.et_profit), item.getProfit(), new RowInputs.Setter() {
            @Override
            public void set(String value) {
                item.setProfit(value);
            }
        });
        // The capped-fee input is bound on every row, whether its block is shown or hidden.
        RowInputs.bindInput((EditText) holder.findViewById(R.id.et_costCapping), item.getCostCapping(), new RowInputs.Setter() {
            @Override
            public void set(String value) {
                item.setCostCapping(value);
            }
        });
    }
}
