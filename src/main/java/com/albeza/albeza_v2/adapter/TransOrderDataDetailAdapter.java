/*
 * Binds one day of the month per row into the item_data_childer block: a date tag, a trade total
 * with one line per team, a new-merchant total with one line per group, and a new-agent total.
 * total() styles each total, and createGroupItem builds each sub-line as a LeftRightText. Each
 * row's lines are rebuilt on every bind because holders are recycled. The month string is only
 * stored here, for the screen to read back.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.view.LeftRightText;
import com.allen.library.SuperTextView;

import org.byteam.superadapter.SuperViewHolder;
import org.byteam.superadapter.SuperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily rows of the monthly transaction-data detail. Each day uses the same block as the
 * month summary (item_data_childer): the date, the trade total with its per-team lines, the new
 * merchants with their lines and the new agents. The screen builds the month summary itself and
 * uses createGroupItem for its lines; the month shown is kept here (setMonth / getMonth).
 */
public class TransOrderDataDetailAdapter extends SuperAdapter<TransOrderDataDetailInfo.DataBean.DailyDataBean> {

    /**
     * Not used in binding; setMonth and getMonth only store and return it.
     */
    private String month;

    public TransOrderDataDetailAdapter(Context context) {
        super(context, new ArrayList<TransOrderDataDetailInfo.DataBean.DailyDataBean>(), R.layout.item_data_childer);
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonth() {
        return month;
    }

    /** One line of a sub-list: the name on the left, the figure on the right. */
    public View createGroupItem(String name, String value) {
        // Returns a new view on every call; the caller adds it to a container, and nothing here
        // reuses it.
        LeftRightText line = new LeftRightText(getContext());
        line.setLeftTextColor(R.color.color_9197A6);
        line.setLeftText(name);
        line.setRightTextColor(R.color.color_454E66);
        line.setRightText(value);
        return line;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TransOrderDataDetailInfo.DataBean.DailyDataBean item) {
        SuperTextView dateTag = holder.findViewById(R.id.stv_date_tag);
        // The date tag and the divider are made visible on every bind, so a recycled block always
        // shows them.
        dateTag.setVisibility(View.VISIBLE);
        dateTag.setLeftString(item.getKey() == null ? "" : item.getKey());
        dateTag.setRightString(item.getDescription() == null ? "" : item.getDescription());
        holder.setVisibility(R.id.view_line, View.VISIBLE);

        TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean value = item.getValue();
        LinearLayout tradeLines = holder.findViewById(R.id.llchildren0);
        LinearLayout merchantLines = holder.findViewById(R.id.llchildren1);
        // Both containers are cleared first. A recycled holder still holds the previous day's
        // lines, and adding without clearing would pile them up.
        tradeLines.removeAllViews();
        merchantLines.removeAllViews();
        // With no value, both sub-lists are hidden and binding stops here.
        if (value == null) {
            tradeLines.setVisibility(View.GONE);
            merchantLines.setVisibility(View.GONE);
            return;
        }

        TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.TeamGroupBeanX teamGroup = value.getTeamGroup();
        // When the team group is missing, the else branch blanks the trade total, so a recycled
        // row shows no stale figure.
        if (teamGroup != null) {
            SuperTextView tradeTotal = holder.findViewById(R.id.stv_trans0_total);
            // The amount is converted with toYuan before formatting. A count of 5 gives the note
            // (共5笔), meaning "5 transactions in all".
            tradeTotal.setLeftBottomString(total(AmountUtils.toDisplayAmount(AmountUtils.toYuan(teamGroup.getTotalSumOrderAmount())) + " 元",
                    String.format("(共%s笔)", teamGroup.getTotalCountOrder())));
            List<TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.TeamGroupBeanX.GroupListBeanXX> teams = teamGroup.getGroupList();
            // A null team list adds no lines, and the visibility check below then hides the
            // container.
            if (teams != null) {
                for (TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.TeamGroupBeanX.GroupListBeanXX team : teams) {
                    tradeLines.addView(createGroupItem(team.getName(),
                            String.format("%s元(共%s笔)", AmountUtils.toDisplayAmount(team.getSumOrderAmount()), team.getCountOrder())));
                }
            }
        } else {
            ((SuperTextView) holder.findViewById(R.id.stv_trans0_total)).setLeftBottomString("");
        }
        // Shown only when at least one line was added, so a null or empty group list hides the
        // container.
        tradeLines.setVisibility(tradeLines.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.MerGroupBeanX merGroup = value.getMerGroup();
        if (merGroup != null) {
            SuperTextView merchantTotal = holder.findViewById(R.id.stv_addmerchant_total);
            // For a total of 12 merchants with 3 activated, this reads 总计 12 户(激活3户): 12 in all, 3
            // activated.
            merchantTotal.setLeftBottomString(total(merGroup.getTotalMerCount() + " 户",
                    String.format("(激活%s户)", merGroup.getTotalActiveMerCount())));
            List<TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.MerGroupBeanX.GroupListBeanXXX> merchants = merGroup.getGroupList();
            if (merchants != null) {
                for (TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.MerGroupBeanX.GroupListBeanXXX merchant : merchants) {
                    // Each group line reads like 4户(激活1户), giving the group's merchant count and
                    // its activated count.
                    merchantLines.addView(createGroupItem(merchant.getName(),
                            String.format("%s户(激活%s户)", merchant.getCountMer(), merchant.getActiveCountMer())));
                }
            }
        } else {
            ((SuperTextView) holder.findViewById(R.id.stv_addmerchant_total)).setLeftBottomString("");
        }
        merchantLines.setVisibility(merchantLines.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        SuperTextView agentTotal = holder.findViewById(R.id.stv_addagent_total);
        // The agent total has no note. total() skips an empty note, so this reads like 总计 2 名.
        agentTotal.setLeftBottomString(total(value.getAgentAddCount() + " 名", ""));
    }

    /** "总计 " in grey, the figure in dark, and an optional note in grey, as the month summary. */
    private CharSequence total(String figure, String note) {
        // Built left to right: the grey 总计 label at size 15, then the figure in the darker colour
        // at the default size.
        SpanUtils span = new SpanUtils()
                .append("总计 ")
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append(figure)
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color4));
        // A null or empty note adds nothing, so passing "" gives only the label and the figure.
        if (!TextUtils.isEmpty(note)) {
            span.append(note)
                    .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color17))
                    .setFontSize(15, true);
        }
        return span.create();
    }
}
