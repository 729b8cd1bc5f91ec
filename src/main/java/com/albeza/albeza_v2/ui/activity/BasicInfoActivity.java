/*
 * Collects the legal person's name, ID card number and SN entries for a merchant record, saves
 * them, and moves on to the business-info step. initData restores the MerInfo stored by SpUtils
 * under KEY_MER_INFO into the two text fields. The ID number reaches the presenter in two ways: on
 * its own whenever the text is 18 characters long, with submitPending cleared, or from Next after
 * local checks, with submitPending set. showValidationResult moves on only for a valid reply while
 * the flag is set. saveInfo writes the values back and reports a status to SectionStatusStore and
 * as the activity result.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardValidator;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.contract.IdCardPresenter;
import com.albeza.albeza_v2.contract.IdCardView;
import com.albeza.albeza_v2.util.SectionStatusStore;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(value = IdCardPresenter.class)
@Route(path = "/CompleteDataAct/BasicInfoActivity")
public class BasicInfoActivity extends BaseMvpActivity implements View.OnClickListener, IdCardView {

    @InjectPresenter
    IdCardPresenter presenter;

    @BindView(R.id.let_lawyer)
    LabelEditText let_lawyer;

    @BindView(R.id.let_idCardNo)
    LabelEditText let_idCardNo;

    @BindView(R.id.sv_basic_data)
    ScrollView sv_basic_data;                   //滚动View

    @BindView(R.id.tv_basic_add_sno)
    TextView tv_basic_add_sno;                  //添加SN按钮

    @BindView(R.id.rl_device)
    RelativeLayout rl_device;                   //设备Layout

    @BindView(R.id.ll_basic_data_addSn)
    LinearLayout ll_basic_data_addSn;

    @BindView(R.id.let_sno)
    LabelEditText let_sno;                      //SN




    @BindView(R.id.btn_next)
    Button btn_next;                            //下一步Button

    /**
     * Loaded in initData, created in saveInfo if none was stored, and saved back under the same
     * key.
     */
    private InsertMerParams.MerInfo merInfo;

    private String status;
    private String lawyerName;
    private String idCardNo;
    private String snNo;

    private List<String> snList = new ArrayList<>();

    /**
     * Records which kind of check was sent last; showValidationResult reads it when a reply
     * arrives, and each 18-character auto check resets it to false.
     */
    private boolean submitPending = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_basic_info;
    }

    @Override
    protected String setTitle() {
        return "基本信息";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {
        mBack.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        tv_basic_add_sno.setOnClickListener(this);
        let_idCardNo.setEditListener(new IdCardTextWatcher());
    }

    @Override
    protected void initData() {

        merInfo = (InsertMerParams.MerInfo)SpUtils.getObject("KEY_MER_INFO");
        if (null != merInfo){
            let_lawyer.setEditContent(merInfo.getLawyer());
            let_idCardNo.setEditContent(merInfo.getIdCardNo());
        }

        if (null != snList && snList.size() > 0){
            for (int i = 1; i < snList.size(); i++){
                addSnRow(snList.get(i));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Saving first means the result intent set by saveInfo is in place when finish()
            // returns to the caller.
            case R.id.iv_back:
                saveInfo();
                finish();
                break;
            case R.id.tv_basic_add_sno:
                addSnRow(null);
                break;
            case R.id.btn_next:                 //下一步
                lawyerName = let_lawyer.getEditContent();
                if (!RegexUtils.matches(lawyerName, "[\u4e00-\u9fa5_a-zA-Z]{1,10}")) {
                    showError("请填写有效的用户名");
                    return;
                }

                idCardNo = let_idCardNo.getEditContent();
                // A failed local check shows an error and returns before any request is sent to
                // the presenter.
                if (BankCardValidator.getInstance().isInvalidIdCard(idCardNo)) {
                    showError("请填写有效的身份证号");
                    return;
                }

                // The flag is set before the request, so the reply to this call is treated as a
                // Next submission.
                submitPending = true;
                presenter.onText(idCardNo);
        }
    }

    @Override
    public void showValidationResult(boolean isValid) {
        // An invalid result, or any reply while the flag is false, leaves the screen as it is.
        if (submitPending && isValid) {
            // Runs only on a Next-triggered reply that the server accepted; the flag is not
            // cleared here.
            saveInfo();

            // Overrides the status computed inside saveInfo, for example 未完成 when the SN field is
            // empty. The result intent set by saveInfo keeps that computed value.
            SectionStatusStore.getInstance().setStatus("已完成");
            // finish() runs before goActivity, so this screen leaves the back stack as the next
            // step opens.
            finish();
            goActivity("/CompleteDataAct/BusinessInfoAct");
        }
    }
    public void addSnRow(final String sn){
        // A row is added only when the main SN field has text. From the add button, sn is null,
        // which gives an empty row.
        if (TextUtils.isEmpty(let_sno.getEditContent()))
            return;
        final LabelEditText snRow = new LabelEditText(this);
        snRow.showRight(true);
        snRow.setRightBtnText("删除");
        snRow.setOnRightClickListener(new LabelEditText.RightOnClickListener() {
            @Override
            public void onRightClick(View v) {
                // Each row's delete button removes only that row from the container.
                ll_basic_data_addSn.removeView(snRow);
            }
        });
        snRow.setLabel("SN:");
        snRow.setEditContent(sn);

        // setMargins takes pixels, so the 15 top margin is not scaled by screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 15, 0, 0);
        snRow.setLayoutParams(params);


        ll_basic_data_addSn.addView(snRow);
    }

    class IdCardTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks run at exactly 18 characters, on every change that leaves that length. Typing
            // the 18th digit sends one check, deleting back to 17 sends none, and replacing one
            // digit at 18 sends another.
            if (s.toString().length() == 18) {
                submitPending = false;
                presenter.onText(s.toString());
            }
        }
    }
    /**
     * Stores whatever is typed, without validation, so Back keeps partial input. Status is 已完成
     * only when the name, the ID number and the main SN field are all non-empty; SN rows added
     * below are not read.
     */
    public void saveInfo(){
        lawyerName = let_lawyer.getEditContent();
        idCardNo = let_idCardNo.getEditContent();
        snNo = let_sno.getEditContent();

        if (null == merInfo)
            merInfo = new InsertMerParams.MerInfo();

        merInfo.setLawyer(lawyerName);
        merInfo.setIdCardNo(idCardNo);
        if (!TextUtils.isEmpty(lawyerName) && !TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(snNo)){
            status = "已完成";
        }else {
            status = "未完成";
        }

        SectionStatusStore.getInstance().setStatus(status);
        // Same key that initData reads, so the next visit restores these values.
        SpUtils.saveObject(merInfo, "KEY_MER_INFO");
        Intent intent = new Intent();
        intent.putExtra("status", status);
        setResult(RESULT_OK, intent);
    }
}
