/*
 * Settlement-account step of the merchant data flow. It restores a saved card record into the
 * form, looks up the bank name from the account number, lets the user pick a city and then a
 * branch, and submits the account through a presenter. Three presenters answer through the view
 * callbacks. The number lookup lands in showOpenBankName. The branch query lands in showBankCnap,
 * which opens a picker whose choice comes back in onActivityResult. A successful submission lands
 * in showSuccessMessage. The card record under KEY_MER_CARD_INFO is read in initData and written
 * by saveCardInfo both when the back view is clicked and after success.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.contract.BankAccountPresenter;
import com.albeza.albeza_v2.contract.BankAccountView;
import com.albeza.albeza_v2.mvp.merchant.BankCnapPresenter;
import com.albeza.albeza_v2.mvp.merchant.BankCnapView;
import com.albeza.albeza_v2.mvp.merchant.OpenBankNamePresenter;
import com.albeza.albeza_v2.mvp.merchant.OpenBankNameView;
import com.albeza.albeza_v2.util.SectionStatusStore;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 完善资料 - 》结算信息
 */
@PresenterBinding(value = {OpenBankNamePresenter.class, BankCnapPresenter.class, BankAccountPresenter.class})
@Route(path = "/CompleteDataAct/SettleInfoAct")
public class SettleInfoAct extends BaseMvpActivity implements
        View.OnClickListener, View.OnFocusChangeListener,
        RadioGroup.OnCheckedChangeListener, OpenBankNameView, BankCnapView, BankAccountView {
    // Filled by the generated binding in SettleInfoAct_ViewBinding from the ids in
    // activity_settle_info.
    @BindView(R.id.rgp_account_type)
    RadioGroup rgp_account_type;
    @BindView(R.id.let_account_name)
    LabelEditText let_account_name;
    @BindView(R.id.let_account_no)
    LabelEditText let_account_no;
    @BindView(R.id.hiv_account_bank)
    HorizontalItemView hiv_account_bank;
    @BindView(R.id.lrt_account_area)
    LeftRightText lrt_account_area;
    @BindView(R.id.lrt_account_branch)
    LeftRightText lrt_account_branch;
    @BindView(R.id.btn_next)
    Button btn_next;

    // Kept in step with the radio group by onCheckedChanged and persisted by saveCardInfo.
    private String accountType = "1"; //公对私, 1:对私 2:对公
    private String accountName;//账户名
    private String accountNo;//账号

    private String bankName;//开户银行
    // No view holds the cnaps number: it comes from the saved record or the branch picker result,
    // and isInfoComplete requires it.
    private String cnapsNo;//联行号
    private String branchAddress;
    private String branchName;

    private String areaText;
    // Set only by the city picker and null until a city is picked, which blocks the branch query.
    private String city;
    // Saved card record: loaded in initData, then updated and persisted by saveCardInfo, which
    // creates it when nothing was saved.
    private InsertMerParams.MerCardInfo cardInfo;
    private InsertMerParams.MerInfo merInfo;
    @InjectPresenter
    OpenBankNamePresenter bankCardPresenter;// 根据银行卡号获取开户银行
    @InjectPresenter
    BankCnapPresenter branchPresenter;
    @InjectPresenter
    BankAccountPresenter settleInfoPresenter;


    // Rebuilt by showBankCnap on each branch query and handed to the bank picker.
    private List<BankInfo> bankList = new ArrayList<>();

    /**
     * 未完成
     */
    private String incompleteStatus = "未完成";


    @Override
    protected int getContentView() {
        return R.layout.activity_settle_info;
    }

    @Override
    protected String setTitle() {
        return "结算信息";
    }

    @Override
    protected void eventOnClick() {
        mBack.setOnClickListener(this);
        rgp_account_type.setOnCheckedChangeListener(this);
        hiv_account_bank.setOnClickListener(this);
        lrt_account_area.setOnClickListener(this);
        lrt_account_branch.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        // Losing focus on the account-number field triggers the bank-name lookup in onFocusChange.
        let_account_no.getEditText().setOnFocusChangeListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Restores what saveCardInfo wrote; with nothing saved the form stays empty and
        // accountType keeps its default "1".
        cardInfo = (InsertMerParams.MerCardInfo) SpUtils.getObject("KEY_MER_CARD_INFO");
        if (cardInfo != null) {
            //账号类型对私1对公2
            accountType = cardInfo.getAccountType();
            if (!TextUtils.isEmpty(accountType)) {
                if ("1".equals(accountType) || "对私".equals(accountType)) {// 1：对私
                    // performClick checks that radio child; if it was not already checked,
                    // onCheckedChanged fires and overwrites accountType from the button's id
                    // rather than from the saved value.
                    rgp_account_type.getChildAt(1).performClick();
                } else {
                    rgp_account_type.getChildAt(0).performClick();
                }
            } else {
                // An empty saved type falls back to "1" and the first radio child.
                accountType = "1";
                rgp_account_type.getChildAt(0).performClick();
            }
            let_account_name.setEditContent(cardInfo.getAccountName());
            let_account_no.setEditContent(cardInfo.getAccountNo());
            hiv_account_bank.setRightText(cardInfo.getBankName());
            cnapsNo = cardInfo.getCnapsNo();
            lrt_account_area.setRightText(cardInfo.getBranchAddress());
            lrt_account_branch.setRightText(cardInfo.getBranch());
            // The bank name is missing but a number is present, so the name is looked up now and
            // arrives in showOpenBankName.
            if (TextUtils.isEmpty(cardInfo.getBankName()) && !TextUtils.isEmpty(cardInfo.getAccountNo())) {
                bankCardPresenter.onNotice(cardInfo.getAccountNo());
            }
        }


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves accountType unchanged.
        switch (checkedId) {
            case R.id.rbtn_person_private:// 1:对私
                accountType = "1";
                break;
            case R.id.rbtn_bis_public:// 2：对公
                accountType = "2";
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 返回键
                saveCardInfo();
                finish();
                break;
            case R.id.hiv_account_bank://根据银行卡号获取银行名称
                accountNo = let_account_no.getEditContent();
                // An empty number sends no lookup.
                if (!TextUtils.isEmpty(accountNo)) {
                    bankCardPresenter.onNotice(accountNo);
                }
                break;
            case R.id.lrt_account_area:// 城市
                // accountNo holds whatever was last read from the field; if it is non-empty,
                // onFocusChange re-reads the field and refreshes the bank name before the picker
                // opens.
                if (!TextUtils.isEmpty(accountNo)) {
                    onFocusChange(null, false);
                }
                DateUtils.showCityPicker(mContext, new DateUtils.OnCitySelectListener() {

                    @Override
                    public void onCitySelect(String text) {
                        areaText = text;
                        // Example: "广东省-广州市" splits to "广州市" and dropping the last character gives
                        // "广州"; the text needs at least one "-" to have a second segment.
                        city = areaText.split("-")[1];
                        city = city.substring(0, city.length() - 1);
                        lrt_account_area.setRightText(areaText);
                        lrt_account_area.setRightTextColor(R.color.color_333333);
                    }
                });
                break;
            case R.id.lrt_account_branch:// 查询开户行
                accountNo = let_account_no.getEditContent();
                // city is set only by the city picker, so a restored branch address alone does not
                // pass this check.
                if (TextUtils.isEmpty(accountNo) || TextUtils.isEmpty(city)) {
                    showError("请填写正确的银行卡号和开户行地区");
                    return;
                }
                // The matching branches come back in showBankCnap.
                branchPresenter.onSale(city, accountNo, "1", "", "");
                break;
            case R.id.btn_next: // 下一步
                accountName = let_account_name.getEditContent();
                if (TextUtils.isEmpty(accountName) || !RegexUtils.matches(accountName, "[\u4e00-\u9fa5_a-zA-Z]{1,10}")) {
                    showError("请填写有效的用户名");
                    return;
                }
                // The ID card number and mobile come from the basic-info step's saved record, so
                // that step must be saved first.
                merInfo = (InsertMerParams.MerInfo) SpUtils.getObject("KEY_MER_INFO");
                if (merInfo == null || TextUtils.isEmpty(merInfo.getIdCardNo())) {
                    showError("身份证未填写，请先在基本信息界面填写");
                    return;
                }
                // 必填信息是否填完
                if (!isInfoComplete()) {
                    showError("资料填写不完整");
                    return;
                }
                // Success arrives in showSuccessMessage, which marks the section done and moves to
                // the next step.
                settleInfoPresenter.onResult(accountName, accountNo, merInfo.getIdCardNo(), merInfo.getMobilephone());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A null intent, as from a picker closed without a choice, leaves the current branch
        // untouched.
        if (data == null) {
            return;
        }
        switch (requestCode) {// 根据属性区分传过来的数据
            case 100:// 跳转SelectBankActivity
                // Request 100 is the bank picker opened by showBankCnap; the chosen BankInfo
                // supplies both the branch name and the cnaps number.
                BankInfo bankInfo = (BankInfo) data.getSerializableExtra("TAG");
                if (bankInfo == null) {
                    return;
                }
                branchName = bankInfo.getBank_name();
                cnapsNo = bankInfo.getCnaps_no();
                lrt_account_branch.setRightText(branchName);
                lrt_account_branch.setRightTextColor(R.color.color_333333);
                break;
        }

    }

    /**
     * 根据界面保存个人卡信息
     */
    public void saveCardInfo() {
        // Reads the current view texts; cnapsNo and accountType are taken from fields because no
        // view holds them.
        accountNo = let_account_no.getEditContent();
        accountName = let_account_name.getEditContent();
        bankName = hiv_account_bank.getRightText();
        branchAddress = lrt_account_area.getRighText();
        branchName = lrt_account_branch.getRighText();
        // 新建卡信息实体，并写入数据
        if (cardInfo == null) {
            cardInfo = new InsertMerParams.MerCardInfo();
        }
        cardInfo.setAccountName(accountName);
        cardInfo.setAccountNo(accountNo);
        cardInfo.setBankName(bankName);
        cardInfo.setCnapsNo(cnapsNo);
        cardInfo.setAccountType(accountType);
        cardInfo.setBranchAddress(branchAddress);
        cardInfo.setBranch(branchName);
        // This is the same key initData reads, so the form is restored on the next visit.
        SpUtils.saveObject(cardInfo, "KEY_MER_CARD_INFO");
    }

    /**
     * 判断结算信息必填信息是否填写完整
     */
    private boolean isInfoComplete() {
        // Refreshes the fields from the views; cnapsNo is not refreshed because it changes only
        // through the saved record or the branch picker.
        accountNo = let_account_no.getEditContent();
        accountName = let_account_name.getEditContent();
        bankName = hiv_account_bank.getRightText();
        // 以下关键数据中的任一为空，则为填写不完整
        boolean result = !TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(cnapsNo);
        // Whatever result holds, this records the incomplete status and posts it as a RESULT_OK
        // result; a later showSuccessMessage replaces the stored status with the completed one.
        SectionStatusStore.getInstance().setStatus(incompleteStatus);
        // 反馈给上一个Activity
        Intent returnIntent = new Intent();
        returnIntent.putExtra("status", incompleteStatus);
        setResult(Activity.RESULT_OK, returnIntent);
        return result;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs only on focus loss, so the lookup happens once after editing rather than on every
        // key; onClick also calls this with a null view.
        if (!hasFocus) {
            accountNo = let_account_no.getEditContent();
            if (!TextUtils.isEmpty(accountNo)) {
                bankCardPresenter.onNotice(accountNo);
            }
        }
    }

    /**
     * 根据银行卡号，获得开户银行名称
     */
    @Override
    public void showOpenBankName(String bankName) {
        // Keeps the field and the row text in step so that isInfoComplete sees the name.
        this.bankName = bankName;
        hiv_account_bank.setRightText(bankName);
    }

    /**
     * 获得开户支行名称
     */
    @Override
    public void showBankCnap(BankAndCnapInfo.DataBean bankInfo) {
        // Cleared first so a new query never mixes with the previous list.
        bankList.clear();
        List<BankAndCnapInfo.DataBean.ObjectMapBean> objectMap = bankInfo.getObjectMap();
        // With no branches nothing opens and the user stays on the form.
        if (objectMap.isEmpty()) {
            return;
        }
        for (int i = 0; i < objectMap.size(); i++) {
            BankAndCnapInfo.DataBean.ObjectMapBean objectMapBean = objectMap.get(i);
            // cnaps_no is converted with String.valueOf so that BankInfo holds it as text.
            BankInfo info = new BankInfo(objectMapBean.getBank_name(), String.valueOf(objectMapBean.getCnaps_no()));
            bankList.add(info);
        }
        // 开启新的Activity
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) bankList);
        // The picker's choice returns in onActivityResult with request code 100.
        goActivityForResult("/bank/SelectBankActivity", bundle, 100);
    }

    @Override
    public void showSuccessMessage(String message) {
        // Overwrites the incomplete status set during validation in isInfoComplete.
        SectionStatusStore.getInstance().setStatus("已完成");
        goActivity("/CompleteDataAct/ServiceRateAct");
        // Still runs before finish, so the record is persisted on success as well as on back.
        saveCardInfo();
        finish();
    }
}
