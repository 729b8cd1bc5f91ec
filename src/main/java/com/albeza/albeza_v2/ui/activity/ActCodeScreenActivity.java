/*
 * Two-way filter form. initData fills every control from the incoming extras, and submit reads
 * them back into the result intent, so the same keys travel in both directions. The radio groups
 * go through paired helpers, statusButton/statusValue and publicButton/publicValue, which map
 * stored string codes to button ids, with "" for the all choice. The agent is picked on a separate
 * screen and held in agentNo and agentName until submit.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;

/**
 * Filter of the all-codes list: code-number range, code status, whether the code counts
 * towards the general code, owning agent (ListAgentInfoAct, request 102) and merchant number.
 * Returns RESULT_OK with the extras the list reads: beginId, endId, actCodeStatus, isAddPublic,
 * agentNo, merchantNo (and agentName, to show it when reopened). It opens with the extras it is
 * given, so the last filter comes back.
 */
@Route(path = "/actCode/ActCodeScreenActivity")
public class ActCodeScreenActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Request code of the agent list; onActivityResult ignores every other code.
     */
    private static final int REQUEST_AGENT = 102;

    private LabelEditText let_codeNo_min;
    private LabelEditText let_codeNo_max;
    private RadioGroup rg_act_code_status;
    private RadioGroup rg_is_add_public;
    private HorizontalItemView hiv_agentName;
    private LabelEditText let_merchantNo;
    private Button btn_confirm;

    /**
     * Empty strings rather than null, so an agent left unset is returned as "".
     */
    private String agentNo = "";
    private String agentName = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_act_code_screen;
    }

    @Override
    protected String setTitle() {
        return "激活码筛选";
    }

    @Override
    protected void initView() {
        let_codeNo_min = findViewById(R.id.let_codeNo_min);
        let_codeNo_max = findViewById(R.id.let_codeNo_max);
        rg_act_code_status = findViewById(R.id.rg_act_code_status);
        rg_is_add_public = findViewById(R.id.rg_is_add_public);
        hiv_agentName = findViewById(R.id.hiv_agentName);
        let_merchantNo = findViewById(R.id.let_merchantNo);
        btn_confirm = findViewById(R.id.btn_confirm);
    }

    @Override
    protected void initData() {
        // Every key has an empty default, so an empty Bundle opens the form in its all/empty
        // state.
        let_codeNo_min.setEditContent(bundle.getString("beginId", ""));
        let_codeNo_max.setEditContent(bundle.getString("endId", ""));
        rg_act_code_status.check(statusButton(bundle.getString("actCodeStatus", "")));
        rg_is_add_public.check(publicButton(bundle.getString("isAddPublic", "")));
        agentNo = bundle.getString("agentNo", "");
        agentName = bundle.getString("agentName", "");
        // Shows the agent's name when known and falls back to the number.
        hiv_agentName.setRightText(TextUtils.isEmpty(agentName) ? agentNo : agentName);
        let_merchantNo.setEditContent(bundle.getString("merchantNo", ""));
    }

    @Override
    protected void eventOnClick() {
        setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        hiv_agentName.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_agentName:
                Bundle agentBundle = new Bundle();
                agentBundle.putBoolean("all", false);
                goActivityForResult("/agent/ListAgentInfoAct", agentBundle, REQUEST_AGENT);
                break;
            case R.id.btn_confirm:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String beginId = let_codeNo_min.getEditContent();
        String endId = let_codeNo_max.getEditContent();
        // A range needs both ends; both empty means no range.
        if (!TextUtils.isEmpty(beginId) && TextUtils.isEmpty(endId)) {
            showError("请输入终止激活码编号");
            return;
        }
        if (TextUtils.isEmpty(beginId) && !TextUtils.isEmpty(endId)) {
            showError("请输入起始激活码编号");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("beginId", beginId);
        intent.putExtra("endId", endId);
        // Status and flag are sent as the codes the helpers define; for example, the used button
        // sends "2".
        intent.putExtra("actCodeStatus", statusValue(rg_act_code_status.getCheckedRadioButtonId()));
        intent.putExtra("isAddPublic", publicValue(rg_is_add_public.getCheckedRadioButtonId()));
        intent.putExtra("agentNo", agentNo);
        intent.putExtra("agentName", agentName);
        intent.putExtra("merchantNo", let_merchantNo.getEditContent());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void reset() {
        let_codeNo_min.setEditContent("");
        let_codeNo_max.setEditContent("");
        // Selects the all buttons, which statusValue and publicValue turn back into "".
        rg_act_code_status.check(R.id.rb_act_status_all);
        rg_is_add_public.check(R.id.rb_public_all);
        agentNo = "";
        agentName = "";
        // Clears the form only; nothing is returned until confirm.
        hiv_agentName.setRightText("");
        let_merchantNo.setEditContent("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || requestCode != REQUEST_AGENT) {
            return;
        }
        // getStringExtra gives null for a missing key; the display line below treats null as
        // empty.
        agentNo = data.getStringExtra("agentNo");
        agentName = data.getStringExtra("agentName");
        hiv_agentName.setRightText(TextUtils.isEmpty(agentName) ? agentNo : agentName);
    }

    /** Code status: "" all, "0" stocked (已入库), "1" unused (未使用), "2" used (已使用). */
    private static int statusButton(String status) {
        if ("0".equals(status)) {
            return R.id.rb_act_status_stock;
        }
        if ("1".equals(status)) {
            return R.id.rb_act_status_unused;
        }
        if ("2".equals(status)) {
            return R.id.rb_act_status_used;
        }
        // An empty or unknown code falls through to the all button. statusValue reverses this
        // mapping: statusButton("1") is the unused button, and statusValue of that button gives
        // "1" again.
        return R.id.rb_act_status_all;
    }

    private static String statusValue(int buttonId) {
        if (buttonId == R.id.rb_act_status_stock) {
            return "0";
        }
        if (buttonId == R.id.rb_act_status_unused) {
            return "1";
        }
        if (buttonId == R.id.rb_act_status_used) {
            return "2";
        }
        return "";
    }

    /** General-code flag: "" all, "1" counted, "2" not counted. */
    private static int publicButton(String isAddPublic) {
        if ("1".equals(isAddPublic)) {
            return R.id.rb_public_yes;
        }
        if ("2".equals(isAddPublic)) {
            return R.id.rb_public_no;
        }
        return R.id.rb_public_all;
    }

    private static String publicValue(int buttonId) {
        if (buttonId == R.id.rb_public_yes) {
            return "1";
        }
        if (buttonId == R.id.rb_public_no) {
            return "2";
        }
        // Any other id, including the all button or -1 for none checked, gives "".
        return "";
    }
}
