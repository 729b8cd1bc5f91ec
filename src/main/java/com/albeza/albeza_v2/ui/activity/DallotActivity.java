/*
 * Builds the search form for 调单 records and opens the result list with it. The form holds an agent
 * (typed name or one picked from the agent list), four free-text fields, six code pickers, a
 * checked/unchecked flag and two date ranges. Each picker row opens a selection screen with its
 * own request code. onActivityResult writes the returned display name into the row and the
 * returned code into the row's right TextView tag, where the confirm button reads it back into a
 * SelectBySyskeyInfo. agentNode is shared by the agent picker, the text watcher, the focus
 * listener and the confirm step, and the title-bar reset returns every field to its empty or 全部
 * state.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.Date;

/**
 * Registered under this route path, which DallotListActivity's filter button uses to reopen the
 * form.
 */
@Route(path = "/dallot/DallotActivity")
public class DallotActivity extends BaseMvpActivity<com.albeza.common.lib.mvp.base.presenter.BasePresenter> implements View.OnClickListener {

    private TitleBar titleBar;
    private EditText agentInput;
    private TextView selectAgent;
    /**
     * Node of the agent chosen from the agent list. Empty means the confirm step searches by the
     * typed name instead; it is set only by a pick and cleared by any text change.
     */
    private String agentNode ="";
    private HorizontalItemView dallotType;
    private HorizontalItemView businessType;
    private HorizontalItemView replyStatus;
    private HorizontalItemView processingStatus;
    private HorizontalItemView tradeType;
    private HorizontalItemView tradeStatus;
    private LabelEditText agentNoInput;
    private LabelEditText orderInput;
    private LabelEditText systemNoInput;
    private LabelEditText cardNumInput;
    private TextView checkedText;
    private TextView uncheckedText;
    private LinearLayout sendDateLayout;
    private EditText sendStartDate;
    private EditText sendEndDate;
    private LinearLayout endDateLayout;
    private EditText endStartDate;
    private EditText endEndDate;
    private Button confirmButton;
    /**
     * Sent as the query flag: "1" for the checked option, which is also the default and the reset
     * state, "0" for unchecked. It changes only through setCheckState.
     */
    private String checkFlag = "1";

    @Override
    protected String setTitle() {
        return "调单管理";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dallot;
    }

    @Override
    protected void initView() {
        // The title-bar action clears the whole form through resetForm.
        super.setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetForm();
            }
        });
        agentInput = getViewById(R.id.et_agent_input);
        // Caps typed agent names at 10 chars. onActivityResult swaps this filter to 13 when a long
        // picked name is shown with a trailing "...", and back to 10 for a short one.
        agentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        agentInput.setMaxLines(1);
        agentInput.setSingleLine(true);
        selectAgent = getViewById(R.id.tv_select_agent);
        dallotType = getViewById(R.id.hiv_dallottype);
        businessType = getViewById(R.id.hiv_businesstype);
        replyStatus = getViewById(R.id.hiv_replystatus);
        processingStatus = getViewById(R.id.hiv_processingstatus);
        tradeType = getViewById(R.id.hiv_tradetype);
        tradeStatus = getViewById(R.id.hiv_tradestatus);
        agentNoInput = getViewById(R.id.let_agentno);
        orderInput = getViewById(R.id.let_order);
        systemNoInput = getViewById(R.id.let_systemno);
        cardNumInput = getViewById(R.id.let_card_num);
        checkedText = getViewById(R.id.tv_checked);
        uncheckedText = getViewById(R.id.tv_unchecked);
        sendDateLayout = getViewById(R.id.send_date);
        // Both date ranges reuse one layout with input_1 and input_2, so each pair is looked up
        // inside its own container rather than through the activity.
        sendStartDate = sendDateLayout.findViewById(R.id.input_1);
        sendEndDate = sendDateLayout.findViewById(R.id.input_2);
        //只能点击输入
        sendStartDate.setFocusableInTouchMode(false);
        sendEndDate.setFocusableInTouchMode(false);
        sendStartDate.setBackgroundColor(getResources().getColor(R.color.white));
        sendStartDate.setHint("开始日期");
        sendEndDate.setBackgroundColor(getResources().getColor(R.color.white));
        sendEndDate.setHint("结束日期");
        endDateLayout = getViewById(R.id.end_date);
        endStartDate = endDateLayout.findViewById(R.id.input_1);
        endEndDate = endDateLayout.findViewById(R.id.input_2);
        //只能点击输入
        endStartDate.setFocusableInTouchMode(false);
        endEndDate.setFocusableInTouchMode(false);
        endStartDate.setBackgroundColor(getResources().getColor(R.color.white));
        endStartDate.setHint("开始日期");
        endEndDate.setBackgroundColor(getResources().getColor(R.color.white));
        endEndDate.setHint("结束日期");
        confirmButton = getViewById(R.id.btn_confirm);
    }

    @Override
    protected void eventOnClick() {
        selectAgent.setOnClickListener(this);
        dallotType.setOnClickListener(this);
        businessType.setOnClickListener(this);
        replyStatus.setOnClickListener(this);
        processingStatus.setOnClickListener(this);
        tradeType.setOnClickListener(this);
        tradeStatus.setOnClickListener(this);
        checkedText.setOnClickListener(this);
        uncheckedText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        agentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus leaves, the name is set again trimmed, or cut to 10 chars plus "..."
                // if longer. setText fires the TextWatcher, which clears agentNode, so the node is
                // saved first and put back afterwards and a picked agent survives the redisplay.
                if (!hasFocus) {
                    String pickedNode = agentNode;
                    String agentName = agentInput.getText().toString().trim();
                    if (agentName.length() > 10) {
                        agentInput.setText(agentName.toString().substring(0, 10) + "...");
                    } else {
                        agentInput.setText(agentName);
                    }
                    agentNode = pickedNode;
                }
            }
        });
        // Both callbacks clear agentNode, so typing after picking an agent drops back to a name
        // search. setText calls in this class also fire this watcher, which is why
        // onActivityResult assigns agentNode after setting the text.
        agentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                agentNode = "";
            }

            @Override
            public void afterTextChanged(Editable s) {
                agentNode = "";
            }
        });
        // Each of the four date fields opens the same picker and writes the chosen day as
        // yyyy-MM-dd text, which the confirm step sends as is.
        sendStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.showDatePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.format(date, "yyyy-MM-dd");
                        sendStartDate.setText(time);
                    }
                });
            }
        });
        sendEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.showDatePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.format(date, "yyyy-MM-dd");
                        sendEndDate.setText(time);
                    }
                });
            }
        });
        endStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.showDatePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.format(date, "yyyy-MM-dd");
                        endStartDate.setText(time);
                    }
                });
            }
        });
        endEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.showDatePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = DateUtils.format(date, "yyyy-MM-dd");
                        endEndDate.setText(time);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One bundle per click. Each picker case fills it with a title, the option key that
        // DallotSelectViewActivity queries by, and a flag that screen sends back under
        // select_title.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_select_agent:
                // Request code 106 tells onActivityResult to read agentName and agentNode from the
                // result.
                goActivityForResult("/agent/ListAgentInfoAct", 106);
                break;
            case R.id.hiv_dallottype:
                bundle.clear();
                bundle.putString("select_title", "调单类型");
                bundle.putString("select_key", "ORDER_TYPE_CODE");
                bundle.putString("intent_flag", "ORDER_TYPE_CODE");
                // Request codes 100 to 105 pair each row with its case in onActivityResult, so a
                // change to one code here needs the same change there.
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 100);
                break;
            case R.id.hiv_businesstype:
                bundle.clear();
                bundle.putString("select_title", "业务类型");
                bundle.putString("select_key", "ORDER_SERVICE_CODE");
                bundle.putString("intent_flag", "ORDER_SERVICE_CODE");
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 101);
                break;
            case R.id.hiv_replystatus:
                bundle.clear();
                bundle.putString("select_title", "回复状态");
                bundle.putString("select_key", "REPLY_STATUS_CODE");
                bundle.putString("intent_flag", "REPLY_STATUS_CODE");
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 102);
                break;
            case R.id.hiv_processingstatus:
                bundle.clear();
                bundle.putString("select_title", "处理状态");
                bundle.putString("select_key", "ORDER_DEAL_STATUS");
                bundle.putString("intent_flag", "ORDER_DEAL_STATUS");
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 103);
                break;
            case R.id.hiv_tradetype:
                bundle.clear();
                bundle.putString("select_title", "交易方式");
                bundle.putString("select_key", "PAY_METHOD_TYPE");
                bundle.putString("intent_flag", "PAY_METHOD_TYPE");
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 104);
                break;
            case R.id.hiv_tradestatus:
                bundle.clear();
                bundle.putString("select_title", "交易状态");
                bundle.putString("select_key", "TRANS_STATUS");
                bundle.putString("intent_flag", "TRANS_STATUS");
                goActivityForResult("/dallot/DallotSelectViewActivity", bundle, 105);
                break;
            case R.id.tv_checked:
                setCheckState(true);
                break;
            case R.id.tv_unchecked:
                setCheckState(false);
                break;
            case R.id.btn_confirm:
                SelectBySyskeyInfo selectInfo = new SelectBySyskeyInfo();
                // A picked agent (non-empty node) wins over the typed text and sends an empty
                // name. Otherwise the trimmed text is sent as the name, cut to 10 chars: a shown
                // "ABCDEFGHIJ..." is 13 chars and is sent as "ABCDEFGHIJ".
                if (!TextUtils.isEmpty(agentNode)) {
                    selectInfo.setAgent_node(agentNode);
                    selectInfo.setAgent_name("");
                }else{
                    selectInfo.setAgent_node("");
                    String agentName = agentInput.getText().toString().trim();
                    if (agentName.length() > 10) {
                        agentName = agentName.toString().substring(0, 10);
                    }
                    selectInfo.setAgent_name(agentName);
                }
                selectInfo.setAcq_merchant_no(agentNoInput.getEditContent());
                selectInfo.setOrder_no(orderInput.getEditContent());
                selectInfo.setAcq_reference_no(systemNoInput.getEditContent());
                selectInfo.setTrans_account_no(cardNumInput.getEditContent());
                // Each picker's code lives in its right TextView tag. A row never picked has a
                // null tag and a reset row has "", and TextUtils.isEmpty turns both into "", the
                // same value the 全部 state carries.
                String order_type_code = (String) dallotType.getRightTv().getTag();
                selectInfo.setOrder_type_code(TextUtils.isEmpty(order_type_code) ? "":order_type_code);
                String order_service_code = (String) businessType.getRightTv().getTag();
                selectInfo.setOrder_service_code(TextUtils.isEmpty(order_service_code) ? "":order_service_code);
                String reply_status = (String) replyStatus.getRightTv().getTag();
                selectInfo.setReply_status(TextUtils.isEmpty(reply_status) ? "":reply_status);
                String agent_issue_deal_status = (String) processingStatus.getRightTv().getTag();
                selectInfo.setAgent_issue_deal_status(TextUtils.isEmpty(agent_issue_deal_status) ? "":agent_issue_deal_status);
                String pay_method = (String) tradeType.getRightTv().getTag();
                selectInfo.setPay_method(TextUtils.isEmpty(pay_method) ? "":pay_method);
                String trans_status = (String) tradeStatus.getRightTv().getTag();
                selectInfo.setTrans_status(TextUtils.isEmpty(trans_status) ? "":trans_status);
                selectInfo.setFlag(checkFlag);
                // Dates go as the displayed yyyy-MM-dd text, or "" when never picked or after a
                // reset.
                selectInfo.setCreate_time_start(sendStartDate.getText().toString().trim());
                selectInfo.setCreate_time_end(sendEndDate.getText().toString().trim());
                selectInfo.setReply_end_time_start(endStartDate.getText().toString().trim());
                selectInfo.setReply_end_time_end(endEndDate.getText().toString().trim());
                // The whole query travels as one Serializable extra under selectBySyskeyInfo, the
                // key DallotListActivity reads it back by.
                Bundle bd = new Bundle();
                bd.putSerializable("selectBySyskeyInfo", selectInfo);
                goActivity("/dallot/DallotListActivity", bd);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a backed-out picker leaves its row with the previous name
        // and code.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 100://调单类型
                        data.getStringExtra("select_title");
                        String name1 = data.getStringExtra("sys_Name");
                        String value1 = data.getStringExtra("sys_Value");
                        // The name is shown to the user and the code is kept in the tag for the
                        // confirm step; cases 101 to 105 follow the same pattern for their rows.
                        dallotType.setRightText(name1);
                        dallotType.getRightTv().setTag(value1);
                        break;
                    case 101://业务类型
                        data.getStringExtra("select_title");
                        String name2 = data.getStringExtra("sys_Name");
                        String value2 = data.getStringExtra("sys_Value");
                        businessType.setRightText(name2);
                        businessType.getRightTv().setTag(value2);
                        break;
                    case 102://回复状态
                        data.getStringExtra("select_title");
                        String name3 = data.getStringExtra("sys_Name");
                        String value3 = data.getStringExtra("sys_Value");
                        replyStatus.setRightText(name3);
                        replyStatus.getRightTv().setTag(value3);
                        break;
                    case 103://处理状态
                        data.getStringExtra("select_title");
                        String name4 = data.getStringExtra("sys_Name");
                        String value4 = data.getStringExtra("sys_Value");
                        processingStatus.setRightText(name4);
                        processingStatus.getRightTv().setTag(value4);
                        break;
                    case 104://交易方式
                        data.getStringExtra("select_title");
                        String name5 = data.getStringExtra("sys_Name");
                        String value5 = data.getStringExtra("sys_Value");
                        tradeType.setRightText(name5);
                        tradeType.getRightTv().setTag(value5);
                        break;
                    case 105://交易状态
                        data.getStringExtra("select_title");
                        String name6 = data.getStringExtra("sys_Name");
                        String value6 = data.getStringExtra("sys_Value");
                        tradeStatus.setRightText(name6);
                        tradeStatus.getRightTv().setTag(value6);
                        break;
                    case 106://代理商选择
                        data.getStringExtra("agentNo");
                        String agentName = data.getStringExtra("agentName");
                        // A long name is shown as its first 10 chars plus "...", 13 chars in all,
                        // so the filter is widened to 13 before setText. For example, a 12-char
                        // name shows as 10 chars plus "...", and the cursor is moved to the end.
                        if (agentName.length() > 10) {
                            agentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                            agentInput.setText(agentName.toString().substring(0, 10)+"...");
                            agentInput.setSelection(agentInput.getText().length());
                        }else{
                            // A name of 10 chars or fewer is shown whole and restores the 10-char
                            // cap.
                            agentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                            agentInput.setText(agentName);
                        }
                        // After setText, whose TextWatcher clears agentNode.
                        agentNode = data.getStringExtra("agentNode");
                        break;
                }
                break;
        }
    }

    /**
     * Returns the form to its starting state: checked flag, empty texts and dates, and every
     * picker showing 全部 with an empty tag. agentNode is cleared here directly as well as by the
     * watcher that setText fires.
     */
    private void resetForm() {
        setCheckState(true);
        agentInput.setText("");
        agentNode = "";
        agentNoInput.setEditContent("");
        orderInput.setEditContent("");
        systemNoInput.setEditContent("");
        cardNumInput.setEditContent("");
        dallotType.setRightText("全部");
        dallotType.getRightTv().setTag("");
        businessType.setRightText("全部");
        businessType.getRightTv().setTag("");
        replyStatus.setRightText("全部");
        replyStatus.getRightTv().setTag("");
        processingStatus.setRightText("全部");
        processingStatus.getRightTv().setTag("");
        tradeType.setRightText("全部");
        tradeType.getRightTv().setTag("");
        tradeStatus.setRightText("全部");
        tradeStatus.getRightTv().setTag("");
        sendStartDate.setText("");
        sendEndDate.setText("");
        endStartDate.setText("");
        endEndDate.setText("");
    }

    /**
     * Draws the check icon on the chosen option and the uncheck icon on the other, and sets
     * checkFlag to match. Bounds are set first because setCompoundDrawables draws using each
     * drawable's own bounds, unlike the WithIntrinsicBounds variant.
     */
    private void setCheckState(boolean isChecked) {
        Drawable drawable = getResources().getDrawable(R.mipmap.check);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.uncheck);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        if (isChecked){
            checkFlag = "1";
            checkedText.setCompoundDrawables(drawable, null, null, null);
            uncheckedText.setCompoundDrawables(drawable1, null, null, null);
        }else {
            checkFlag = "0";
            checkedText.setCompoundDrawables(drawable1, null, null, null);
            uncheckedText.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Nothing to load; the form is filled only from user input and picker results.
     */
    @Override
    protected void initData() {

    }

}
