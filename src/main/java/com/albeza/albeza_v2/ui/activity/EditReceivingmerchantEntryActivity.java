/*
 * Collects a merchant entry form (entry type, business categories, business area, legal person and
 * ID dates, settlement account, business licence) and hands it on as one serialized bean to the
 * photo screen. When opened with merchantEntryFlag "1" or "2", it prefills the form from
 * serialized extras and keeps the server identifiers and stored hashes, so masked values can be
 * sent back unchanged. Each selector screen returns its choice through onActivityResult, keyed by
 * request code, and the injected presenters report lookups through showBankCnap, showOpenBankName
 * and showValidationResult. The account type decides which bank fields show and whether leaving
 * the card field starts an issuing-bank lookup, so updateAccountTypeView must run whenever that
 * type changes. The submit button runs validateInput first, then builds the bean from the widgets
 * and the cached fields.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.crypto.Md5Utils;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.BankCardValidator;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.DateCompareUtils;
import com.albeza.common.lib.utils.DatePickerUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.adapter.SpecialMerProductAdapter;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.contract.IdCardPresenter;
import com.albeza.albeza_v2.contract.IdCardView;
import com.albeza.albeza_v2.mvp.merchant.BankCnapPresenter;
import com.albeza.albeza_v2.mvp.merchant.BankCnapView;
import com.albeza.albeza_v2.mvp.merchant.OpenBankNamePresenter;
import com.albeza.albeza_v2.mvp.merchant.OpenBankNameView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen reached by its route path. The three presenters named in the binding are injected into
 * the annotated fields below and call back through the view interfaces this class implements.
 */
@PresenterBinding(value = {BankCnapPresenter.class, OpenBankNamePresenter.class, IdCardPresenter.class})
@Route(path = "/home/path/EditReceivingmerchantEntry")
public class EditReceivingmerchantEntryActivity extends BaseMvpActivity implements View.OnClickListener, View.OnFocusChangeListener, SpecialMerProductAdapter.OnProductItemListener, OpenBankNameView, BankCnapView, IdCardView {
    // Rows whose right-hand text shows a chosen label. For the entry type and account type rows,
    // the chosen code is kept as the tag of the right text view and read back on submit.
    private HorizontalItemView hivEntryType;
    private HorizontalItemView hivBusinessArea;
    private HorizontalItemView hivAccountType;
    private HorizontalItemView hivOpenArea;
    private HorizontalItemView hivBranchName;
    // An edit field despite its prefix. It is shown only for account type "2", where the interbank
    // number is typed by hand or filled from a picked branch.
    private LabelEditText hivInterbankNumber;
    private LabelEditText letMerchantName;
    private LabelEditText letBusinessAddress;
    private LabelEditText letLegalpersonName;
    private LabelEditText letLegalpersonIdnumber;
    private LabelEditText letBankcardNumber;
    private LabelEditText openAccount;
    private LabelEditText openBank;
    private LabelEditText letBusinesslicenseName;
    private LabelEditText letBusinesslicenseNo;
    private Button btIntoEntry;
    // Business area parts as last set by the city picker or the loaded bean. They are submitted as
    // they are, independent of the joined text shown in the row.
    private String province;
    private String city;
    private String district;
    // Account area parts. accountCity must be non-empty before a branch query, which then drops
    // its last character.
    private String accountProvince;
    private String accountCity;
    private String accountDistrict;
    // Branch results of the last lookup. showBankCnap clears and refills it each time, then passes
    // the whole list to the bank selector.
    private List<BankInfo> bankList = new ArrayList<>();
    private LinearLayout ilBusinessScope;
    // For each category input, the text holds the shown name and the tag holds the chosen code.
    // The second selector and the submitted bean both need that code.
    private EditText scope1;
    private EditText scope2;
    private LinearLayout ilIdnumberScope;
    // ID validity start and end dates, filled by the date pickers bound in eventOnClick.
    private EditText idnumberScope1;
    private EditText idnumberScope2;
    private LinearLayout ilBusinesslicenseScope;
    private EditText businesslicenseScope1;
    private EditText businesslicenseScope2;
    // Entry read from the extras when editing. Submit builds a fresh bean instead of changing this
    // one.
    private AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoBean;
    private AcqMerDetailInfo.DataBean merchantDetailData;
    private List<AcqMerDetailInfo.DataBean.ProductListBean> productList;
    private SpecialMerProductAdapter productAdapter;
    private CommonLinerRecyclerView listview;
    // Image records of an existing entry. They are passed on untouched to the next screen when
    // merchantEntryFlag is "1" or "2".
    private List<AcqMerFileInfoModel> fileInfoList;
    // Read from the extras with default "0". "1" or "2" makes this screen prefill from the extras,
    // send the entry number and image list on submit, and check the product choices.
    private String merchantEntryFlag;
    // Built in fillMerchantInfo with one item per product in the same order. An adapter position
    // therefore also indexes this list under request 107.
    private List<AcqMerDetailInfo.DataBean.ChangeBusinessInfo> changeBusinessInfoList;
    // Adapter position of the product whose replacement selector is open. Set in
    // showProductSelector and read back under request 107.
    private int mSelectPos;
    // Text after the dash in the chosen second-category name. It is emptied whenever the first
    // category changes and is sent with the bean.
    private String specialIndustry = "";
    private String intentFlag = "";
    // Account type code. "1" turns on card validation, branch checks and copying a picked branch's
    // cnaps number. "2" switches to a typed interbank number.
    private String accountTypeValue = "";
    // Hashes received with the loaded entry. They are always sent back; a new hash goes into the
    // up_ fields only when a fresh number was typed.
    private String legalPersonIdMd5 = "";
    private String bankNoMd5 = "";
    // A non-empty merchant number enables the product list and the change-business JSON on submit.
    // It is also passed to the branch query.
    private String merchantNo = "";
    // Entry number of the loaded entry. It is sent on submit only when editing, and it goes with
    // every branch query.
    private String acqIntoNo = "";
    private String acqMerStatus = "";

    // Filled by the presenter framework. The presenter answers through showBankCnap after onSale.
    @InjectPresenter
    private BankCnapPresenter bankCnapPresenter;
    // Answers checkBankCard through showOpenBankName.
    @InjectPresenter
    private OpenBankNamePresenter openBankNamePresenter;
    // Its result arrives in showValidationResult.
    @InjectPresenter
    private IdCardPresenter idCardPresenter;


    @Override
    protected int getContentView() {
        return R.layout.activity_edit_receivingmerchant_entry;
    }

    @Override
    protected void initData() {

    }

    // Finds every widget. Each scope group reuses the ids input_1 and input_2, so those inputs are
    // looked up inside their own layout and not in the whole screen.
    @Override
    protected void initView() {
        hivEntryType = (HorizontalItemView) getViewById(R.id.hiv_entry_type);
        hivBusinessArea = (HorizontalItemView) getViewById(R.id.hiv_business_area);
        hivAccountType = (HorizontalItemView) getViewById(R.id.hiv_account_type);
        hivOpenArea = (HorizontalItemView) getViewById(R.id.hiv_open_area);
        hivBranchName = (HorizontalItemView) getViewById(R.id.hiv_branch_name);
        hivInterbankNumber = (LabelEditText) getViewById(R.id.hiv_interbank_number);
        letMerchantName = (LabelEditText) getViewById(R.id.let_merchant_name);
        letBusinessAddress = (LabelEditText) getViewById(R.id.let_business_address);
        letLegalpersonName = (LabelEditText) getViewById(R.id.let_legalperson_name);
        letLegalpersonIdnumber = (LabelEditText) getViewById(R.id.let_legalperson_idnumber);
        letBankcardNumber = (LabelEditText) getViewById(R.id.let_bankcard_number);
        openAccount = (LabelEditText) getViewById(R.id.let_open_account);
        openBank = (LabelEditText) getViewById(R.id.let_open_bank);
        letBusinesslicenseName = (LabelEditText) getViewById(R.id.let_businesslicense_name);
        letBusinesslicenseNo = (LabelEditText) getViewById(R.id.let_businesslicense_no);

        ilBusinessScope = (LinearLayout) getViewById(R.id.il_business_scope);
        scope1 = (EditText) ilBusinessScope.findViewById(R.id.input_1);
        scope2 = (EditText) ilBusinessScope.findViewById(R.id.input_2);
        setScopeHints(scope1, scope2, "一级类目", "二级类目");

        ilIdnumberScope = (LinearLayout) getViewById(R.id.il_idnumber_scope);
        idnumberScope1 = (EditText) ilIdnumberScope.findViewById(R.id.input_1);
        idnumberScope2 = (EditText) ilIdnumberScope.findViewById(R.id.input_2);
        setScopeHints(idnumberScope1, idnumberScope2, "开始日期", "结束日期");

        ilBusinesslicenseScope = (LinearLayout) getViewById(R.id.il_businesslicense_scope);
        businesslicenseScope1 = (EditText) ilBusinesslicenseScope.findViewById(R.id.input_1);
        businesslicenseScope2 = (EditText) ilBusinesslicenseScope.findViewById(R.id.input_2);
        setScopeHints(businesslicenseScope1, businesslicenseScope2, "开始日期", "结束日期");

        btIntoEntry = (Button) getViewById(R.id.btn_into_entry);
        listview = (CommonLinerRecyclerView) findViewById(R.id.listview);
        // Nested scrolling is off, so the product list moves with the page instead of scrolling by
        // itself.
        listview.setNestedScrollingEnabled(false);
        // The adapter starts with no data. It is attached to the list only in fillMerchantInfo, so
        // a new entry shows no product rows.
        productAdapter = new SpecialMerProductAdapter(mContext, null, R.layout.item_special_mer_product_list, this);
    }

    // Besides wiring listeners, this reads the launch extras and prefills the form. All listeners
    // are therefore in place before any text is set.
    @Override
    protected void eventOnClick() {
        btIntoEntry.setOnClickListener(this);
        hivEntryType.setOnClickListener(this);
        hivAccountType.setOnClickListener(this);
        hivBusinessArea.setOnClickListener(this);
        hivOpenArea.setOnClickListener(this);
        hivInterbankNumber.setOnClickListener(this);
        hivBranchName.setOnClickListener(this);

        letLegalpersonName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the first focus on the name, when not a new entry, clears the name, ID
                // number and ID dates together. merchantEntryFlagDefault then stays false, so
                // later focus keeps what the user typed.
                if (hasFocus && !TextUtils.equals(merchantEntryFlag, "0") && merchantEntryFlagDefault) {
                    merchantEntryFlagDefault = false;
                    letLegalpersonIdnumber.clearText();
                    letLegalpersonName.clearText();
                    idnumberScope1.setText("");
                    idnumberScope2.setText("");
                }
            }
        });

        letLegalpersonIdnumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // A starred ID is the masked stored value and cannot be corrected in part.
                    // Focusing it therefore clears it, along with the name and dates, so the whole
                    // identity is entered again.
                    if (letLegalpersonIdnumber.getEditContent().contains("*")) {
                        letLegalpersonIdnumber.clearText();
                        letLegalpersonName.clearText();
                        idnumberScope1.setText("");
                        idnumberScope2.setText("");
                    }
                }
            }
        });

        // First-category picker under request 101. Its result resets the second category.
        scope1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("select_key", "1");
                goActivityForResult("/image/CommonSelectViewActivity2", bundle, 101);
            }
        });
        scope2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the first category's code, set under request 101 or by prefill.
                // Without both the name and this code, the second-level list is not requested.
                String sysValue = (String) scope1.getTag();
                if (!TextUtils.isEmpty(scope1.getText().toString().trim()) && !TextUtils.isEmpty(sysValue)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("select_key", "2");
                    bundle.putString("select_key_value", sysValue);
                    goActivityForResult("/image/CommonSelectViewActivity2", bundle, 102);
                } else {
                    showError("请选择一级类目！");
                }
            }
        });
        // The date inputs are not focusable in touch mode (see setScopeHints), so taps reach these
        // pickers rather than a keyboard.
        DatePickerUtils.bindDatePicker(mContext, idnumberScope1, 0);
        DatePickerUtils.bindDatePicker(mContext, idnumberScope2, 0);
        DatePickerUtils.bindDatePicker(mContext, businesslicenseScope1, 0);
        DatePickerUtils.bindDatePicker(mContext, businesslicenseScope2, 0);

        initAdapters();
        loadInitialData();
        // When there are no extras, the form stays blank and merchantEntryFlag keeps its default
        // of null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intentFlag = extras.getString("intent_flag", "");
            merchantEntryFlag = extras.getString("merchantEntryFlag", "0");
            specialIndustry = extras.getString("specialIndustry", "");
            acqMerStatus = extras.getString("acqMerStatus", "");
            if (TextUtils.equals(merchantEntryFlag, "1") || TextUtils.equals(merchantEntryFlag, "2")) {
                // When editing, the entry type stays changeable only if the launch flag is
                // initApplySpecialMer.
                if (!TextUtils.equals("initApplySpecialMer", intentFlag)) {
                    hivEntryType.setEnabled(false);
                }
                // The unchecked casts rely on the caller putting exactly these types under these
                // keys.
                acqMerInfoBean = (AcqMerDetailInfo.DataBean.AcqMerInfoBean) extras.getSerializable("AcqMerInfoModel");
                fileInfoList = (ArrayList) extras.getSerializable("AcqMerFileInfoModelList");
                productList = (List<AcqMerDetailInfo.DataBean.ProductListBean>) extras.getSerializable("ProductList");
                fillMerchantInfo(acqMerInfoBean, productList);
            }
        }

    }

    // Copies a loaded entry into the widgets and the cached fields. A null bean leaves the form
    // blank and the cached ids empty.
    private void fillMerchantInfo(AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoBean,
                                  List<AcqMerDetailInfo.DataBean.ProductListBean> productList) {
        if (acqMerInfoBean == null) {
            return;
        }
        acqIntoNo = acqMerInfoBean.getAcq_into_no();
        merchantNo = acqMerInfoBean.getMerchant_no();
        legalPersonIdMd5 = acqMerInfoBean.getLegal_person_id_md5();
        bankNoMd5 = acqMerInfoBean.getBank_no_md5();

        // Products are shown only for an entry that already has a merchant number and at least one
        // product.
        if (!TextUtils.isEmpty(merchantNo) && productList != null && !productList.isEmpty()) {
            productAdapter.setData(productList);
            listview.setAdapter(productAdapter);
            changeBusinessInfoList = new ArrayList<>();
            for (AcqMerDetailInfo.DataBean.ProductListBean productListBean : productList) {
                // Each item starts with the product's original id and current id. Request 107
                // later sets the new id at the same index.
                changeBusinessInfoList.add(new AcqMerDetailInfo.DataBean.ChangeBusinessInfo(productListBean.getBpId(),
                        productListBean.getCurrBpId()));
            }
        }

        // A merchant type of 1 picks the first label of the array and 2 the second. Any other
        // value blanks the row, so validation will ask for a choice.
        String[] merchantTypeKeys = getResources().getStringArray(R.array.receivingmerchant_type);
        if (TextUtils.equals(String.valueOf(acqMerInfoBean.getMerchant_type()), "1")) {
            hivEntryType.setRightText(merchantTypeKeys[0]);
            hivEntryType.getRightTv().setTag(String.valueOf(acqMerInfoBean.getMerchant_type()));
        } else if (TextUtils.equals(String.valueOf(acqMerInfoBean.getMerchant_type()), "2")) {
            hivEntryType.setRightText(merchantTypeKeys[1]);
            hivEntryType.getRightTv().setTag(String.valueOf(acqMerInfoBean.getMerchant_type()));
        } else {
            hivEntryType.setRightText("");
            hivEntryType.getRightTv().setTag("");
        }
        letMerchantName.setEditContent(acqMerInfoBean.getMerchant_name());

        scope1.setText(acqMerInfoBean.getOne_scope_name());
        scope1.setTag(acqMerInfoBean.getOne_scope());

        scope2.setText(acqMerInfoBean.getTwo_scope_name());
        scope2.setTag(acqMerInfoBean.getTwo_scope());

        province = acqMerInfoBean.getProvince();
        city = acqMerInfoBean.getCity();
        district = acqMerInfoBean.getDistrict();
        // This always joins three parts. An empty district gives "P-C-", whereas the picker would
        // show "P-C".
        hivBusinessArea.setRightText(String.format("%s-%s-%s", province, city, district));

        letBusinessAddress.setEditContent(acqMerInfoBean.getAddress());
        letLegalpersonName.setEditContent(acqMerInfoBean.getLegal_person());
        // Stored ID and card numbers may come masked with stars. The starred checks in focus,
        // submit and validation treat such text as unchanged.
        letLegalpersonIdnumber.setEditContent(acqMerInfoBean.getLegal_person_id());
        idnumberScope1.setText(acqMerInfoBean.getId_valid_start());
        idnumberScope2.setText(acqMerInfoBean.getId_valid_end());

        // The account type is turned into text both for the row label and for accountTypeValue,
        // which later checks depend on.
        String accountName = String.valueOf(acqMerInfoBean.getAccount_type());
        accountTypeValue = accountName;
        String[] accountTypeKeys = getResources().getStringArray(R.array.account_type);

        if (TextUtils.equals(accountName, "1")) {
            hivAccountType.setRightText(accountTypeKeys[0]);
            hivAccountType.getRightTv().setTag(accountName);
        } else if (TextUtils.equals(accountName, "2")) {
            hivAccountType.setRightText(accountTypeKeys[1]);
            hivAccountType.getRightTv().setTag(accountName);
        } else {
            hivAccountType.setRightText("");
            hivAccountType.getRightTv().setTag("");
        }
        // Runs after the account row is set, so the visible bank fields match the loaded type.
        updateAccountTypeView(accountName);

        letBankcardNumber.setEditContent(acqMerInfoBean.getBank_no());
        openAccount.setEditContent(acqMerInfoBean.getAccount_name());
        openBank.setEditContent(acqMerInfoBean.getAccount_bank());
        accountProvince = acqMerInfoBean.getAccount_province();
        accountCity = acqMerInfoBean.getAccount_city();
        accountDistrict = acqMerInfoBean.getAccount_district();
        // Like the business area, this always joins three parts, whatever the district holds.
        hivOpenArea.setRightText(String.format("%s-%s-%s", accountProvince, accountCity, accountDistrict));
        hivBranchName.setRightText(acqMerInfoBean.getBank_branch());
        hivInterbankNumber.setEditContent(acqMerInfoBean.getLine_number());
        letBusinesslicenseName.setEditContent(acqMerInfoBean.getCharter_name());
        letBusinesslicenseNo.setEditContent(acqMerInfoBean.getCharter_no());

        businesslicenseScope1.setText(acqMerInfoBean.getCharter_valid_start());
        businesslicenseScope2.setText(acqMerInfoBean.getCharter_valid_end());
    }

    /**
     * 设置提示文本
     *
     * @param scope1 第一个输入框
     * @param scope2 第二个输入框
     * @param hints  两个输入框的提示文本
     */
    private void setScopeHints(EditText scope1, EditText scope2, String... hints) {
        // hints[0] and hints[1] go to the two inputs, so callers pass at least two. Turning off
        // focus in touch mode keeps the keyboard away, so taps reach the click listeners or date
        // pickers.
        scope1.setBackgroundColor(getResources().getColor(R.color.white));
        scope1.setHint(hints[0]);
        scope1.setFocusableInTouchMode(false);
        scope2.setBackgroundColor(getResources().getColor(R.color.white));
        scope2.setHint(hints[1]);
        scope2.setFocusableInTouchMode(false);
    }


    @Override
    public void onClick(View v) {
        // One handler for the submit button and every selectable row. Each case either opens a
        // selector or picker, or starts a lookup.
        switch (v.getId()) {
            case R.id.btn_into_entry:
                // validateInput shows its own message, so a failure just stops here.
                if (!validateInput()) {
                    return;
                }
                // A fresh bean, not the prefilled field. Every value sent comes from the current
                // widgets or the cached state.
                AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoBean = new AcqMerDetailInfo.DataBean.AcqMerInfoBean();
                acqMerInfoBean.setMerchant_type((String)
                        hivEntryType.getRightTv().getTag());
                acqMerInfoBean.setMerchant_name(letMerchantName.getEditContent());
                acqMerInfoBean.setLegal_person(letLegalpersonName.getEditContent());
                acqMerInfoBean.setLegal_person_id(letLegalpersonIdnumber.getEditContent());
                // The original ID hash is always sent. A starred ID leaves up_legal_person_id_md5
                // empty, while a typed full number sends its MD5 there, with the number itself.
                acqMerInfoBean.setLegal_person_id_md5(legalPersonIdMd5);

                if (letLegalpersonIdnumber.getEditContent().contains("*")) {//身份证号未修改时不传新的md5值；修改后同时传md5值及实际编辑值
                    acqMerInfoBean.setUp_legal_person_id_md5("");
                } else {
                    acqMerInfoBean.setUp_legal_person_id_md5(Md5Utils.md5(letLegalpersonIdnumber.getEditContent()));
                    acqMerInfoBean.setLegal_person_id(letLegalpersonIdnumber.getEditContent());
                }
                acqMerInfoBean.setId_valid_start(idnumberScope1.getText().toString().trim());
                acqMerInfoBean.setId_valid_end(idnumberScope2.getText().toString().trim());
                acqMerInfoBean.setProvince(province);
                acqMerInfoBean.setCity(city);
                acqMerInfoBean.setDistrict(district);
                acqMerInfoBean.setAddress(letBusinessAddress.getEditContent());
                // Codes come from the tags set by prefill or by requests 101 and 102. The shown
                // names are sent separately.
                acqMerInfoBean.setOne_scope((String) scope1.getTag());
                acqMerInfoBean.setOne_scope_name(scope1.getText().toString().trim());
                acqMerInfoBean.setTwo_scope((String) scope2.getTag());
                acqMerInfoBean.setSpecialIndustry(specialIndustry);
                acqMerInfoBean.setTwo_scope_name(scope2.getText().toString().trim());
                acqMerInfoBean.setCharter_name(letBusinesslicenseName.getEditContent());
                acqMerInfoBean.setCharter_no(letBusinesslicenseNo.getEditContent());
                acqMerInfoBean.setCharter_valid_start(businesslicenseScope1.getText().toString().trim());
                acqMerInfoBean.setCharter_valid_end(businesslicenseScope2.getText().toString().trim());
                // The account type code is the tag set by prefill or under request 106.
                // validateInput has already rejected an empty row.
                acqMerInfoBean.setAccount_type((String) hivAccountType.getRightTv().getTag());
                acqMerInfoBean.setBank_no(letBankcardNumber.getEditContent());
                // The card follows the same rule as the ID: the stored hash is always sent, and a
                // new hash only for an unmasked number.
                acqMerInfoBean.setBank_no_md5(bankNoMd5);

                if (letBankcardNumber.getEditContent().contains("*")) {//银行卡号未修改时不传新的md5值；修改后同时传md5值及实际编辑值
                    acqMerInfoBean.setUp_bank_no_md5("");
                } else {
                    acqMerInfoBean.setUp_bank_no_md5(Md5Utils.md5(letBankcardNumber.getEditContent()));
                    acqMerInfoBean.setBank_no(letBankcardNumber.getEditContent());
                }

                acqMerInfoBean.setAccount_name(openAccount.getEditContent());
                acqMerInfoBean.setAccount_bank(openBank.getEditContent());
                acqMerInfoBean.setAccount_province(accountProvince);
                acqMerInfoBean.setAccount_city(accountCity);
                acqMerInfoBean.setAccount_district(accountDistrict);
                acqMerInfoBean.setBank_branch(hivBranchName.getRightText());
                acqMerInfoBean.setLine_number(hivInterbankNumber.getEditContent());
                if (TextUtils.equals(merchantEntryFlag, "1") || TextUtils.equals(merchantEntryFlag, "2")) {
                    acqMerInfoBean.setAcq_into_no(acqIntoNo);//编辑已有进件时带上进件编号
                }
                acqMerInfoBean.setAgent_no(UserManager.getInstance().getAgentNo());//服务商编号
                acqMerInfoBean.setOne_agent_no(UserManager.getInstance().getOneAgentNo());//一级代理商编号
                // With a merchant number, the product changes are sent as JSON of the form
                // {"changeBusinessInfo":[...]}, one item per product.
                if (!TextUtils.isEmpty(merchantNo)) {
                    Map<String, List<AcqMerDetailInfo.DataBean.ChangeBusinessInfo>> map = new HashMap<>();
                    map.put("changeBusinessInfo", changeBusinessInfoList);
                    acqMerInfoBean.setChange_mer_business_info(new Gson().toJson(map));
                }
                acqMerInfoBean.setMerchant_no(merchantNo);

                // Passes the flag, the bean and the status on, so the photo screen knows whether
                // it is editing an existing entry.
                Bundle bundle = new Bundle();
                bundle.putString("merchantEntryFlag", merchantEntryFlag);
                bundle.putSerializable("AcqMerInfoModel", acqMerInfoBean);
                bundle.putString("intent_flag", intentFlag);
                if (TextUtils.equals(merchantEntryFlag, "1") || TextUtils.equals(merchantEntryFlag, "2")) {
                    bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) fileInfoList);//编辑已有进件时把之前的影像数据传递过去
                }
                bundle.putString("acqMerStatus", acqMerStatus);

                // The keyboard is hidden before leaving, so it does not stay open over the next
                // screen.
                ActivityUtils.hideSoftKeyboard(this);
                goActivity("/merchant/EditNaturalPhotosActivity", bundle);
                break;
            case R.id.hiv_interbank_number:
                // Opens a web page for looking up interbank numbers. Nothing is returned here, so
                // the number is then typed into the field.
                Bundle bundleIntebank = new Bundle();
                bundleIntebank.putString("title", "联行行号查询");
                bundleIntebank.putString("intent_flag", "canps_query");
                bundleIntebank.putString("canps_query", "canps_query");
                goActivity("/config/path/WebViewActivity", bundleIntebank);
                break;
            case R.id.hiv_entry_type:
                // Labels and codes come from parallel string arrays. The selector returns the
                // chosen pair as sys_Name and sys_Value under request 105.
                Bundle bundle1 = new Bundle();
                String[] keys1 = getResources().getStringArray(R.array.receivingmerchant_type);
                String[] values1 = getResources().getStringArray(R.array.receivingmerchant_type_value);
                bundle1.putStringArray("select_key", keys1);
                bundle1.putStringArray("select_key_value", values1);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle1, 105);
                break;
            case R.id.hiv_account_type:
                // Same selector for the account type. Its result under request 106 may clear the
                // bank fields.
                Bundle bundle2 = new Bundle();
                String[] keys2 = getResources().getStringArray(R.array.account_type);
                String[] values2 = getResources().getStringArray(R.array.account_type_value);
                bundle2.putStringArray("select_key", keys2);
                bundle2.putStringArray("select_key_value", values2);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle2, 106);
                break;
            case R.id.hiv_business_area:
                ActivityUtils.hideSoftKeyboard(this);
                // The callback stores all three parts and shows two or three of them. For example,
                // province P, city C and an empty district show "P-C".
                DateUtils.showCityPicker(mContext, new DateUtils.CitySelectListener() {
                    @Override
                    public void onCitySelect(String provinceName, String cityName, String countryName) {
                        province = provinceName;
                        city = cityName;
                        district = countryName;
                        String area;
                        if (TextUtils.isEmpty(countryName)) {
                            area = String.format("%s-%s", province, city);
                        } else {
                            area = String.format("%s-%s-%s", province, city, countryName);
                        }
                        hivBusinessArea.setRightText(area);
                    }
                });
                break;
            case R.id.hiv_open_area:
                ActivityUtils.hideSoftKeyboard(this);
                // A new account area also clears the branch, since the branch list is queried by
                // city.
                DateUtils.showCityPicker(mContext, new DateUtils.CitySelectListener() {
                    @Override
                    public void onCitySelect(String provinceName, String cityName, String countryName) {
                        accountProvince = provinceName;
                        accountCity = cityName;
                        accountDistrict = countryName;
                        String area;
                        if (TextUtils.isEmpty(countryName)) {
                            area = String.format("%s-%s", provinceName, cityName);
                        } else {
                            area = String.format("%s-%s-%s", provinceName, cityName, countryName);
                        }
                        hivOpenArea.setRightText(area);
                        hivBranchName.setRightText("");
                    }
                });
                break;
            case R.id.hiv_branch_name:
                //获取银行卡号
                String cardNo = letBankcardNumber.getEditContent();
                if (!cardNo.contains("*")) {//判断银行卡号是否是一个完整的卡号
                    if (!BankCardValidator.getInstance().isBankCardValid(cardNo)) {
                        showError("请输入有效的银行卡号");
                        return;
                    }
                }
                // The city must be chosen before querying, which also protects the substring in
                // queryBankBranch from an empty value.
                if (TextUtils.isEmpty(accountCity)) {
                    showError("请选择开户行地区");
                    return;
                } else {
                    queryBankBranch(cardNo, accountCity);
                }
                break;

        }
    }

    /**
     * 去查询银行支行
     *
     * @param cardNo      银行卡号
     * @param accountCity 开户行所在城市
     */
    private void queryBankBranch(String cardNo, String accountCity) {
        //去掉城市名称的最后一个字符
        accountCity = accountCity.substring(0, accountCity.length() - 1);
        // The input flag defaults to "1" and becomes "0" when the card number is still the masked
        // stored one.
        String cardNoInput = "1";//选择银行卡，输入标示  1 ：输入 0： 未输入
        if (letBankcardNumber.getEditContent().contains("*")) {
            cardNoInput = "0";
        }
        // Results come back through showBankCnap, which opens the branch selector.
        bankCnapPresenter.onSale(accountCity, cardNo, cardNoInput, merchantNo, acqIntoNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No returned data means nothing was chosen. Every branch below depends on it, and
        // resultCode is not checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Branch picked from the list that showBankCnap sent under request 100.
            case 100://选择支行
                BankInfo bankInfo2 = (BankInfo) data.getSerializableExtra("TAG");
                if (bankInfo2 != null) {
                    String bank_name = bankInfo2.getBank_name();
                    String cnaps_no = bankInfo2.getCnaps_no();
                    hivBranchName.setRightText(bank_name);
                    // The cnaps number is copied into the interbank field only for account type
                    // "1".
                    if (TextUtils.equals("1", accountTypeValue)) {
                        hivInterbankNumber.setEditContent(cnaps_no);
                    }
                }
                break;
            // A new first category invalidates the second, so its name, code and specialIndustry
            // are cleared.
            case 101:
                String name1 = data.getStringExtra("sys_Name");
                String value1 = data.getStringExtra("sys_Value");
                scope1.setText(name1);
                scope1.setTag(value1);
                specialIndustry = "";
                scope2.setText("");
                scope2.setTag("");
                break;
            case 102:
                String name2 = data.getStringExtra("sys_Name");
                String value2 = data.getStringExtra("sys_Value");
                // For example, "Food-X" shows "Food" and stores "X" as specialIndustry. A name
                // with no dash shows whole and empties specialIndustry.
                String[] split = name2.split("-");
                if (split.length > 1) {
                    specialIndustry = split[1];
                } else {
                    specialIndustry = "";
                }
                scope2.setText(split[0]);
                scope2.setTag(value2);
                break;
            case 105:
                String name = data.getStringExtra("sys_Name");
                String value = data.getStringExtra("sys_Value");
                hivEntryType.setRightText(name);
                hivEntryType.getRightTv().setTag(value);
                break;
            case 106:
                String name3 = data.getStringExtra("sys_Name");
                accountTypeValue = data.getStringExtra("sys_Value");
                // A different type clears the card, account name, bank, area, branch and interbank
                // number, which belonged to the old type. Picking the same label again keeps them.
                if (!TextUtils.equals(hivAccountType.getRightText(), name3)) {
                    letBankcardNumber.clearText();
                    openAccount.clearText();
                    openBank.clearText();
                    hivOpenArea.setRightText("");
                    hivBranchName.setRightText("");
                    hivInterbankNumber.setEditContent("");
                }
                hivAccountType.setRightText(name3);
                hivAccountType.getRightTv().setTag(accountTypeValue);
                // Resets field visibility and the card listener for the new type.
                updateAccountTypeView(accountTypeValue);
                break;
            case 107:
                String name5 = data.getStringExtra("sys_Name");
                String value5 = data.getStringExtra("sys_Value");
                // mSelectPos was set in showProductSelector. The same index updates
                // changeBusinessInfoList, which fillMerchantInfo built in product order.
                AcqMerDetailInfo.DataBean.ProductListBean bean = productAdapter.getData().get(mSelectPos);
                bean.setCurrBpName(name5);
                bean.setCurrBpId(value5);
                productAdapter.notifyDataSetChanged();
                changeBusinessInfoList.get(mSelectPos).setNewBpId(value5);
                break;
        }

    }

    /**
     * @param accountType 开户账户类型
     */
    private void updateAccountTypeView(@NonNull String accountType) {
        // Type "2" shows the typed interbank number and an editable bank name, and stops the card
        // lookup on blur. Any other value, empty included, uses branch selection with the bank
        // name filled from the card lookup.
        if (TextUtils.equals(accountType, "2")) {
            hivBranchName.setVisibility(View.GONE);//设置所属支行不可见
            hivInterbankNumber.setVisibility(View.VISIBLE);//设置联行行号可见
            openBank.setHintText("请输入开户行全称");
            openBank.setEnableEdit(true);//开户银行编辑放开
            letBankcardNumber.getEditText().setOnFocusChangeListener(null);//取消银行卡输入框的焦点监听
        } else {
            hivInterbankNumber.setVisibility(View.GONE);//设置联行行号不可见
            hivBranchName.setVisibility(View.VISIBLE);//设置所属支行可见
            openBank.setHintText(getString(R.string.auto_hint));
            openBank.setEnableEdit(false);//开户银行不可编辑
            letBankcardNumber.getEditText().setOnFocusChangeListener(this);//给银行卡输入框设置焦点监听
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Attached only to the card input, and only for accounts other than type "2". Leaving with
        // a valid number asks for the issuing bank; an invalid one only shows the error.
        if (!hasFocus) {
            String cardNo = letBankcardNumber.getEditContent();
            if (!BankCardValidator.getInstance().isBankCardValid(cardNo)) {
                showError("请输入有效的银行卡号");
                return;
            }
            checkBankCard(cardNo);
        } else {//进入重置
            String cardNo = letBankcardNumber.getEditContent();
            // Entering a starred card number clears it, so a full number must be typed.
            if (cardNo.contains("*")) {
                letBankcardNumber.clearText();
            }
        }
    }

    /**
     * 检查银行卡并设置所属发卡行
     *
     * @param cardNo 银行卡号
     */
    private void checkBankCard(String cardNo) {
        // The presenter answers through showOpenBankName.
        openBankNamePresenter.onNotice(cardNo);
    }

    @Override
    public void showBankCnap(BankAndCnapInfo.DataBean data) {
        // The list is cleared first, so a lookup with no results leaves it empty and opens no
        // selector.
        bankList.clear();
        List<BankAndCnapInfo.DataBean.ObjectMapBean> objectMap = data.getObjectMap();
        if (objectMap.isEmpty()) {
            return;
        }
        for (int i = 0; i < objectMap.size(); i++) {
            BankAndCnapInfo.DataBean.ObjectMapBean objectMapBean = objectMap.get(i);
            // Each result becomes a BankInfo holding the bank name and its cnaps number as text.
            // The selector returns one under request 100.
            BankInfo bankInfo = new BankInfo(objectMapBean.getBank_name(), String.valueOf(objectMapBean.getCnaps_no()));
            bankList.add(bankInfo);
        }
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("list", (Serializable) bankList);
        goActivityForResult("/bank/SelectBankActivity", bundle1, 100);
    }

    @Override
    public void showOpenBankName(String openBankName) {
        // A new issuing bank makes the chosen area and branch stale, so both are cleared.
        openBank.setEditContent(openBankName);
        hivOpenArea.setRightText("");
        hivBranchName.setRightText("");
    }

    // Starts true and becomes false on the first qualifying focus of the name field.
    private boolean merchantEntryFlagDefault = true;

    @Override
    public void showValidationResult(boolean valid) {
        // Shows the raw boolean as a toast.
        ToastUtils.show(valid + "");
    }

    /**
     * 验证输入合法性
     */
    private boolean validateInput() {
        // Checks run top to bottom and stop at the first failure, showing its message. Row texts
        // equal to their hint text count as no choice.
        String title = hivEntryType.getRightText();
        if (TextUtils.isEmpty(title) || TextUtils.equals("请选择收单商户进件类型", title)) {
            showError("请选择进件类型");
            return false;
        }

        // Outside new entries, every product row must have a current product id. This is the value
        // request 107 sets.
        if (!TextUtils.equals(merchantEntryFlag, "0") && productAdapter.getData() != null && !productAdapter.getData().isEmpty()) {
            for (AcqMerDetailInfo.DataBean.ProductListBean productListBean : productAdapter.getData()) {
                if (TextUtils.isEmpty(productListBean.getCurrBpId())) {
                    showError("请选择更改的业务产品");
                    return false;
                }
            }
        }

        String merchantOne = scope1.getText().toString().trim();
        if (TextUtils.isEmpty(merchantOne)) {
            showError("请选择一级类目");
            return false;
        }

        String merchantTwo = scope2.getText().toString().trim();
        if (TextUtils.isEmpty(merchantTwo)) {
            showError("请选择二级级类目");
            return false;
        }

        String area = hivBusinessArea.getRightText();
        if (TextUtils.isEmpty(area) || TextUtils.equals("请选择省市区", area)) {
            showError("请选择经营地区");
            return false;
        }

        String address = letBusinessAddress.getEditContent();
        if (TextUtils.isEmpty(address)) {
            showError("请输入详细地址");
            return false;
        }

        String legal_person = letLegalpersonName.getEditContent();
        // The name must be 1 to 10 characters, each from the common CJK ideograph range, a letter
        // or an underscore.
        if (TextUtils.isEmpty(legal_person)
                || !RegexUtils.matches(legal_person, "[\u4e00-\u9fa5_a-zA-Z]{1,10}")) {
            showError("请填写有效的法人姓名");
            return false;
        }

        String idName = letLegalpersonIdnumber.getEditContent();
        if (!idName.contains("*")) {//如果为未编辑过得原始数据，则不进行规则校验;
            if (BankCardValidator.getInstance().isInvalidIdCard(idName)) {
                showError("请填写有效的身份证号");
                return false;
            }
        }

        // Both ID dates are required before they are compared.
        String idIndate1 = idnumberScope1.getText().toString().trim();
        if (TextUtils.isEmpty(idIndate1)) {
            showError("身份证有效期不能为空");
            return false;
        }

        String idIndate2 = idnumberScope2.getText().toString().trim();
        if (TextUtils.isEmpty(idIndate2)) {
            showError("身份证有效期不能为空");
            return false;
        }

        // Only a compare result of -1 passes. Any other result rejects the dates.
        int i = DateCompareUtils.compare(idIndate1, idIndate2);
        if (i != -1) {
            showError("请填写有效的身份证有效期");
            return false;
        }

        String accountName = hivAccountType.getRightText();
        if (TextUtils.isEmpty(accountName) || TextUtils.equals("请选择账户类型", accountName)) {
            showError("请选择账户类型");
            return false;
        }

        // For type "1", only an unmasked card is checked for validity. For other types the card
        // only has to be non-empty.
        if (TextUtils.equals("1", accountTypeValue)) {
            String editContent = letBankcardNumber.getEditContent();
            if (!editContent.contains("*")) {//银行卡号已编辑
                if (!BankCardValidator.getInstance().isBankCardValid(letBankcardNumber.getEditContent())) {
                    showError("请输入有效的银行卡号");
                    return false;
                }
            }
        } else {
            if (TextUtils.isEmpty(letBankcardNumber.getEditContent())) {
                showError("请输入有效的银行卡号");
                return false;
            }
        }

        String account_name = openAccount.getEditContent();
        if (TextUtils.isEmpty(account_name)) {
            showError("请输入开户名称");
            return false;
        }

        // The account name must hold only letters, digits and CJK characters. Matching the
        // letters-or-digits pattern as well rejects it with the same message.
        if (!RegexUtils.matches(openAccount.getEditContent(), "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$")) {
            showError(mContext.getResources().getString(R.string.mer_name_rex));
            return false;
        } else {
            //验证规则
            if (RegexUtils.matches(openAccount.getEditContent(), "^([A-Za-z]+)|([0-9]+)$")) {
                showError(mContext.getResources().getString(R.string.mer_name_rex));
                return false;
            }
        }

        String openBank_account = hivOpenArea.getRightText();
        if (TextUtils.isEmpty(openBank_account) || TextUtils.equals("请选择开户地区", openBank_account)) {
            showError("请选择开户地区");
            return false;
        }

        String openBank_name = openBank.getEditContent();
        if (TextUtils.isEmpty(openBank_name)) {
            showError("请输入开户银行");
            return false;
        }

        // The branch is required only for type "1" while its row is shown.
        if (TextUtils.equals("1", accountTypeValue) && hivBranchName.getVisibility() == View.VISIBLE) {
            String branchName = hivBranchName.getRightText();
            if (TextUtils.isEmpty(branchName) || TextUtils.equals(branchName, "请选择所属支行")) {
                showError("请选择所属支行");
                return false;
            }
        }
        String businessLicenseName = letBusinesslicenseName.getEditContent();
        if (TextUtils.isEmpty(businessLicenseName)) {
            showError("请输入营业执照名称");
            return false;
        }

        String businessLicenseNo = letBusinesslicenseNo.getEditContent();
        if (TextUtils.isEmpty(businessLicenseNo)) {
            showError("请输入营业执照编号");
            return false;
        }

        String businesslicenseScope_1 = businesslicenseScope1.getText().toString().trim();
        if (TextUtils.isEmpty(businesslicenseScope_1)) {
            showError("请选择营业执照有效期");
            return false;
        }

        String businesslicenseScope_2 = businesslicenseScope2.getText().toString().trim();
        if (TextUtils.isEmpty(businesslicenseScope_2)) {
            showError("请选择营业执照有效期");
            return false;
        }
        // The licence dates follow the same -1 rule as the ID dates.
        int businesslicenseScopeResult = DateCompareUtils.compare(businesslicenseScope_1, businesslicenseScope_2);
        if (businesslicenseScopeResult != -1) {
            showError("请填写有效的营业执照有效期");
            return false;
        }
        return true;
    }

    @Override
    public void showProductSelector(int pos, List<AcqMerDetailInfo.DataBean.ProductListBean.CanReplaceBpListBean> canReplaceBpList) {
        // Keeps pos for request 107. The replacement list becomes parallel name and id arrays,
        // where index i of each comes from the same item.
        mSelectPos = pos;
        bundle = new Bundle();
        String[] keys1 = new String[canReplaceBpList.size()];
        String[] values1 = new String[canReplaceBpList.size()];
        for (int i = 0; i < canReplaceBpList.size(); i++) {
            keys1[i] = canReplaceBpList.get(i).getBpName();
            values1[i] = canReplaceBpList.get(i).getBpId();
        }
        bundle.putStringArray("select_key", keys1);
        bundle.putStringArray("select_key_value", values1);
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 107);
    }

    private void initAdapters() {

    }

    private void loadInitialData() {

    }

    @Override
    protected String setTitle() {
        return "特约商户进件";
    }
}
