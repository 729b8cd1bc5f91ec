/*
 * A filter screen for agents. The user picks an agent and an include-lower-level option on two
 * screens that return a result, and picks start and end dates from a date picker. The user may
 * also type a phone number and, when the account's public data turns the feature on, choose opened
 * or not opened in a radio group. The choices live in view tags and in the hasChild and floor9Flag
 * fields, and the confirm click packs them into a Bundle returned with RESULT_OK before the screen
 * closes. eventOnClick uses the date fields that initView looks up, so initView must have run
 * first.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.Date;

@Route(path = "/agent/AgentManagerAct")
public class AgentManagerAct extends BaseMvpActivity {

    /**
     * Holds both date inputs; it is looked up by hand in initView instead of being bound, so it
     * stays null until then.
     */
    private LinearLayout createDateLayout;
    /**
     * Start and end date inputs; only the date picker fills them, and confirm sends their trimmed
     * text, so a date never picked goes out as an empty string.
     */
    private EditText startDateEdit, endDateEdit;
    @BindView(R.id.let_agentNo)
    HorizontalItemView let_agentNo;
    @BindView(R.id.let_agentphone)
    LabelEditText let_agentphone;
    @BindView(R.id.let_islowerlevel)
    HorizontalItemView let_islowerlevel;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.ll_dpos)
    LinearLayout ll_dpos;
    /**
     * Sent as has_child; starts as OTHERALL and is replaced by the sys_Value returned from the
     * selection screen under request 100.
     */
    private String hasChild = "OTHERALL";
    /**
     * Sent as openFloor9Points only while ll_dpos is visible, so the default of 1 applies if the
     * user never touches the radio group.
     */
    private int floor9Flag = 1; // 0未开通 1已开通

    @Override
    protected void initView() {
        // 默认已开通，开通时才显示这个选择框
        if (UserManager.getInstance().getPubData().getOpenFloor9Points() == 1) {
            // The radio row shows only when the account's pub data sets the flag to 1; on confirm
            // that visibility decides whether floor9Flag is sent at all.
            ll_dpos.setVisibility(View.VISIBLE);
        } else {
            ll_dpos.setVisibility(View.GONE);
        }
        createDateLayout = (LinearLayout) getViewById(R.id.create_date);
        startDateEdit = (EditText) createDateLayout.findViewById(R.id.input_1);
        endDateEdit = (EditText) createDateLayout.findViewById(R.id.input_2);

        // With touch focus off, a tap does not start typing and reaches the click listener that
        // opens the picker, so the text can come only from a picked date.
        startDateEdit.setFocusableInTouchMode(false);
        endDateEdit.setFocusableInTouchMode(false);
        startDateEdit.setBackgroundColor(getResources().getColor(R.color.white));
        startDateEdit.setHint("开始日期");
        endDateEdit.setBackgroundColor(getResources().getColor(R.color.white));
        endDateEdit.setHint("结束日期");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_manager;
    }

    @Override
    protected void eventOnClick() {
        let_agentNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("all", false);
                // Request 103 is matched in onActivityResult, which stores the returned agentNo as
                // the tag that confirm reads; all=false goes to the list screen.
                goActivityForResult("/agent/ListAgentInfoAct", bundle, 103);
            }
        });
        startDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.showDatePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked day becomes a year-month-day string with zero-padded month
                        // and day, and is sent in that form.
                        final String dateTime = DateUtils.format(date, "yyyy-MM-dd");
                        startDateEdit.setText(dateTime);
                    }
                });
            }
        });
        // Mirrors the start date handler for the end field.
        endDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.showDatePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        final String dateTime = DateUtils.format(date, "yyyy-MM-dd");
                        endDateEdit.setText(dateTime);
                    }
                });
            }
        });
        let_islowerlevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The two arrays are parallel: the selection screen returns one key and its
                // matching value, which come back under request 100 as sys_Name and sys_Value.
                String[] tenantKeys = getResources().getStringArray(R.array.extend_type);
                String[] tenantValues = getResources().getStringArray(R.array.extend_type_value);
                bundle.putString("title", "包含下级");
                bundle.putStringArray("select_key", tenantKeys);
                bundle.putStringArray("select_key_value", tenantValues);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 100);
            }
        });
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked button is known only by its label: the one reading 已开通 (opened) sets
                // 1, and any other sets 0, so renaming that label in the layout changes what is
                // sent.
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
                if (TextUtils.equals(radioButton.getText().toString(), "已开通")) {
                    floor9Flag = 1;
                } else {
                    floor9Flag = 0;
                }
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onbtnConfirmClick() {
        String agent_phone = let_agentphone.getEditContent();

        // An empty phone is allowed and skips the check; a non-empty one that fails the pattern
        // shows an error, and nothing is returned.
        if (!TextUtils.isEmpty(agent_phone) && !RegexUtils.matches(agent_phone, "^[1][0-9]+\\d{9}")) {
            showError("请输入正确手机号");
            return;
        }
        Bundle bundle = new Bundle();
        // agent_name is always sent empty; the agent is known by agentNo alone.
        bundle.putString("agent_name", "");
        // Reads the tag set under request 103, so it holds no chosen agent until one has been
        // picked.
        bundle.putString("agentNo", (String) let_agentNo.getRightTv().getTag());
        bundle.putString("create_start_time", startDateEdit.getText().toString().trim());
        bundle.putString("create_end_time", endDateEdit.getText().toString().trim());
        bundle.putString("has_child", hasChild);
        bundle.putString("mobilephone", agent_phone);
        // When the row is hidden, the key is left out rather than sent as 0.
        if (ll_dpos.getVisibility() == View.VISIBLE) {
            bundle.putInt("openFloor9Points", floor9Flag);
        }

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent date) {
        // A return with no Intent leaves every earlier choice as it was.
        if (date == null) {
            return;
        }
        switch (requestCode) {
            case 100:
                // The key is shown as the visible label, and the value is kept both as the tag and
                // in hasChild, which is what confirm sends.
                String checked_key = date.getStringExtra("sys_Name");
                String checked_value = date.getStringExtra("sys_Value");
                let_islowerlevel.setRightText(checked_key);
                let_islowerlevel.getRightTv().setTag(checked_value);
                hasChild = checked_value;
                break;
            case 103:
                String agentNo = date.getStringExtra("agentNo");
                String agentNodeName = date.getStringExtra("agentNode");
                String agentName = date.getStringExtra("agentName");
                // Shows the agent's name but tags the view with agentNo, the value confirm sends.
                let_agentNo.setRightText(agentName);
                let_agentNo.getRightTv().setTag(agentNo);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String setTitle() {
        return "代理商管理";
    }
}
