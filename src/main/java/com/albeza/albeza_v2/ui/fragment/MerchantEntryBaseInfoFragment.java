/*
 * Shows a read-only page of one merchant entry's details and review result, with an edit action
 * when the review status allows it. newInstance packs the merchant record, product list, file
 * list, status and industry flag into the arguments. initData unpacks them, then bindViews looks
 * up the views, configures the review-opinion box and calls fillData to write each value into its
 * row. The edit button passes the same unpacked objects on to the edit screen, while onTouch and
 * isScrollable let the opinion box scroll inside the outer ScrollView.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo.DataBean.AcqMerInfoBean;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo.DataBean.ProductListBean;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MerchantEntryBaseInfoFragment extends BaseMvpFragment implements View.OnClickListener, View.OnTouchListener {
    //审核状态
    private LeftRightText verifyStatus;
    //审核意见
    private LabelEditText verifySuggestion;
    //进件日期
    private LeftRightText entryDate;
    //最近接间日期
    private LeftRightText editDate;
    //录入方式
    private LeftRightText inputType;
    //商户名称
    private LeftRightText merchantName;
    //经营范围
    private LeftRightText scopeBusiness;
    //经营地址
    private LeftRightText businessAddress;
    //法人姓名
    private LeftRightText legalPersonName;
    //法人身份证号码
    private LeftRightText legalPersonIdNumber;
    //法人身份证有效期
    private LeftRightText legalPersonValidDate;
    //帐户类型
    private LeftRightText accountType;
    //结算卡号
    private LeftRightText bankNumber;
    //开户名
    private LeftRightText openName;
    //开户银行
    private LeftRightText openBank;
    //开户地区
    private LeftRightText openAddress;
    //开户支行
    private LeftRightText branchBank;
    //联行号
    private LeftRightText interbankNumber;
    //营业执照名称
    private LeftRightText businessLicenceName;
    //营业执照编号
    private LeftRightText businessLicenseNo;
    //营业执照有效期
    private LeftRightText businessLicenseValidDate;

    private ScrollView scrollView;

    private Button editButton;

    //链接数据
    private AcqMerInfoBean merchantInfo;
    /**
     * Status string taken from the arguments. It alone decides whether the edit button shows and
     * works, separately from the status inside merchantInfo.
     */
    private String auditStatus;
    private String specialIndustry;
    private List<AcqMerFileInfoModel> fileInfoList;
    private List<ProductListBean> productList;

    /**
     * Every value goes into the argument bundle so initData can read it back by the same keys. The
     * key strings here, in initData and in onClick must stay in step.
     */
    public static MerchantEntryBaseInfoFragment newInstance(AcqMerInfoBean info,
                                                            List<ProductListBean> productlist,
                                                            String auditStatus,
                                                            List<AcqMerFileInfoModel> infoList, String specialIndustry) {
        MerchantEntryBaseInfoFragment pageFragment = new MerchantEntryBaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("audit_status", auditStatus);
        bundle.putString("specialIndustry", specialIndustry);
        bundle.putSerializable("AcqMerInfoModel", info);
        // The lists are cast to Serializable, so the List implementations passed in must be
        // serializable or the cast throws.
        bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) infoList);
        bundle.putSerializable("ProductList", (Serializable) productlist);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }


    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Relies on arguments set by newInstance. The two strings default to empty when absent,
        // while the objects come back null; fillData tolerates a null merchant record.
        merchantInfo = (AcqMerInfoBean) bundle.getSerializable("AcqMerInfoModel");
        auditStatus = bundle.getString("audit_status", "");
        specialIndustry = bundle.getString("specialIndustry", "");
        fileInfoList = (ArrayList<AcqMerFileInfoModel>) bundle.getSerializable("AcqMerFileInfoModelList");
        productList = (List<ProductListBean>) bundle.getSerializable("ProductList");
        // Views are bound only after the fields are filled, because bindViews reads auditStatus
        // and merchantInfo.
        bindViews();
    }

    private void bindViews() {
        verifyStatus = (LeftRightText) rootView.findViewById(R.id.lrt_verify_status);
        verifySuggestion = (LabelEditText) rootView.findViewById(R.id.lrt_verify_suggestion);
        scrollView = (ScrollView) rootView.findViewById(R.id.sv);
        // The opinion box is display-only: it takes up to 10000 characters and allows no long
        // press, selection, touch focus or key input. It keeps the touch listener so long text can
        // still be scrolled.
        verifySuggestion.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10000)});
        verifySuggestion.getEditText().setOnTouchListener(this);
        verifySuggestion.getEditText().setLongClickable(false);
        verifySuggestion.getEditText().setTextIsSelectable(false);
        verifySuggestion.getEditText().setFocusableInTouchMode(false);
        verifySuggestion.getEditText().setKeyListener(null);
        entryDate = (LeftRightText) rootView.findViewById(R.id.lrt_entry_date);
        editDate = (LeftRightText) rootView.findViewById(R.id.lrt_edit_date);
        inputType = (LeftRightText) rootView.findViewById(R.id.lrt_input_type);
        merchantName = (LeftRightText) rootView.findViewById(R.id.lrt_merchant_name);
        scopeBusiness = (LeftRightText) rootView.findViewById(R.id.lrt_scope_business);
        businessAddress = (LeftRightText) rootView.findViewById(R.id.lrt_business_address);
        legalPersonName = (LeftRightText) rootView.findViewById(R.id.lrt_legalperson_name);
        legalPersonIdNumber = (LeftRightText) rootView.findViewById(R.id.lrt_legalperson_idnumber);
        legalPersonValidDate = (LeftRightText) rootView.findViewById(R.id.lrt_legalperson_validitydate);
        accountType = (LeftRightText) rootView.findViewById(R.id.lrt_account_type);
        bankNumber = (LeftRightText) rootView.findViewById(R.id.lrt_bank_number);
        openName = (LeftRightText) rootView.findViewById(R.id.lrt_open_name);
        openBank = (LeftRightText) rootView.findViewById(R.id.lrt_open_bank);
        openAddress = (LeftRightText) rootView.findViewById(R.id.lrt_open_address);
        branchBank = (LeftRightText) rootView.findViewById(R.id.lrt_branch_bank);
        interbankNumber = (LeftRightText) rootView.findViewById(R.id.lrt_interbank_number);
        businessLicenceName = (LeftRightText) rootView.findViewById(R.id.lrt_businesslicence_name);
        businessLicenseNo = (LeftRightText) rootView.findViewById(R.id.lrt_businesslicence_no);
        businessLicenseValidDate = (LeftRightText) rootView.findViewById(R.id.lrt_businesslicence_validitydate);
        editButton = (Button) rootView.findViewById(R.id.btn_edit);
        editButton.setOnClickListener(this);
        // Only status "3" shows the edit button; onClick checks the same value again before
        // navigating.
        if (TextUtils.equals(auditStatus, "3")) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }

        fillData(merchantInfo);
    }

    /**
     * Returns without touching any row when no record was passed, leaving the layout's default
     * text.
     */
    private void fillData(AcqMerInfoBean info) {
        if (info == null) {
            return;
        }
        String[] verifyStatuss = context.getResources().getStringArray(R.array.verify_status);
        // This local shadows the field of the same name: here the status comes from the record
        // itself, not from the arguments.
        String auditStatus = String.valueOf(info.getAudit_status());
        // Maps the record status onto the verify_status array: "1" gives entry 0, "2" gives entry
        // 1 and any other value gives entry 2, so the array needs at least three entries.
        if (TextUtils.equals(auditStatus, "1")) {
            verifyStatus.setRightText(verifyStatuss[0]);
        } else if (TextUtils.equals(auditStatus, "2")) {
            verifyStatus.setRightText(verifyStatuss[1]);
        } else {
            verifyStatus.setRightText(verifyStatuss[2]);
        }
        // Opinions are shown only for statuses other than "1" and "2", and only when the text is
        // non-empty; otherwise the box is hidden.
        if (TextUtils.equals(auditStatus, "1")
                || TextUtils.equals(auditStatus, "2")) {
            verifySuggestion.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(info.getExamination_opinions())) {
                verifySuggestion.setVisibility(View.GONE);
            } else {
                verifySuggestion.setVisibility(View.VISIBLE);
                verifySuggestion.setEnabled(false);
                verifySuggestion.setEditContent(info.getExamination_opinions());
            }
        }
        entryDate.setRightText(info.getCreate_time());
        // The last-edit row is hidden entirely when the record has no update time, rather than
        // shown blank.
        if (TextUtils.isEmpty(info.getUpdate_time())) {
            editDate.setVisibility(View.GONE);
        } else {
            editDate.setVisibility(View.VISIBLE);
            editDate.setRightText(info.getUpdate_time());
        }
        String[] types = context.getResources().getStringArray(R.array.receivingmerchant_type);
        // Merchant type "1" maps to the first array entry and every other value to the second.
        // Account type below uses the same two-way split.
        if (TextUtils.equals(String.valueOf(info.getMerchant_type()), "1")) {
            inputType.setRightText(types[0]);
        } else {
            inputType.setRightText(types[1]);
        }
        merchantName.setRightText(info.getMerchant_name());
        // The two parts are joined with a dash, so first scope "A" and second scope "B" show as
        // "A-B"; the date ranges below use the same pattern.
        String scope = String.format("%s-%s", info.getOne_scope_name(), info.getTwo_scope_name());
        scopeBusiness.setRightText(scope);
        // Province, city, district and street are concatenated with no separator.
        String address = String.format("%s%s%s%s",
                info.getProvince(), info.getCity(), info.getDistrict(), info.getAddress());
        businessAddress.setRightText(address);

        legalPersonName.setRightText(info.getLegal_person());
        legalPersonIdNumber.setRightText(info.getLegal_person_id());
        String legalIdValidDate = String.format("%s-%s", info.getId_valid_start(), info.getId_valid_end());
        legalPersonValidDate.setRightText(legalIdValidDate);
        String[] accountTypes = context.getResources().getStringArray(R.array.account_type);
        if (TextUtils.equals(String.valueOf(info.getAccount_type()), "1")) {
            accountType.setRightText(accountTypes[0]);
        } else {
            accountType.setRightText(accountTypes[1]);
        }
        bankNumber.setRightText(info.getBank_no());
        openName.setRightText(info.getAccount_name());
        openBank.setRightText(info.getAccount_bank());
        String openAddr = String.format("%s%s%s",
                info.getAccount_province(), info.getAccount_city(), info.getAccount_district());
        openAddress.setRightText(openAddr);
        branchBank.setRightText(info.getBank_branch());
        interbankNumber.setRightText(info.getLine_number());
        businessLicenceName.setRightText(info.getCharter_name());
        businessLicenseNo.setRightText(info.getCharter_no());
        String licenseDate = String.format("%s-%s", info.getCharter_valid_start(), info.getCharter_valid_end());
        businessLicenseValidDate.setRightText(licenseDate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchantentrybaseinfo;
    }

    /**
     * Hides the keyboard and opens the edit route with flag "1". It hands over the same record,
     * file list and product list this page received, so the edit screen starts from the values
     * shown here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                if (TextUtils.equals(auditStatus, "3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("merchantEntryFlag", "1");
                    bundle.putString("specialIndustry", specialIndustry);
                    //详情的值用作修改的值
                    bundle.putSerializable("AcqMerInfoModel", merchantInfo);
                    bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) fileInfoList);
                    bundle.putSerializable("ProductList", (Serializable) productList);//产品
                    ActivityUtils.hideSoftKeyboard(getActivity());
                    goActivity("/home/path/EditReceivingmerchantEntry", bundle);
                }
                break;
        }
    }

    /**
     * While the opinion text can scroll, the parent is told not to intercept touches, so a drag
     * scrolls the text instead of the page. On ACTION_UP, interception is allowed again. Returning
     * false lets the edit text handle the event as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the opinion box's inner edit text has this listener registered, so events from any
        // other id fall through untouched.
        if (v.getId() == R.id.et_input) {
            if (isScrollable(verifySuggestion.getEditText())) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * max is the content height minus the visible text height. Example: content 600 and a view of
     * 300 with 20 padding top and bottom give a visible height of 260 and max 340; at scrollY 0
     * the check 0 < 339 returns true. When the content fits, max is zero or negative and the
     * result is false at scrollY 0.
     */
    private boolean isScrollable(EditText editText) {
        int scrollY = editText.getScrollY();//滚了多少个像素
        Layout layout = editText.getLayout();
        int height = layout.getHeight();//内容高度
        int ok = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();//可用高度
        int max = height - ok;
        if (max != 0) {
            if (scrollY > 0) {
                return true;
            } else if (scrollY < max - 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
