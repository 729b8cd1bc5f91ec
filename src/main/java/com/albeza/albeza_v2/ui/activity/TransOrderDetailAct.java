/*
 * Shows one transaction's details as a column of label and value rows. initData reads the
 * serialized "order_detail" bean from the bundle, fills a map from Chinese label to display value,
 * then adds one LeftRightText per label in keyList order. The list fixes the display order because
 * the HashMap keeps none. If the bean is missing, no rows are added and the page stays empty.
 */
package com.albeza.albeza_v2.ui.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.BankCardValidator;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.TransOrderDetailInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/TransCollect/TransOrderDetailAct")
public class TransOrderDetailAct extends BaseMvpActivity {
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    private TransOrderDetailInfo.DataBean orderDetail;

    @Override
    protected void initData() {
        // The bundle comes from the base activity; a missing "order_detail" entry returns before
        // any row is built.
        orderDetail = (TransOrderDetailInfo.DataBean) bundle.getSerializable("order_detail");
        if(orderDetail == null) return;
        // The order of this list is the order of the rows on screen, and each label must match a
        // key put into the map below.
        List<String> keyList = new ArrayList<>();
        keyList.add("订单编号");keyList.add("交易时间");keyList.add("交易类型");keyList.add("服务种类");
        keyList.add("商户名称");keyList.add("币种");keyList.add("金额");keyList.add("商户服务费率");
        keyList.add("商户手续费");keyList.add("所属代理商分润收入");keyList.add("终端号");
        keyList.add("交易卡号");keyList.add("卡种");keyList.add("卡类型");keyList.add("发卡行");
        Map<String, String> item = new HashMap<>();
        item.put("订单编号", orderDetail.getOrder_no());
        item.put("交易时间", orderDetail.getTrans_time());
        item.put("交易类型", orderDetail.getTrans_type_zh());
        item.put("服务种类",  orderDetail.getService_name());
        item.put("商户名称",  orderDetail.getMerchant_name());
        // The currency is fixed text, not taken from the bean.
        item.put("币种",  "人民币");
        // Only the amount goes through toDisplayAmount. The fee and profit below are turned into yuan
        // but not formatted.
        item.put("金额",  AmountUtils.toDisplayAmount(AmountUtils.toYuan(orderDetail.getTrans_amount())));
        item.put("商户服务费率",  orderDetail.getMerchant_rate());
        item.put("商户手续费",  AmountUtils.toYuan(orderDetail.getMerchant_fee()));
        item.put("所属代理商分润收入",  AmountUtils.toYuan(orderDetail.getOffical_agent_profit()));
        item.put("终端号",  orderDetail.getDevice_sn());
        // The card number goes through BankCardValidator.formatCardNo before it is shown.
        item.put("交易卡号",  BankCardValidator.formatCardNo(orderDetail.getAccount_no()));
        item.put("卡种",  orderDetail.getCard_type_zh());
        item.put("卡类型",  orderDetail.getCard_kind());
        item.put("发卡行",  orderDetail.getCrad_belong());

        int size = keyList.size();
        // Adds one row per label with fixed left and right colours. The value is looked up in the
        // map by the same label.
        for (int i = 0; i < size; i++) {
            LeftRightText leftRightText = new LeftRightText(mContext);
            leftRightText.setLeftTextColor(R.color.color_9197A6);
            leftRightText.setLeftText(keyList.get(i));
            leftRightText.setRightTextColor(R.color.color_454E66);
            leftRightText.setRightText(item.get(keyList.get(i)));
            ll_detail.addView(leftRightText);
        }
    }


    /**
     * Nothing to set up; all rows are built in initData.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_trans_detail;
    }

    @Override
    protected String setTitle() {
        return "交易详情";
    }
}
