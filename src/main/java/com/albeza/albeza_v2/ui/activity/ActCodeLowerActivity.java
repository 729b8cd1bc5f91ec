/*
 * Issues selected activation codes to a receiving agent. initData reads the selected count,
 * assignable count, id range, public flag and check-all flag from the bundle. The confirm button
 * stays disabled until ListAgentInfoAct returns an agent under request code 100. submitLower then
 * builds the request from those values and CodeIdHelper's selected ids. showTransferCount reports
 * the outcome in a dialog whose confirm returns RESULT_OK and closes the screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.cache.CodeIdHelper;
import com.albeza.albeza_v2.contract.actcode.ActCodeTransferPresenter;
import com.albeza.albeza_v2.contract.actcode.ActCodeTransferView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@PresenterBinding(value = ActCodeTransferPresenter.class)
@Route(path = "/actCode/ActCodeLowerActivity")
public class ActCodeLowerActivity extends BaseMvpActivity implements View.OnClickListener, ActCodeTransferView {

    @InjectPresenter
    ActCodeTransferPresenter presenter;
    @BindView(R.id.lrt_selected_num)
    LeftRightText lrt_selected_num;
    @BindView(R.id.lrt_can_lower)
    LeftRightText lrt_can_lower;
    @BindView(R.id.hiv_receiver)
    HorizontalItemView hiv_receiver;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Rebuilt from scratch on each submit.
     */
    private Map<String,Object> params = new HashMap<>();
    /**
     * Refilled from CodeIdHelper on each submit.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Supplied by the caller; showTransferCount subtracts the transferred count from it.
     */
    private int selectedNum;
    private int assignedNum;
    private String beginId = "";
    private String endId = "";
    private String isAddPublic ="";
    private String receiverAgentNo = "";
    /**
     * When true, the request sends a null idArray instead of the selected ids.
     */
    private boolean isCheckAll;


    @Override
    protected String setTitle() {
        return "激活码下发";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_act_code_lower;
    }

    @Override
    protected void initView() {
        //未选择下级一代，所以按钮不能操作
        btn_confirm.setEnabled(false);
        btn_confirm.setBackgroundResource(R.drawable.btn_unselect_style);
    }

    @Override
    protected void eventOnClick() {
        hiv_receiver.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Missing int or boolean keys read as 0 or false. Missing string keys return null,
        // replacing the "" initial values.
        selectedNum = bundle.getInt("selectedNum");
        assignedNum = bundle.getInt("assignedNum");
        beginId = bundle.getString("beginId");
        endId = bundle.getString("endId");
        isAddPublic = bundle.getString("isAddPublic");
        isCheckAll = bundle.getBoolean("isCheckAll");

        lrt_selected_num.setRightText(selectedNum + "");
        lrt_can_lower.setRightText(assignedNum + "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.hiv_receiver:

                // Replaces the inherited bundle field. initData has already read the incoming
                // values, so they are not lost.
                bundle = new Bundle();
                bundle.putBoolean("all", false);
                bundle.putString("intent_flag", "k_x_f");
                // Request code 100 is the only one onActivityResult acts on.
                goActivityForResult("/agent/ListAgentInfoAct", bundle, 100);

                break;

            case R.id.btn_confirm:

                submitLower();

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result, such as leaving the picker without a choice, leaves the receiver and the
        // button state as they were.
        if (data == null){
            return;
        }

        // Only requestCode is compared; resultCode is not consulted before taking the agent's
        // number and name.
        if (requestCode == 100){

            receiverAgentNo = data.getStringExtra("agentNo");
            hiv_receiver.setRightText(data.getStringExtra("agentName"));

            btn_confirm.setEnabled(true);
            btn_confirm.setBackgroundResource(R.drawable.btn_select_style);
        }
    }

    private void submitLower(){
        // Clearing first means a repeated confirm never carries keys from an earlier attempt.
        params.clear();
        params.put("operateAgentNo",receiverAgentNo);//被下发代理商编号
        params.put("queryType","1");
        params.put("beginId",beginId);//开始激活码
        params.put("endId",endId);//结束激活码
        params.put("isAddPublic",isAddPublic);
        idList.clear();
        // Takes the ids currently held by CodeIdHelper's instance for the "" key.
        idList.addAll(CodeIdHelper.getInstance(this,"").getSelectedIds());
        if (isCheckAll){
            params.put("idArray",null);
        }else {
            // toArray yields an Object[] holding the selected id strings.
            params.put("idArray",idList.toArray());//CodeIdHelper的ID集合
        }

        // The receiver number goes to the presenter both as its own argument and inside params.
        presenter.onNamed(receiverAgentNo,params);
    }

    @Override
    public void showTransferCount(int num) {
        // Formats the tip with the transferred count and the remainder; for example, selectedNum
        // 10 and num 7 give 7 and 3.
        String msg = String.format(getString(R.string.act_code_result_tip),
                num,(selectedNum - num));

        CommomDialog.with(this)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setContentTextColor(R.color.color_9197A6)
                .setNegativeVisible(false)
                .setPositiveButton("确定")
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View by) throws Exception {
                // Returns RESULT_OK with a "RESULT" extra of -1 to the calling screen.
                Intent intent = new Intent();
                intent.putExtra("RESULT",-1);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onNegativeClick(View by) {

            }
        }).show();
    }
}
