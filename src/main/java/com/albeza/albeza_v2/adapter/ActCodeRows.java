/*
 * Static helpers fill the code number, status, agent and general-code views of a row and turn null
 * text into empty strings. Both code adapters call bindCode first and then add their own views.
 */
package com.albeza.albeza_v2.adapter;

import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import org.byteam.superadapter.SuperViewHolder;

/**
 * The activation-code fields the two code lists share: number, status, owning agent and whether
 * the code counts towards the general code.
 */
final class ActCodeRows {

    private ActCodeRows() {
    }

    static void bindCode(SuperViewHolder holder, ActCodeListInfo.DataBean.PageDataBean item) {
        holder.setText(R.id.tv_item_code_no, text(item.getId()));
        holder.setText(R.id.tv_item_status, statusText(item.getStatus()));
        holder.setText(R.id.tv_item_agent, text(item.getAgentName()));
        holder.setText(R.id.tv_item_public, "通用码：" + text(item.getPublicFlag()));
    }

    /** Code status: 0 stocked (已入库), 1 unused (未使用), 2 used (已使用). */
    static String statusText(String status) {
        if ("0".equals(status)) {
            return "已入库";
        }
        if ("1".equals(status)) {
            return "未使用";
        }
        if ("2".equals(status)) {
            return "已使用";
        }
        // Any other status is shown as it came, and a null status is shown as an empty string.
        return text(status);
    }

    static String text(String value) {
        // Null becomes "", so a recycled row's view is cleared rather than left with the earlier
        // bean's text.
        return value == null ? "" : value;
    }
}
