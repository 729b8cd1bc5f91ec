/*
 * Collects transaction search filters on one screen and hands them back to the caller as a
 * TransQueryInfo. Most filters live twice, in a String field and in the row or box that shows it.
 * initData copies a passed-in query into both, picker screens opened with goActivityForResult
 * write back through onActivityResult keyed by request code, and the free-text boxes are read only
 * when the user confirms. submit builds a new TransQueryInfo from the fields, returns it under
 * "trans_query" with RESULT_OK and finishes. reset clears fields and views together, and it runs
 * instead of loading the bundle when TransDetailFragment.isReset is set.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.DateCompareUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.OnTimeSelectListener2;
import com.albeza.common.lib.view.TimePickerView2;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.bean.TransQueryInfo;
import com.albeza.albeza_v2.business.ProductListPresenter;
import com.albeza.albeza_v2.business.ProductListView;
import com.albeza.albeza_v2.ui.fragment.TransDetailFragment;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@PresenterBinding(value = ProductListPresenter.class)
@Route(path = "/TransCollect/TransQueryFilterAct")
public class TransQueryFilterAct extends BaseMvpActivity implements View.OnClickListener, ProductListView {
    @BindView(R.id.hiv_agentName)
    HorizontalItemView hiv_agentName;
    @BindView(R.id.input_1)
    EditText et_startTime;
    @BindView(R.id.input_2)
    EditText et_endTime;
    @BindView(R.id.hiv_products)
    HorizontalItemView hiv_products;
    @BindView(R.id.hiv_subteamId)
    HorizontalItemView hiv_subteamId;
    @BindView(R.id.hiv_bp)
    HorizontalItemView hiv_bp;
    @BindView(R.id.hiv_card_type)
    HorizontalItemView hiv_card_type;
    @BindView(R.id.hiv_trans_state)
    HorizontalItemView hiv_trans_state;
    @BindView(R.id.hiv_merchant_key)
    HorizontalItemView hiv_merchant_key;
    @BindView(R.id.hiv_trans_type)
    HorizontalItemView hiv_trans_type;
    @BindView(R.id.hiv_settle_status)
    HorizontalItemView hiv_settle_status;
    @BindView(R.id.let_card_no)
    LabelEditText let_card_no;
    @BindView(R.id.let_trade_phone)
    LabelEditText let_trade_phone;
    @BindView(R.id.tv_minTransAmount)
    EditText tv_minTransAmount;
    @BindView(R.id.tv_maxTransAmount)
    EditText tv_maxTransAmount;
    @BindView(R.id.let_orderNo)
    LabelEditText let_orderNo;
    @BindView(R.id.let_sno)
    LabelEditText let_sno;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Holds the query read from the bundle in initData, then is replaced by a new object in
     * submit, so the incoming object is never edited.
     */
    private TransQueryInfo queryInfo;

    /**
     * Picker-backed filters come in pairs, an id or code sent with the query and a name shown in
     * the row, and both halves are copied into the result. Each starts as an empty string until
     * something is chosen or loaded.
     */
    private String agentNo = "";
    private String agentName = "";
    /**
     * Start and end dates are kept as "yyyy-MM-dd" strings, set by the date picker or copied from
     * the incoming query.
     */
    private String startTime = ""; //开始时间
    private String endTime = "";
    /**
     * The amount bounds are refreshed from their text boxes, trimmed, only inside submit, so
     * between loading and submit they may lag behind what is typed.
     */
    private String minTransAmount = "";
    private String maxTransAmount = "";
    private String teamId = "";
    private String teamName = "";
    private String bpId = "";
    private String bpName = "";
    private String cardType = "";
    private String cardTypeName = "";
    private String accountNo = "";
    private String transStatus = "";
    private String transStatusName = "";
    private String mobileNo = "";
    /**
     * Filled from the merchant picker's "merchant_no" extra and sent as the query's merchant key.
     */
    private String merchantNo = "";
    private String merchantKeyStr = "";
    private String payMethod = "";
    private String payMethodStr = "";
    private String orderNo = "";
    private String settleStatus = "";
    private String settleStatusStr = "";
    private String deviceSn = "";
    @InjectPresenter
    private ProductListPresenter presenter;
    /**
     * Last product list received in showProducts; its order matches the name and value arrays
     * handed to the chooser.
     */
    private List<ProductInfo> products = new ArrayList<>();
    /**
     * Sub-organization id, with "全部" (all) as the default display name; both are set back to these
     * defaults whenever a new platform is picked.
     */
    private String entryTeam = "";
    private String entryTeamName = "全部";
    /**
     * Sub-organization choices that come with the selected platform; the sub-organization row
     * refuses to open while this is null or empty.
     */
    private List<AgentTeamsInfo.TeamEntryBean> teamEntries = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_trans_query_filter;
    }

    @Override
    protected String setTitle() {
        return "交易超级查询";
    }

    @Override
    protected void initView() {
        et_startTime.setBackgroundColor(getResources().getColor(R.color.white));
        et_startTime.setHint("开始时间");
        et_endTime.setBackgroundColor(getResources().getColor(R.color.white));
        et_endTime.setHint("结束时间");
        // Turning off focus in touch mode lets the first tap on a date box fire its click listener
        // and open the date picker instead of focusing the field for typing.
        et_startTime.setFocusableInTouchMode(false);
        et_endTime.setFocusableInTouchMode(false);
    }

    @Override
    protected void eventOnClick() {
        // The title bar's right button, labelled "重置" (reset), clears every filter through reset.
        setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        // Every picker row, both date boxes and the confirm button share onClick. The amount boxes
        // and labelled text fields have no listeners; they are read only in submit.
        hiv_agentName.setOnClickListener(this); //所属机构代理商
        et_startTime.setOnClickListener(this);
        et_endTime.setOnClickListener(this);
        hiv_products.setOnClickListener(this);  //所属机构/平台
        hiv_subteamId.setOnClickListener(this);  //所属子组织
        hiv_bp.setOnClickListener(this);     //交易产品
        hiv_card_type.setOnClickListener(this);     //卡类型
        hiv_trans_state.setOnClickListener(this);    //交易状态
        hiv_settle_status.setOnClickListener(this);  //结算状态
        hiv_trans_type.setOnClickListener(this);    //交易方式
        hiv_merchant_key.setOnClickListener(this);  //商户关键字
        btn_confirm.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        // A static flag on TransDetailFragment takes priority: when it is set the screen clears
        // everything and ignores any query in the bundle.
        if (TransDetailFragment.isReset){
            reset();
            return;
        }

        // Uses the bundle field inherited from the base activity; a missing query leaves every
        // field at its default.
        queryInfo = (TransQueryInfo) bundle.getSerializable("trans_query");
        if (queryInfo == null) {
            return;
        }
        agentNo = queryInfo.getAgentNo();
        agentName = queryInfo.getAgentName();
        startTime = queryInfo.getStartCreateTime();
        endTime = queryInfo.getEndCreateTime();
        minTransAmount = queryInfo.getMinTransAmount();
        maxTransAmount = queryInfo.getMaxTransAmount();
        teamId = queryInfo.getTeamId();
        teamName = queryInfo.getTeamName();
        bpId = queryInfo.getBpId();
        bpName = queryInfo.getBpName();
        cardType = queryInfo.getCardType();
        cardTypeName = queryInfo.getCardTypeName();
        transStatus = queryInfo.getTransStatus();
        transStatusName = queryInfo.getTransStatusName();
        accountNo = queryInfo.getAccountNo();
        mobileNo = queryInfo.getMobileNo();
        merchantNo = queryInfo.getMerchantKey();
        merchantKeyStr = queryInfo.getMerchantKeyStr();
        settleStatus = queryInfo.getSettleStatus();
        settleStatusStr = queryInfo.getSettleStatusStr();
        payMethod = queryInfo.getPayMethod();
        payMethodStr = queryInfo.getPayMethodStr();
        orderNo = queryInfo.getOrderNo();
        deviceSn = queryInfo.getDeviceSn();

        entryTeam = queryInfo.getEntryTeam();
        entryTeamName = queryInfo.getEntryTeamName();
        teamEntries = queryInfo.getTeam_entry();

        // The sub-organization row shows "全部" when no name came in, and its right text view's tag
        // carries the id alongside the name.
        hiv_subteamId.setRightText(TextUtils.isEmpty(entryTeamName) ? "全部" : entryTeamName);
        hiv_subteamId.getRightTv().setTag(entryTeam);   // 所属子组织


        // Rows whose name is empty keep whatever text the layout gives them, so only real
        // selections overwrite the default label.
        if (!TextUtils.isEmpty(agentName)) {
            hiv_agentName.setRightText(agentName);  //所属机构
        }

        et_startTime.setText(startTime);
        et_endTime.setText(endTime);

        // The platform row is filled only when an id is present, checked on teamId rather than
        // teamName, and the id is also stored as the tag.
        if (!TextUtils.isEmpty(teamId)) {
            hiv_products.setRightText(teamName);    //所属机构
            hiv_products.getRightTv().setTag(teamId);
        }
        if (!TextUtils.isEmpty(bpName)) {
            hiv_bp.setRightText(bpName);    //交易产品
        }
        tv_minTransAmount.setText(minTransAmount);
        tv_maxTransAmount.setText(maxTransAmount);
        if (!TextUtils.isEmpty(cardTypeName)) {
            hiv_card_type.setRightText(cardTypeName);   //卡类型
        }

        let_card_no.setEditContent(accountNo);  // 卡号
        if (!TextUtils.isEmpty(merchantKeyStr)) {
            hiv_merchant_key.setRightText(merchantKeyStr);   //商户关键字
        }
        let_trade_phone.setEditContent(mobileNo);

        if (!TextUtils.isEmpty(transStatusName)) {
            hiv_trans_state.setRightText(transStatusName);  //交易状态
        }

        if (!TextUtils.isEmpty(settleStatusStr)) {
            hiv_settle_status.setRightText(settleStatusStr);    //结算状态
        }

        if (!TextUtils.isEmpty(payMethodStr)) {
            hiv_trans_type.setRightText(payMethodStr);  //交易方式
        }

        let_orderNo.setEditContent(orderNo);
        let_sno.setEditContent(deviceSn);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_agentName: //交易范围--所有代理商
                // Request code 100 brings back "agentNo" and "agentName" in onActivityResult.
                goActivityForResult("/agent/ListAgentInfoAct", 100);
                break;

            case R.id.input_1:
                // An out-of-range pick shows an error and returns before dismiss, so the picker
                // stays open for another choice; a valid pick is stored as "yyyy-MM-dd" and closes
                // it.
                DateUtils.showDatePicker(mContext, new OnTimeSelectListener2() {
                    @Override
                    public void onTimeSelect(Date date, TimePickerView2 v) {
                        if (isOutOfQueryRange(date)) {
                            showError("交易时间仅支持查询近180天");
                            return;
                        }
                        startTime = DateUtils.format(date, "yyyy-MM-dd");
                        et_startTime.setText(startTime);
                        v.dismiss();
                    }
                });

                break;
            case R.id.input_2:
                DateUtils.showDatePicker(mContext, new OnTimeSelectListener2() {
                    @Override
                    public void onTimeSelect(Date date, TimePickerView2 v) {
                        if (isOutOfQueryRange(date)) {
                            showError("交易时间仅支持查询近180天");
                            return;
                        }
                        endTime = DateUtils.format(date, "yyyy-MM-dd");
                        et_endTime.setText(endTime);
                        v.dismiss();
                    }
                });
                break;
            case R.id.hiv_products:    // 平台
                goActivityForResult("/agent/AgentTeamsAct", 104);
                break;
            case R.id.hiv_subteamId:
                // The sub-organization list exists only after a platform is chosen or loaded from
                // the incoming query, so without it a no-data message is shown instead.
                if (teamEntries == null || teamEntries.isEmpty()) {
                    showError(getString(R.string.shownodata));
                    return;
                }
                // Reassigning the shared bundle field drops the bundle that initData read from; it
                // is only needed once at load time.
                bundle = new Bundle();
                bundle.putString("title", "所属子组织");
                bundle.putSerializable("team_entry_list", (Serializable) teamEntries);
                goActivityForResult("/agent/AgentSubTeamsAct", bundle, 108);
                break;
            case R.id.hiv_bp:
                // This row does not open a chooser itself. The product chooser is opened only from
                // showProducts, with request code 101.
                presenter.reset();
                break;
            case R.id.hiv_card_type:
                bundle = new Bundle();
                // Display labels and their values go in as parallel arrays; the chooser's reply
                // arrives as "sys_Name" and "sys_Value", as read under code 102.
                String[] card_type = getResources().getStringArray(R.array.card_type);
                String[] card_type_value = getResources().getStringArray(R.array.card_type_value);
                bundle.putString("title", "卡片种类");
                bundle.putStringArray("select_key", card_type);
                bundle.putStringArray("select_key_value", card_type_value);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 102);
                break;
            case R.id.hiv_trans_state:
                bundle = new Bundle();
                String[] trans_state = getResources().getStringArray(R.array.trans_state_type);
                String[] trans_state_value = getResources().getStringArray(R.array.trans_state_value);
                bundle.putString("title", "交易状态");    //交易状态
                bundle.putStringArray("select_key", trans_state);
                bundle.putStringArray("select_key_value", trans_state_value);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 103);
                break;
            case R.id.hiv_merchant_key:
                goActivityForResult("/merchant/ListMerchantInfoAct", 107);
                break;
            case R.id.hiv_settle_status:
                bundle = new Bundle();
                String[] settle_status = getResources().getStringArray(R.array.settle_state);
                String[] settle_status_value = getResources().getStringArray(R.array.settle_state_value);
                bundle.putString("title", "结算状态");
                bundle.putStringArray("select_key", settle_status);
                bundle.putStringArray("select_key_value", settle_status_value);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 105);
                break;
            case R.id.hiv_trans_type:
                bundle = new Bundle();
                String[] trans_type = getResources().getStringArray(R.array.payMethod);
                String[] trans_type_value = getResources().getStringArray(R.array.payMethod_value);
                bundle.putString("title", "交易方式");
                bundle.putStringArray("select_key", trans_type);
                bundle.putStringArray("select_key_value", trans_type_value);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 106);
                break;
            case R.id.btn_confirm:  //搜索按钮
                submit();
                break;
        }
    }

    /**
     * Each request code maps to one filter: 100 agent, 101 product, 102 card type, 103 transaction
     * state, 104 platform, 105 settlement status, 106 payment method, 107 merchant, 108
     * sub-organization.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed picker returns early, so earlier choices stay as they were and
        // data is not touched.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 100: //所属机构
                agentNo = data.getStringExtra("agentNo");
                agentName = data.getStringExtra("agentName");
                hiv_agentName.setRightText(agentName);
                break;
            case 101: //交易产品
                bpName = data.getStringExtra("sys_Name");
                bpId = data.getStringExtra("sys_Value");
                hiv_bp.setRightText(bpName);
                break;
            case 102: //卡种类
                cardTypeName = data.getStringExtra("sys_Name");
                cardType = data.getStringExtra("sys_Value");
                hiv_card_type.setRightText(cardTypeName);
                break;
            case 103: //交易状态
                transStatusName = data.getStringExtra("sys_Name");
                transStatus = data.getStringExtra("sys_Value");
                hiv_trans_state.setRightText(transStatusName);
                break;
            case 107:   //商户关键字
                merchantKeyStr = data.getStringExtra("merName");
                merchantNo = data.getStringExtra("merchant_no");
                hiv_merchant_key.setRightText(merchantKeyStr);
                break;
            case 105:   // 结算状态
                settleStatusStr = data.getStringExtra("sys_Name");
                settleStatus = data.getStringExtra("sys_Value");
                hiv_settle_status.setRightText(settleStatusStr);
                break;
            case 106:   // 交易方式
                payMethodStr = data.getStringExtra("sys_Name");
                payMethod = data.getStringExtra("sys_Value");
                hiv_trans_type.setRightText(payMethodStr);
                break;
            // Choosing a platform swaps in that platform's sub-organization list and resets the
            // sub-organization to "全部", so a sub-organization picked under the previous platform
            // is not carried over.
            case 104:
                teamId = data.getStringExtra("team_id");
                teamName = data.getStringExtra("team_name");
                hiv_products.setRightText(teamName);
                hiv_products.getRightTv().setTag(teamId);
                teamEntries = (List<AgentTeamsInfo.TeamEntryBean>) data.getSerializableExtra("team_entry_list");
                entryTeam = "";
                entryTeamName = "全部";
                hiv_subteamId.setRightText(entryTeamName);
                hiv_subteamId.getRightTv().setTag(entryTeam);
                break;
            case 108:
                // The sub-organization is told apart by its id, which is stored both in the field
                // and as the row's tag.
                entryTeam = data.getStringExtra("team_entry_id");//以id来区分
                entryTeamName = data.getStringExtra("team_entry_name");
                hiv_subteamId.setRightText(entryTeamName);
                hiv_subteamId.getRightTv().setTag(entryTeam);
                break;

        }
    }


    /**
     * Copies every field into a new TransQueryInfo, first refreshing the ones backed by text
     * inputs: the amounts are trimmed, while the labelled fields are taken as getEditContent
     * returns them.
     */
    private void submit() {
        queryInfo = new TransQueryInfo();
        queryInfo.setEntryTeam(entryTeam);
        queryInfo.setEntryTeamName(entryTeamName);
        queryInfo.setTeam_entry(teamEntries);
        queryInfo.setAgentNo(agentNo);
        queryInfo.setAgentName(agentName);
        queryInfo.setStartCreateTime(startTime);
        queryInfo.setEndCreateTime(endTime);
        minTransAmount = tv_minTransAmount.getText().toString().trim();
        queryInfo.setMinTransAmount(minTransAmount);
        maxTransAmount = tv_maxTransAmount.getText().toString().trim();
        queryInfo.setMaxTransAmount(maxTransAmount);
        queryInfo.setTeamId(teamId);
        queryInfo.setTeamName(teamName);
        queryInfo.setBpName(bpName);
        queryInfo.setBpId(bpId);
        queryInfo.setCardTypeName(cardTypeName);
        queryInfo.setCardType(cardType);
        accountNo = let_card_no.getEditContent();
        queryInfo.setAccountNo(accountNo);
        queryInfo.setTransStatusName(transStatusName);
        queryInfo.setTransStatus(transStatus);
        mobileNo = let_trade_phone.getEditContent();
        queryInfo.setMobileNo(mobileNo);
        queryInfo.setMerchantKey(merchantNo);
        queryInfo.setMerchantKeyStr(merchantKeyStr);
        queryInfo.setSettleStatus(settleStatus);
        queryInfo.setSettleStatusStr(settleStatusStr);
        queryInfo.setPayMethod(payMethod);
        queryInfo.setPayMethodStr(payMethodStr);
        orderNo = let_orderNo.getEditContent();
        queryInfo.setOrderNo(orderNo);
        deviceSn = let_sno.getEditContent();
        queryInfo.setDeviceSn(deviceSn);
        // The caller reads the result from the "trans_query" extra; finish closes this screen
        // right after the result is set.
        Intent intent = new Intent();
        intent.putExtra("trans_query", queryInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void reset() {
        // Empties the current list in place rather than replacing it, so the sub-organization row
        // then shows the no-data message until a platform is picked again.
        if (teamEntries != null && !teamEntries.isEmpty()) {
            teamEntries.clear();
        }
        //重置参数
        agentNo = "";
        agentName = "";
        startTime = "";
        endTime = "";
        minTransAmount = "";
        maxTransAmount = "";
        teamId = "";
        entryTeam = "";
        // An empty name is still shown as "全部" the next time initData runs, because initData falls
        // back to it.
        entryTeamName = "";
        teamName = "";
        bpId = "";
        bpName = "";
        cardType = "";
        cardTypeName = "";
        transStatus = "";
        transStatusName = "";
        accountNo = "";
        mobileNo = "";
        merchantNo = "";
        merchantKeyStr = "";
        settleStatus = "";
        settleStatusStr = "";
        payMethod = "";
        payMethodStr = "";
        orderNo = "";
        deviceSn = "";
        //重置UI
        hiv_agentName.setRightText("全部");
        et_startTime.setText("");
        et_endTime.setText("");
        hiv_products.setRightText("全部");
        hiv_subteamId.setRightText("全部");
        hiv_bp.setRightText("全部");
        tv_minTransAmount.setText("");
        tv_maxTransAmount.setText("");
        hiv_card_type.setRightText("全部");
        let_card_no.setEditContent("");
        hiv_merchant_key.setRightText("");
        let_trade_phone.setEditContent("");
        hiv_settle_status.setRightText("全部");
        hiv_trans_type.setRightText("全部");
        hiv_trans_state.setRightText("全部");
        let_orderNo.setEditContent("");
        let_sno.setEditContent("");

    }

    /**
     * ProductListView callback. A null or empty list opens nothing, and the products kept from an
     * earlier call stay as they were.
     */
    @Override
    public void showProducts(List<ProductInfo> lists) {
        if (lists == null || lists.isEmpty()) {
            return;
        }
        products.clear();
        products.addAll(lists);

        // Builds parallel arrays for the chooser: for two products the names go in order into
        // name, and each numeric bpId becomes a string in value at the same index.
        String[] name = new String[products.size()];
        String[] value = new String[products.size()];
        for (int i = 0; i < products.size(); i++) {
            name[i] = products.get(i).getBpName();
            value[i] = String.valueOf(products.get(i).getBpId());
        }
        bundle = new Bundle();
        bundle.putString("title", "业务产品");
        bundle.putStringArray("select_key", name);
        bundle.putStringArray("select_key_value", value);
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 101);
    }

    // 选择的日期早于查询下限或晚于今天时返回 true
    private boolean isOutOfQueryRange(Date date) {
        // All three dates are compared as "yyyy-MM-dd" strings, so time of day never matters. The
        // lower bound comes from DateCompareUtils with offsets (1, 180), which matches the 180-day
        // error text.
        String datePickStr = DateUtils.format(date, "yyyy-MM-dd");
        String minQueryDate = DateCompareUtils.getDateByOffset(1, 180);
        String maxQueryDate = DateCompareUtils.getDateByOffset(0, 0);
        // compare returning -1 means before the lower bound and 1 means after the upper one; a
        // date equal to either bound gets neither value and is accepted.
        return ((-1 == DateCompareUtils.compare(datePickStr, minQueryDate)) || (1 == DateCompareUtils.compare(datePickStr, maxQueryDate)));
    }
}
