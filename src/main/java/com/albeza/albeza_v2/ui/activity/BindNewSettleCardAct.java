/*
 * Collects settlement-card details, gets an SMS code and submits them to bind a new settlement
 * card. The form has two modes chosen by accountType: "1" (public), where bank, branch and
 * interbank number are typed in, and any other value (private), where the bank comes from the card
 * number and the branch from a searchable list. Requests go out through the injected presenters;
 * the view interfaces this activity implements carry results back through callbacks that fill
 * shared fields such as bankName, subBank and cnapsNo. submitSettleCard validates these fields,
 * then posts them with the SMS code.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.BankCardValidator;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.bean.SelectItem;
import com.albeza.albeza_v2.mvp.withdraw.SubmitDataPresenter;
import com.albeza.albeza_v2.mvp.withdraw.SubmitDataView;
import com.albeza.albeza_v2.mvp.merchant.OpenBankNamePresenter;
import com.albeza.albeza_v2.mvp.merchant.OpenBankNameView;
import com.albeza.albeza_v2.mvp.merchant.BankCnapPresenter;
import com.albeza.albeza_v2.mvp.merchant.BankCnapView;
import com.albeza.albeza_v2.contract.ImagePresenter;
import com.albeza.albeza_v2.contract.ImageView2;
import com.albeza.albeza_v2.mvp.submit.MapSubmitPresenter;
import com.albeza.albeza_v2.mvp.submit.MapSubmitView;
import com.albeza.albeza_v2.util.SelectPicker;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增结算卡并绑定
 */
@PresenterBinding(value = {ImagePresenter.class, MapSubmitPresenter.class, SubmitDataPresenter.class, OpenBankNamePresenter.class, BankCnapPresenter.class})
@Route(path = "/my/BindNewSettleCardAct")
public class BindNewSettleCardAct extends BaseMvpActivity implements View.OnClickListener, View.OnFocusChangeListener, SubmitDataView, OpenBankNameView, BankCnapView, ImageView2, MapSubmitView {
    // Presenters are injected into these fields from the classes listed in @PresenterBinding, one
    // field per class, and each is only called from the click handlers below.
    @InjectPresenter
    ImagePresenter imageCodePresenter;
    @InjectPresenter
    MapSubmitPresenter smsCodePresenter;
    @InjectPresenter
    SubmitDataPresenter cardPresenter;
    @InjectPresenter
    OpenBankNamePresenter bankPresenter;
    @InjectPresenter
    BankCnapPresenter cnapsPresenter;
    // Request code for the account-type result handled in onActivityResult, which reads
    // "sys_Value" and "sys_Name".
    private static final int OPEN_BANK_REQUEST_CODE = 100;
    // Request code under which showBankCnap opens the branch list; onActivityResult reads the
    // chosen BankInfo back under this code.
    private static final int OPEN_AREA_REQUEST_CODE = 101;
    @BindView(R.id.hiv_account_type)
    HorizontalItemView hiv_account_type; //账户类型
    @BindView(R.id.hiv_login_mobile)
    HorizontalItemView hiv_login_mobile; //登录手机号
    @BindView(R.id.hiv_open_bank)
    HorizontalItemView hiv_open_bank; //开户银行
    @BindView(R.id.hiv_open_area)
    HorizontalItemView hiv_open_area; //开户地区

    @BindView(R.id.let_name)
    LabelEditText let_name; //姓名
    @BindView(R.id.let_id_number)
    LabelEditText let_id_number; //身份证号码
    @BindView(R.id.let_card_no)
    LabelEditText let_card_no; //卡号
    @BindView(R.id.let_open_phone)
    LabelEditText let_open_phone; //开户手机号
    @BindView(R.id.let_open_bank_public)
    LabelEditText letOpenBankPublic;//开户银行 公对公
    @BindView(R.id.let_interbank_number)
    LabelEditText let_interbank_number; //联行号
    @BindView(R.id.let_imagecode)
    LabelEditText let_imagecode; //图形验证码
    @BindView(R.id.let_smsCode)
    LabelEditText let_smsCode; //短信验证码

    @BindView(R.id.let_open_zh)
    EditText let_open_zh; //开户支行
    @BindView(R.id.iv_imagecode)
    ImageView iv_imagecode;
    @BindView(R.id.tv_changeimagecode)
    TextView tv_changeimagecode;
    @BindView(R.id.tv_getsmscode)
    TextView tv_getsmscode;
    @BindView(R.id.tv_bottom_desc)
    TextView tvBottomDesc;//底部提示
    @BindView(R.id.iv_open_zh)
    ImageView iv_open_zh; //开户支行的图标

    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    // Created on the first SMS result in showResult and cancelled in onDestroy, so it stays null
    // until an SMS request has succeeded.
    private CountDownTimer smsCountDown;
    // Any value other than "1" runs the private branch of submitSettleCard, including this
    // starting "2" before a type is picked.
    private String accountType = "2"; //账户类型
    private String mobilePhone;//开户手机号
    private String bankName;//开户银行
    private String cnapsNo;//联行号
    private String subBank;//开户支行
    private String accountProvince;//开户省
    private String accountCity;//开户市
    private String accountDistrict;
    private String pendingText;
    private String cardNo;//卡号
    private String placeholderValue;
    private String accountName;//开户名
    private String idCardNo;//身份证号码
    private List<BankInfo> bankList = new ArrayList<BankInfo>();
    // Cleared and refilled on each submit, so keys from an earlier attempt never carry over.
    Map<String, Object> submitParams = new HashMap(); //提交到服务器的参数
    private Map<String, Object> smsParams = new HashMap(); //获取短信验证码的参数
    private final String publicType = "1"; //公对公
    private final String privateType = "2"; //公对私
    private List<SelectItem> accountTypeItems = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_new_settle_card;
    }

    @Override
    protected String setTitle() {
        return "添加结算卡信息";
    }

    @Override
    protected void initView() {

        // Replaces the thread policy with one that permits all operations, so StrictMode flags no
        // disk or network work done on the main thread of this screen.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The interbank number field accepts digits only, since it is sent as cnapsNo for public
        // accounts.
        let_interbank_number.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        hiv_login_mobile.setRightText(UserManager.getInstance().getMobilePhone());
        tvBottomDesc.setVisibility(View.GONE);
    }

    @Override
    protected void eventOnClick() {
        hiv_account_type.setOnClickListener(this);
        hiv_open_bank.setOnClickListener(this);
        hiv_open_area.setOnClickListener(this);
        let_open_zh.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        iv_imagecode.setOnClickListener(this);
        tv_changeimagecode.setOnClickListener(this);
        tv_getsmscode.setOnClickListener(this);
        // Only the ID-number edit text gets a focus listener, so the ID check in onFocusChange
        // runs when that field loses focus.
        let_id_number.getEditText().setOnFocusChangeListener(this);
    }

    private void showAreaPicker() {
        // The keyboard is hidden first so it does not cover the city picker.
        ActivityUtils.hideSoftKeyboard(this);
        DateUtils.showCityPicker(mContext, this::setOpenArea);
    }

    // Called back by the city picker. Only province and city are stored, and the area is shown but
    // not kept. Example: ("P", "C", "") shows "P-C", and ("P", "C", "D") shows "P-C-D".
    private void setOpenArea(String privince, String city, String area) {
        accountProvince = privince;
        accountCity = city;
        String format = TextUtils.isEmpty(area) ? String.format("%s-%s", privince, city) : String.format("%s-%s-%s", privince, city, area);
        hiv_open_area.setRightText(format);
    }

    @Override
    protected void initData() {
        refreshImageCode();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hiv_account_type: //账户类型
                showAccountTypePicker(hiv_account_type);
                break;
            case R.id.hiv_open_area: //开户地区
                showAreaPicker();
                break;
            case R.id.tv_changeimagecode: //更新图形验证码
            case R.id.iv_imagecode:
                refreshImageCode();
                break;
            case R.id.hiv_open_bank: //开户银行
                // The card number is read fresh on each tap, and the bank-name request is sent
                // only if BankCardValidator accepts it.
                cardNo = let_card_no.getEditContent();
                if (!BankCardValidator.getInstance().isBankCardValid(cardNo)) {
                    showError("请输入银行卡号");
                    return;
                }
                bankPresenter.onNotice(cardNo);
                showLoading();
                break;
            case R.id.let_open_zh: //开户支行
                // Public accounts type the branch by hand, so tapping it does nothing; private
                // accounts need a valid card and a chosen city before the branch search is sent.
                if (TextUtils.equals(publicType, accountType)) return; //对公账户手动输入开户支行
                cardNo = let_card_no.getEditContent();
                if (!BankCardValidator.getInstance().isBankCardValid(cardNo)) {
                    showError("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(accountCity)) {
                    showError("请选择开户地区");
                    return;
                }
                // Every "市" character is stripped from the city name before it is passed with the
                // card number.
                cnapsPresenter.onSale(accountCity.replace("市", ""), cardNo, "1", "", "");
                showLoading();
                break;
            case R.id.tv_getsmscode:
                //获取短信验证码
                requestSmsCode();
                break;
            case R.id.btn_confirm:
                submitSettleCard();  //提交
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is ignored, so backing out of either screen leaves the form
        // unchanged.
        if (data == null) return;
        switch (requestCode) {
            case OPEN_BANK_REQUEST_CODE:
                // Unlike the picker, this path keeps what was typed. It only switches field
                // visibility and editability, then clears the branch and interbank number.
                accountType = data.getStringExtra("sys_Value"); //账户类型，1：对公账户；2：对私账户
                hiv_account_type.setRightText(data.getStringExtra("sys_Name"));
                hiv_account_type.getRightTv().setTag(accountType);
                let_interbank_number.setVisibility(TextUtils.equals(publicType, accountType) ? View.VISIBLE : View.GONE);
                let_open_phone.setVisibility(TextUtils.equals(publicType, accountType) ? View.GONE : View.VISIBLE);
                iv_open_zh.setVisibility(TextUtils.equals(publicType, accountType) ? View.GONE : View.VISIBLE);
                // For public accounts the branch edit text becomes focusable with a visible cursor
                // so it can be typed into; for private ones it stays a tap-only field that opens
                // the branch search.
                let_open_zh.setFocusable(TextUtils.equals(publicType, accountType));
                let_open_zh.setCursorVisible(TextUtils.equals(publicType, accountType));
                if (TextUtils.equals(publicType, accountType)) {
                    let_open_zh.setFocusableInTouchMode(true);
                    let_open_zh.requestFocus();
                    let_open_zh.findFocus();
                }
                let_open_zh.setText("");
                subBank = "";
                cnapsNo = "";
                break;
            case OPEN_AREA_REQUEST_CODE:
                // A null BankInfo leaves the previous branch and interbank number in place.
                BankInfo bankInfo = (BankInfo) data.getSerializableExtra("TAG");
                if (bankInfo != null) {
                    subBank = bankInfo.getBank_name();
                    cnapsNo = bankInfo.getCnaps_no();
                    let_open_zh.setText(subBank);
                }
                break;
        }
    }

    // Clears the typed image code so an old answer is never sent with a new image, then calls
    // pause on imageCodePresenter. It runs on start, on tapping the image or its link, and from
    // onComplete.
    private void refreshImageCode() {
        let_imagecode.setEditContent("");
        imageCodePresenter.pause();

    }

    /**
     * 提交绑定结算卡
     */
    private void submitSettleCard() {
        // In public mode the name must be at least three characters and end in "公司". A
        // two-character "公司" fails the length check, while a four-character name ending in "公司"
        // passes.
        if ("1".equals(accountType)) {
            if (TextUtils.isEmpty(let_name.getEditContent())) {
                showError("请输入开户名称");
                return;
            }
            String str = let_name.getEditContent();
            if (str.length() < 3) {
                showError("请绑定对公账户，请检查信息是否有误");
                return;
            }
            if (!"公司".equals(str.substring(str.length() - 2, str.length()))) {
                showError("请绑定对公账户，请检查信息是否有误");
                return;
            }
            if (TextUtils.isEmpty(accountType)) {
                showError("请选择账户类型");
                return;
            }
            cardNo = let_card_no.getEditContent();
            if (TextUtils.isEmpty(cardNo)) {
                showError("请输入银行卡号");
                return;
            }
            // Appending "" turns a null edit content into the text "null", so only an empty string
            // fails the check below.
            bankName = letOpenBankPublic.getEditContent() + "";
            if (TextUtils.isEmpty(bankName)) {
                showError("请输入开户银行全称");
                return;
            }
            if (TextUtils.isEmpty(accountType)) {
                showError("请选择账户类型");
                return;
            }
            if (TextUtils.isEmpty(accountProvince)) {
                showError("请选择开户行地区");
                return;
            }
            subBank = let_open_zh.getText().toString();
            if (TextUtils.isEmpty(subBank)) {
                showError("请输入开户支行全称");
                return;
            }
            // The interbank number is taken as typed and not checked, so it may be submitted
            // empty.
            cnapsNo = let_interbank_number.getEditContent();
        } else {
            if (TextUtils.isEmpty(let_name.getEditContent())) {
                showError("请输入真实姓名");
                return;
            }


            // In private mode the ID number is re-checked here, because the focus check only shows
            // a message and does not block submission.
            if (BankCardValidator.getInstance().isInvalidIdCard(let_id_number.getEditContent())) {
                showError("请输入有效的身份证号码");
                return;
            }
            if (TextUtils.isEmpty(accountType)) {
                showError("请选择账户类型");
                return;
            }
            cardNo = let_card_no.getEditContent();
            if (TextUtils.isEmpty(cardNo)) {
                showError("请输入银行卡号");
                return;
            }
            mobilePhone = let_open_phone.getEditContent();
            // In this branch accountType is not "1", so the phone is required only when it is
            // exactly "2".
            if (TextUtils.equals(privateType, accountType) && TextUtils.isEmpty(mobilePhone)) {
                showError("请输入预留手机号码");
                return;
            }
            if (TextUtils.isEmpty(accountProvince)) {
                showError("请选择开户行地区");
                return;
            }
            // bankName, subBank and cnapsNo are not read from the form here; they hold what
            // showOpenBankName and the branch list result stored earlier.
            if (TextUtils.isEmpty(bankName)) {
                showError("请选择开户银行");
                return;
            }
            if (TextUtils.isEmpty(subBank)) {
                showError("请选择开户支行");
                return;
            }
            if (TextUtils.isEmpty(cnapsNo)) {
                showError("请重新选择银行，再尝试提交");
                return;
            }
        }
        String smsCode = let_smsCode.getEditContent();
        if (TextUtils.isEmpty(smsCode)) {
            showError("请输入短信验证码");
            return;
        }
        submitParams.clear();
        submitParams.put("accountType", accountType);//账户类型
        // accountName and idCardNo are set only to empty strings in the code shown, so the typed
        // name and ID number are what get sent.
        submitParams.put("accountName", TextUtils.isEmpty(accountName) ? let_name.getEditContent() : accountName);//开户名称
        submitParams.put("mobilephone", mobilePhone);//预留手机号
        submitParams.put("idCardNo", TextUtils.isEmpty(idCardNo) ? let_id_number.getEditContent() : idCardNo);//身份证号码
        submitParams.put("accountNo", cardNo);//银行卡号
        submitParams.put("subBank", subBank); //支行名称，如 中国银行无锡江南花园支行
        submitParams.put("accountProvince", accountProvince);//开户行地区
        submitParams.put("accountCity", accountCity);//开户行地区
        submitParams.put("bankName", bankName);//开户银行
        submitParams.put("cnapsNo", cnapsNo);//联行号
        submitParams.put("verifyCode", smsCode);//短信验证码
        // In public mode mobilePhone is not read from the form, so whatever the field holds from
        // an earlier private entry or a reset goes into the request.
        cardPresenter.onDataLoaded(submitParams);
    }

    /**
     * 开户银行名称
     */
    @Override
    public void showOpenBankName(String bankName) {
        // Stores the bank name for submitSettleCard and shows it on the bank row.
        this.bankName = bankName;
        hiv_open_bank.setRightText(bankName);
    }

    @Override
    public void showBankCnap(BankAndCnapInfo.DataBean data) {
        // Rebuilds bankList from the reply each time. If the reply has no entries, the list stays
        // empty and no selection screen opens.
        bankList.clear();
        List<BankAndCnapInfo.DataBean.ObjectMapBean> objectMap = data.getObjectMap();
        if (objectMap.isEmpty()) return;
        for (int i = 0; i < objectMap.size(); i++) {
            BankAndCnapInfo.DataBean.ObjectMapBean objectMapBean = objectMap.get(i);
            // cnaps_no is turned into a string with String.valueOf so it fits the BankInfo
            // constructor.
            BankInfo info = new BankInfo(objectMapBean.getBank_name(), String.valueOf(objectMapBean.getCnaps_no()));
            bankList.add(info);
        }
        Bundle bundle = new Bundle();
        // The list is sent as a Serializable under "list", and the chosen item comes back under
        // "TAG" with OPEN_AREA_REQUEST_CODE.
        bundle.putSerializable("list", (Serializable) bankList);
        goActivityForResult("/bank/SelectBankActivity", bundle, OPEN_AREA_REQUEST_CODE);
    }

    // Loads the image-code bytes into iv_imagecode through Glide.
    @Override
    public void showImage(byte[] data) {
        ((RequestBuilder) Glide.with(mContext)
                .load(data)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(iv_imagecode);
    }

    @Override
    public void onImageLoadFailed() {

    }

    @Override
    public void showResult(String strJson) {
        // The countdown is built once and reused; the reply text is shown to the user as a
        // message.
        if (smsCountDown == null) {
            initCountDown();
        }
        smsCountDown.start();
        showError(strJson);
    }

    @Override
    public void onComplete() {
        // A new image code is requested so the next SMS request uses a fresh image.
        refreshImageCode();
    }

    /**
     * 获取短信验证码
     */
    private void requestSmsCode() {
        // The SMS goes to the agent safe phone from UserManager's pub data, not to the number
        // shown on the login-mobile row.
        String loginMobile = UserManager.getInstance().getPubData().getAgent_safe_phone();
        String imageCode = let_imagecode.getEditContent();
        if (TextUtils.isEmpty(imageCode)) {
            showError("图形验证码不能为空！");
            return;
        }

        // Cleared on each request so only these four keys are sent.
        smsParams.clear();
        smsParams.put("captcha", imageCode);
        smsParams.put("mobileNo", loginMobile);
        smsParams.put("type", "2");
        smsParams.put("templateCode", "SAVE_SETTLE_CARD");
        smsCodePresenter.onSummary(smsParams);

    }

    @Override
    public void showSuccess(String strjson) {
        // Shows the server message, returns RESULT_OK with an empty Intent to the caller, then
        // closes the screen.
        showError(strjson);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * 初始化验证码倒计时
     */
    public void initCountDown() {
        // Runs 60 seconds with a tick every second. Each tick disables the button and shows whole
        // seconds left by integer division: 42500 ms shows "42s". onFinish enables it again with
        // "重新获取".
        smsCountDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_getsmscode.setEnabled(false);
                long aa = millisUntilFinished / 1000;
                tv_getsmscode.setText(aa + "s");
                tv_getsmscode.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onFinish() {
                tv_getsmscode.setEnabled(true);
                tv_getsmscode.setText("重新获取");
                tv_getsmscode.setTextColor(getResources().getColor(R.color.white));
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise update tv_getsmscode after the activity is
        // destroyed.
        if (null != smsCountDown) {
            smsCountDown.cancel();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The unbraced nested if runs only on focus loss, and it warns without clearing or
        // blocking input.
        if (!hasFocus)
        if (BankCardValidator.getInstance().isInvalidIdCard(let_id_number.getEditContent())){
            showError("请输入有效的身份证号码");
        }
    }

    /**
     * 选择账户类型
     */
    private void showAccountTypePicker(final HorizontalItemView accountType) {
        // The list is cleared before both items are added, so repeated openings never stack
        // duplicate entries.
        accountTypeItems.clear();
        SelectItem dz = new SelectItem("对公", "1");
        SelectItem dg = new SelectItem("对私", "2");
        accountTypeItems.add(dz);
        accountTypeItems.add(dg);
        SelectPicker.with(mContext)
                .setData(accountTypeItems)
                .build()
                .show(accountType, new SelectPicker.OnItemPicked() {
                    @Override
                    public void onPicked(SelectItem str) {
                        // resetForm must run first because it sets the field accountType to
                        // publicType; the picked value is written after it. The parameter named
                        // accountType is the row view, so the field is reached through
                        // BindNewSettleCardAct.this.
                        resetForm();
                        String strName = str.getName();
                        String strValue = str.getValue();
                        accountType.setRightText(strName);
                        BindNewSettleCardAct.this.accountType = strValue;
                        accountType.getRightTv().setTag(strValue);
                        // Public mode hides the ID, bank row and phone, shows the typed bank field
                        // and makes the branch editable. Private mode reverses this and turns the
                        // branch into a tap-to-select row.
                        if ("1".equals(BindNewSettleCardAct.this.accountType)) { //对公
                            let_name.setLabel("开户名");
                            let_name.setHintText("请输入开户名称");
                            let_id_number.setVisibility(View.GONE);
                            hiv_open_bank.setVisibility(View.GONE);
                            let_open_phone.setVisibility(View.GONE);
                            letOpenBankPublic.setVisibility(View.VISIBLE);
                            iv_open_zh.setVisibility(View.GONE);
                            let_open_zh.setFocusableInTouchMode(true);
                            let_open_zh.setFocusable(true);
                            let_open_zh.setText("");
                            let_open_zh.setHint("请输入开户支行全称");
                        } else {//对私
                            let_name.setLabel("真实姓名");
                            let_name.setHintText("请输入真实姓名");
                            let_id_number.setVisibility(View.VISIBLE);
                            hiv_open_bank.setVisibility(View.VISIBLE);
                            let_open_phone.setVisibility(View.VISIBLE);
                            letOpenBankPublic.setVisibility(View.GONE);
                            iv_open_zh.setVisibility(View.VISIBLE);
                            let_open_zh.setFocusableInTouchMode(false);
                            let_open_zh.setFocusable(false);
                            let_open_zh.setText("");
                            let_open_zh.setHint("请选择");
                        }
                    }
                });
    }

    // Empties every input and the shared submit state so values from the old account type cannot
    // reach submitSettleCard. The displayed area and bank-row texts are not cleared here.
    private void resetForm() {
        let_name.setEditContent(""); //姓名
        let_id_number.setEditContent(""); //身份证号码
        let_card_no.setEditContent(""); //卡号
        letOpenBankPublic.setEditContent("");
        let_open_zh.setText(""); //开户支行
        let_open_phone.setEditContent(""); //开户手机号
        let_imagecode.setEditContent(""); //图形验证码
        let_smsCode.setEditContent(""); //短信验证码
        let_name.setEditContent("");
        accountName = "";
        idCardNo = "";
        cardNo = "";
        mobilePhone = "";
        accountProvince = "";
        accountCity = "";
        accountDistrict = "";
        accountType = publicType;
        bankName = "";
        cnapsNo = "";
        subBank = "";
    }

}
