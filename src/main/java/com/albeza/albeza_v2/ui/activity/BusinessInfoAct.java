/*
 * Screen for the business-info step of a merchant form: merchant name, area, address, merchant
 * category and industry (MCC). initData restores earlier input from SpUtils under KEY_MER_INFO and
 * builds the category and industry choice lists from the cached mer_type list; showMccList can
 * also add categories and rebuild the lists. Category and industry are picked in
 * CommonSelectViewActivity under request codes 100 and 101, and onActivityResult keeps both the
 * shown name and the key. saveInfo writes everything back to storage and sets a completion status
 * as the result. The next button validates, saves and opens SettleInfoAct; the back button saves
 * without validating.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.TextCheckUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.AcqMerMccInfo;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.mvp.merchant.MccPresenter;
import com.albeza.albeza_v2.mvp.merchant.MccView;
import com.albeza.albeza_v2.utils.CompleteStatusManager;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经营信息
 */
@Route(path = "/CompleteDataAct/BusinessInfoAct")
@PresenterBinding(MccPresenter.class)
public class BusinessInfoAct extends BaseMvpActivity implements View.OnClickListener, MccView {
    @BindView(R.id.let_merName)
    LabelEditText let_merName; // 商户名称
    @BindView(R.id.hiv_area)
    HorizontalItemView hiv_area;// 地区
    @BindView(R.id.let_addDetail)
    LabelEditText let_addDetail;// 经营地址
    @BindView(R.id.hiv_businessType)
    HorizontalItemView hiv_businessType;// 商户类别
    @BindView(R.id.hiv_industryType)
    HorizontalItemView hiv_industryType;// 所属行业
    @BindView(R.id.btn_next)
    Button btn_next;// 下一步

    @InjectPresenter
    private MccPresenter presenter;

    private String merchantName;// 商户名称
    private String area;// 地区
    private String address;// 地址
    private String businessTypeStr;// 类别
    /**
     * Category key (sysValue). It is the lookup key into mccTypeMap and is what the next button
     * checks, not businessTypeStr.
     */
    private String businessType;// 类别key
    private String industryTypeStr;// 行业
    private String industryType;// 行业key
    private InsertMerParams.MerInfo merInfo;// 商户基础信息

    /**
     * Category list, loaded from the mer_type cache or appended to by showMccList.
     * buildMerTypeData derives the arrays and the map below from it.
     */
    private List<ServiceInfo.DataBean.MerTypeBean> merTypeList = new ArrayList<>();
    private List<ServiceInfo.DataBean.MerTypeBean.MerMccTypeBean> mccTypeList = new ArrayList<>();// 二级行业列表
    /**
     * Maps a category's sysValue to its industry list. buildMerTypeData fills it and nothing
     * clears it, so a later build overwrites repeated keys and keeps the rest.
     */
    private Map<String, List<ServiceInfo.DataBean.MerTypeBean.MerMccTypeBean>> mccTypeMap = new HashMap<>();// 行业集合

    /**
     * Parallel arrays: merTypeNames[i] is the text shown and merTypeValues[i] is the key returned
     * for the same row. Both stay empty until buildMerTypeData runs, and until then the category
     * row does nothing.
     */
    private String[] merTypeNames = new String[]{};// 商户类别列表
    private String[] merTypeValues = new String[]{};
    // 选择行业
    private String[] mccNames;
    private String[] mccValues;
    private String opeType;// 商户操作类型:update_merchant、insert_merchant

    @Override
    protected int getContentView() {
        return R.layout.activity_business_information;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected String setTitle() {
        return "经营信息";
    }

    @Override
    protected void eventOnClick() {
        mBack.setOnClickListener(this);
        hiv_area.setOnClickListener(this);
        hiv_businessType.setOnClickListener(this);
        hiv_industryType.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 商户操作类型:update_merchant(修改商户)/insert_merchant(新建审核)
        opeType = SpUtils.getString("merchant_ope_type", "insert_merchant");
        // When an existing merchant is being edited, the name, category and industry are locked;
        // area and address stay editable.
        if ("update_merchant".equals(opeType)) {// 商户修改不允许修改
            let_merName.setEnableEdit(false);
            hiv_industryType.setEnabled(false);
            hiv_businessType.setEnabled(false);
        }
        // 读取本地存储的商户信息对象
        merInfo = (InsertMerParams.MerInfo) SpUtils.getObject("KEY_MER_INFO");
        // Restores both the keys and the display strings, but only the display strings go into the
        // views. The keys stay in fields for validation and saving.
        if (null != merInfo) {
            merchantName = merInfo.getMerchantName();
            area = merInfo.getArea();
            address = merInfo.getAddress();
            businessType = merInfo.getBusinessType();
            businessTypeStr = merInfo.getBusinessTypeStr();
            industryType = merInfo.getIndustryType();
            industryTypeStr = merInfo.getIndustryTypeStr();
            let_merName.setEditContent(merchantName);
            hiv_area.setRightText(area);
            let_addDetail.setEditContent(address);
            hiv_businessType.setRightText(businessTypeStr);
            hiv_industryType.setRightText(industryTypeStr);
        }
        // 本地有所属行业数据则直接使用，否则向接口请求
        merTypeList = SpUtils.getList("mer_type");
        // With no cached categories the arrays stay empty here and are filled only if showMccList
        // is called.
        if (!merTypeList.isEmpty()) {
            buildMerTypeData();
        } else {
            presenter.hide();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next: // 下一步
                merchantName = let_merName.getEditContent();
                // The checks run in order and stop at the first failure, each with its own
                // message. Nothing is saved unless all of them pass.
                if (TextUtils.isEmpty(merchantName)) {
                    showError("请填写有效的商户名称");
                    return;
                }
                if (!TextCheckUtils.isChinese(merchantName)) {
                    showError("商户名称，必须为中文汉字");
                    return;
                }
                // The byte length reported by TextCheckUtils must be at least 8; the value is also
                // logged.
                int length = TextCheckUtils.getByteLength(merchantName);
                Log.d("String_length", length + "");
                if (length < 8) {
                    showError("商户名称，不能少于4个中文汉字");
                    return;
                }
                String userName = UserManager.getInstance().getAgentName();
                // Compared with the agent name from UserManager. A null agent name skips this
                // check.
                if (userName != null && userName.equals(merchantName)) {
                    showError("商户名称不能与用户姓名一致");
                    return;
                }
                // Only the area row is checked; the detailed address in let_addDetail is saved
                // without a check.
                area = hiv_area.getRightText().trim();
                if (TextUtils.isEmpty(area)) {
                    showError("经营地址不能空");
                    return;
                }
                // Category and industry are checked by their keys, which are set only through
                // onActivityResult or restored in initData.
                if (TextUtils.isEmpty(businessType)) {
                    showError("请选择商户类别");
                    return;
                }
                if (TextUtils.isEmpty(industryType)) {
                    showError("请选择商户MCC");
                    return;
                }
                // saveInfo sets the result before finish(), so the caller gets the completion
                // status; the next step is then opened by its route.
                saveInfo();
                finish();
                goActivity("/CompleteDataAct/SettleInfoAct");

                break;
            case R.id.hiv_area:
                DateUtils.showCityPicker(mContext, new DateUtils.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String addr) {
                        area = addr;
                        hiv_area.setRightText(area);
                    }
                });
                break;
            case R.id.hiv_businessType:
                // Does nothing until buildMerTypeData has filled the arrays.
                if (merTypeNames.length > 0 && merTypeValues.length > 0) {
                    bundle = new Bundle();
                    bundle.putStringArray("select_key", merTypeNames);
                    bundle.putStringArray("select_key_value", merTypeValues);
                    goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 100);
                }
                break;
            case R.id.hiv_industryType:
                if (TextUtils.isEmpty(businessType)) {
                    showError("请选择商户类别");
                    return;
                }
                // The industry list is rebuilt from mccTypeMap on every tap, so it follows the
                // currently chosen category. A category with no map entry opens nothing.
                mccTypeList.clear();
                List<ServiceInfo.DataBean.MerTypeBean.MerMccTypeBean> mccList = mccTypeMap.get(businessType);
                if (mccList == null) {
                    return;
                }
                mccTypeList.addAll(mccList);
                // For example, a category with three industries gives two arrays of length 3, with
                // name and key at the same index.
                mccNames = new String[mccTypeList.size()];
                mccValues = new String[mccTypeList.size()];
                for (int inteIndex = 0; inteIndex < mccTypeList.size(); inteIndex++) {
                    mccNames[inteIndex] = mccTypeList.get(inteIndex).getSysName();
                    mccValues[inteIndex] = mccTypeList.get(inteIndex).getSysValue();
                }

                bundle = new Bundle();
                bundle.putStringArray("select_key", mccNames);
                bundle.putStringArray("select_key_value", mccValues);
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 101);
                break;
            case R.id.iv_back:
                // Back saves without validation, so a partly filled form is kept and reported as
                // 未完成.
                saveInfo();
                finish();
                break;
        }
    }


    /**
     * 保存信息
     */
    public void saveInfo() {
        // Name, area and address come from the views, while category and industry come from the
        // fields set in onActivityResult or initData.
        merchantName = let_merName.getEditContent().trim();
        area = hiv_area.getRightText().trim();
        address = let_addDetail.getEditContent().trim();
        // Created on the first save so that later reads under KEY_MER_INFO find it.
        if (merInfo == null) {
            merInfo = new InsertMerParams.MerInfo();
        }
        merInfo.setMerchantName(merchantName);
        merInfo.setAddress(address);
        merInfo.setArea(area);
        merInfo.setBusinessType(businessType);
        merInfo.setBusinessTypeStr(businessTypeStr);
        merInfo.setIndustryType(industryType);
        merInfo.setIndustryTypeStr(industryTypeStr);
        // 存储商户信息到本地
        SpUtils.saveObject(merInfo, "KEY_MER_INFO");
        String status = "未完成";
        // The status becomes 已完成 only when all five values are non-empty. This check uses the
        // display names of category and industry, not their keys.
        if (!TextUtils.isEmpty(merchantName) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(area)
                && !TextUtils.isEmpty(businessTypeStr) && !TextUtils.isEmpty(industryTypeStr)) {
            status = "已完成";
        }
        CompleteStatusManager.getInstance().setBusinessInfoStatus(status);

        // 返回完成状态
        Intent rERtn = new Intent();
        rERtn.putExtra("status", status);
        setResult(RESULT_OK, rERtn);
    }

    /**
     * 整理商户类别及其行业数据
     */
    private void buildMerTypeData() {
        // Rebuilds both arrays at the list's size, so index i in each array and in merTypeList
        // refers to the same category. A repeated sysValue gives two rows but only one map entry,
        // the later one.
        merTypeNames = new String[merTypeList.size()];
        merTypeValues = new String[merTypeList.size()];
        for (int index = 0; index < merTypeList.size(); index++) {
            ServiceInfo.DataBean.MerTypeBean merTypeBean = merTypeList.get(index);
            merTypeNames[index] = merTypeBean.getSysName();
            merTypeValues[index] = merTypeBean.getSysValue();
            mccTypeMap.put(merTypeBean.getSysValue(), merTypeBean.getMerMccType());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no Intent leaves every choice unchanged.
        if (data == null) return;
        switch (requestCode) {
            case 101:// 行业选择
                industryTypeStr = data.getStringExtra("sys_Name");
                industryType = data.getStringExtra("sys_Value");
                break;
            case 100:// 类别选择
                businessTypeStr = data.getStringExtra("sys_Name");
                businessType = data.getStringExtra("sys_Value");
                hiv_businessType.setRightText(businessTypeStr);
                // Picking a category clears the industry, because industries belong to a category
                // and the old industry may not be in the new list.
                industryTypeStr = "";
                industryType = "";
                break;
            default:
                break;
        }
        // Runs for every non-null result. The industry row then shows the new industry, the blank
        // left by a category change, or its current value for any other code.
        hiv_industryType.setRightText(industryTypeStr);
    }

    @Override
    public void showMccList(List<AcqMerMccInfo.DataBean> list) {
        // Each server item becomes one category: its key becomes sysValue and its value becomes
        // sysName, and each of its industries is converted the same way. A null or empty industry
        // list gives a category with no industries.
        if (list == null || list.isEmpty()) return;
        for (int index = 0; index < list.size(); index++) {
            AcqMerMccInfo.DataBean mmcTpye = list.get(index);
            List<AcqMerMccInfo.DataBean.AcqMerMccListBean> acqMerMccListBeans = mmcTpye.getAcqMerMccList();

            List<ServiceInfo.DataBean.MerTypeBean.MerMccTypeBean> merMccTypes = new ArrayList<>();
            if (acqMerMccListBeans != null && !acqMerMccListBeans.isEmpty()) {
                for (int innerIndex = 0; innerIndex < acqMerMccListBeans.size(); innerIndex++) {
                    ServiceInfo.DataBean.MerTypeBean.MerMccTypeBean merMccTypeBean = new ServiceInfo.DataBean.MerTypeBean.MerMccTypeBean();
                    merMccTypeBean.setSysName(acqMerMccListBeans.get(innerIndex).getValue());
                    merMccTypeBean.setSysValue(acqMerMccListBeans.get(innerIndex).getKey());
                    merMccTypes.add(merMccTypeBean);
                }
            }

            ServiceInfo.DataBean.MerTypeBean merTypeBean = new ServiceInfo.DataBean.MerTypeBean();
            merTypeBean.setSysName(mmcTpye.getValue());
            merTypeBean.setSysValue(mmcTpye.getKey());
            merTypeBean.setMerMccType(merMccTypes);
            // Appends to merTypeList rather than replacing what it already holds.
            merTypeList.add(merTypeBean);
        }
        // 整理商户类别数据
        buildMerTypeData();
    }

}
