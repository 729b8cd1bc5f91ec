/*
 * Runs the merchant data completion screen. Six section rows show status labels read from
 * SectionStatusStore, and the commit button is enabled only when all six read 已完成 and the
 * agreement box is checked. On commit, the section data cached in SpUtils is gathered into
 * arguments for either the insert or the update presenter, chosen by the stored merchant_ope_type.
 * Back, a successful result and onDestroy clear the cached data and set every label to 未完成. In
 * update mode, initData sets the labels to complete and keeps the stored data.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.StorageUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.presenter.merchant.InsertMerPresenter;
import com.albeza.albeza_v2.presenter.merchant.InsertMerView;
import com.albeza.albeza_v2.presenter.merchant.UpdateMerPresenter;
import com.albeza.albeza_v2.presenter.merchant.UpdateMerView;
import com.albeza.albeza_v2.util.CommitButtonHelper;
import com.albeza.albeza_v2.util.SectionStatusStore;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善资料页
 */
@PresenterBinding(value = {InsertMerPresenter.class, UpdateMerPresenter.class})
@Route(path = "/InsertMerchantAct/CompleteDataAct")
public class CompleteDataAct extends BaseMvpActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, InsertMerView, UpdateMerView {

    // Supplied by the presenter framework from the PresenterBinding list; called only when
    // merchantOpeType is insert_merchant.
    @InjectPresenter
    private InsertMerPresenter insertPresenter;
    // Called only when merchantOpeType is update_merchant.
    @InjectPresenter
    private UpdateMerPresenter updatePresenter;

    @BindView(R.id.let_mobilephone)
    LabelEditText let_mobilephone;
    @BindView(R.id.let_sno)
    LabelEditText let_sno;
    @BindView(R.id.hiv_papersInfo)
    HorizontalItemView hiv_papersInfo;
    @BindView(R.id.hiv_baseInfo)
    HorizontalItemView hiv_baseInfo;
    @BindView(R.id.hiv_bisInfo)
    HorizontalItemView hiv_bisInfo;
    @BindView(R.id.hiv_settleInfo)
    HorizontalItemView hiv_settleInfo;
    @BindView(R.id.hiv_serviceRate)
    HorizontalItemView hiv_serviceRate;
    @BindView(R.id.hiv_serviceQuota)
    HorizontalItemView hiv_serviceQuota;
    @BindView(R.id.let_remark)
    LabelEditText let_remark;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    private String mobilephone = "";
    private String sn = "";
    // Read from the launch bundle key bp_id; it goes into both insertParams and the MerBusPro
    // built at commit.
    private String bpId = "";
    private String remark = "";
    private InsertMerParams insertParams;
    private InsertMerParams.MerInfo merInfo;
    private InsertMerParams.MerCardInfo merCardInfo;//结算账户信息
    private ServiceInfo.DataBean serviceDataBean;
    // Holds the six rows in display order; onResume walks it to colour each row's status label.
    private List<HorizontalItemView> sectionViews = new ArrayList<>();
    // 入网提交参数数据--start
    private List<ServiceInfo.DataBean.AddRequireItemBean> papersFiles = new ArrayList<>();
    private List<ServiceInfo.DataBean.ServiceRateBean> unfixedRateList = new ArrayList<>();//不固定费率集合
    private List<ServiceInfo.DataBean.ServiceQuotaBean> unfixedQuotaList = new ArrayList<>();//不固定限额集合
    // Rebuilt on every commit, with one path per cached papers item, in list order.
    private List<String> papersFilePaths = new ArrayList<>();//证件资料文件路径列表
    private List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfoList;//产品服务包传多少传多少
    private List<ServiceInfo.DataBean.ServiceRateBean> serviceRateList;//全部的费率集合
    private List<ServiceInfo.DataBean.ServiceQuotaBean> serviceQuotaList;//全部的限额集合
    // If the value is anything other than insert_merchant or update_merchant, commit calls neither
    // presenter.
    private String merchantOpeType;//当前进行的操作类型：入网或修改入网资料
    // 入网提交参数数据--end

    @Override
    protected int getContentView() {
        return R.layout.activity_complete_data;
    }

    @Override
    protected String setTitle() {
        return "完善资料";
    }

    @Override
    protected void initView() {
        // With no cached merchant info, initView returns at once, leaving the fields empty, the
        // row list unfilled and the button state untouched.
        merInfo = (InsertMerParams.MerInfo) SpUtils.getObject("KEY_MER_INFO");
        if (merInfo == null) return;

        mobilephone = merInfo.getMobilephone();
        // The serial comes from the launch extras, defaulting to empty, while the phone comes from
        // the cached merchant info.
        sn = bundle.getString("sn","");

        let_mobilephone.setEditContent(mobilephone);
        let_sno.setEditContent(sn);
        serviceDataBean = (ServiceInfo.DataBean) bundle.getSerializable("ServiceInfo");

        sectionViews.add(hiv_papersInfo);
        sectionViews.add(hiv_baseInfo);
        sectionViews.add(hiv_bisInfo);
        sectionViews.add(hiv_settleInfo);
        sectionViews.add(hiv_serviceRate);
        sectionViews.add(hiv_serviceQuota);
        // Starts disabled; refreshCommitButton enables it later.
        CommitButtonHelper.disableButton(mContext, btn_commit);
    }

    @Override
    protected void eventOnClick() {
        mBack.setOnClickListener(this);
        hiv_papersInfo.setOnClickListener(this);
        hiv_baseInfo.setOnClickListener(this);
        hiv_bisInfo.setOnClickListener(this);
        hiv_settleInfo.setOnClickListener(this);
        hiv_serviceRate.setOnClickListener(this);
        hiv_serviceQuota.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        btn_commit.setOnClickListener(this);

        cb_agreement.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // Defaults to insert_merchant when nothing was stored.
        merchantOpeType = SpUtils.getString("merchant_ope_type", "insert_merchant");

        // This list gates the papers row: while it is empty, tapping that row does nothing.
        papersFiles = SpUtils.getList("KEY_PAPERS_FILE");

        bpId = bundle.getString("bp_id");

        // Editing existing data: every label is marked 已完成 and the cached data is kept, so the
        // button waits only on the agreement box.
        if ("update_merchant".equals(merchantOpeType)) {
            resetCachedData(true);
        }
    }
    @Override
    public void onClick(View v) {
        // The business, papers and settle pages receive the launch bundle; the basic info, quota
        // and rate pages open without extras.
        switch (v.getId()) {
            case R.id.tv_agreement:
                // Uses its own bundle, so later section pages opened with bundle still get the
                // original launch extras.
                Bundle agreementBundle = new Bundle();
                agreementBundle.putString("intent_flag", "agreement");
                goActivity("/config/path/WebViewActivity", agreementBundle);
                break;
            case R.id.btn_commit:
                // The fields are read at tap time, so edits made after initView are what gets
                // submitted.
                mobilephone = let_mobilephone.getEditContent();
                sn = let_sno.getEditContent();
                remark = let_remark.getEditContent();
                submitMerchant();
                break;
            case R.id.hiv_baseInfo:
                goActivity("/CompleteDataAct/BasicInfoActivity");
                break;
            case R.id.hiv_bisInfo:
                goActivity("/CompleteDataAct/BusinessInfoAct", bundle);
                break;
            case R.id.hiv_papersInfo:
                if (papersFiles.isEmpty()) return;
                goActivity("/CompleteDataAct/PapersInfoAct", bundle);
                break;
            case R.id.hiv_serviceQuota:
                goActivity("/CompleteDataAct/ServiceQuotaAct");
                break;
            case R.id.hiv_serviceRate:
                goActivity("/CompleteDataAct/ServiceRateAct");
                break;
            case R.id.hiv_settleInfo:
                goActivity("/CompleteDataAct/SettleInfoAct", bundle);
                break;
            // Back discards every cached section and resets the labels before closing.
            case R.id.iv_back:
                resetCachedData(false);
                finish();
                break;
        }
    }

    // Each toggle re-checks the button; the section labels themselves change only in onResume.
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        refreshCommitButton();
    }

    // Reloads every cached section from SpUtils at commit time, builds the presenter arguments,
    // then sends them to the presenter for the current mode.
    public void submitMerchant() {
        if (insertParams == null) {
            insertParams = new InsertMerParams();
        }
        papersFiles = SpUtils.getList("KEY_PAPERS_FILE");
        merInfo = (InsertMerParams.MerInfo) SpUtils.getObject("KEY_MER_INFO");
        serviceRateList = SpUtils.getList("KEY_SERVICE_RATE");
        serviceQuotaList = SpUtils.getList("KEY_SERVICE_QUOTA");
        serviceInfoList = SpUtils.getList("KEY_SERVICE_INFO");
        merCardInfo = (InsertMerParams.MerCardInfo) SpUtils.getObject("KEY_MER_CARD_INFO");
        insertParams.setSns(sn);
        insertParams.setBpId(bpId);

        if (merInfo != null) {
            merInfo.setRemark(remark);
            // Parent node, agent number and creator come from the logged-in agent; the sale name
            // copies the merchant name.
            merInfo.setParentNode(UserManager.getInstance().getAgentNode());
            merInfo.setAgentNo(UserManager.getInstance().getAgentNo());
            merInfo.setSaleName(merInfo.getMerchantName());
            merInfo.setCreator(UserManager.getInstance().getAgentNo());
            // 用详细地址字段拼接上省市区字段后提交
            merInfo.setAddress(merInfo.getArea() + "-" + merInfo.getAddress());
            // Once joined, the separate region fields are blanked: area "X" and address "Y" are
            // sent as address "X-Y" with province, city, district and area all empty.
            merInfo.setProvince("");
            merInfo.setCity("");
            merInfo.setDistrict("");
            merInfo.setArea("");
        }

        // Links the business product id to the agent's name as the sale name.
        InsertMerParams.MerBusPro merBP = new InsertMerParams.MerBusPro();
        merBP.setBpId(bpId);
        merBP.setSaleName(UserManager.getInstance().getAgentName());

        // 清空路径列表
        papersFilePaths.clear();
        // 封装结算账户信息
        List<InsertMerParams.MerRequireItem> merRequireItems = new ArrayList<>();
        // Requirement items use the fixed mri ids 1 to 7 and 15. Item 1 holds the account type as
        // 对私 for type "1" or 对公 for type "2"; any other type leaves its content unset.
        InsertMerParams.MerRequireItem merRequireItem1 = new InsertMerParams.MerRequireItem();
        merRequireItem1.setMriId("1");
        if("1".equals(merCardInfo.getAccountType())){
            merRequireItem1.setContent("对私");
        }else if("2".equals(merCardInfo.getAccountType())){
            merRequireItem1.setContent("对公");
        }
        InsertMerParams.MerRequireItem merRequireItem2 = new InsertMerParams.MerRequireItem();
        merRequireItem2.setMriId("2");
        merRequireItem2.setContent(merCardInfo.getAccountName());
        InsertMerParams.MerRequireItem merRequireItem3 = new InsertMerParams.MerRequireItem();
        merRequireItem3.setMriId("3");
        merRequireItem3.setContent(merCardInfo.getAccountNo());
        InsertMerParams.MerRequireItem merRequireItem4 = new InsertMerParams.MerRequireItem();
        merRequireItem4.setMriId("4");
        merRequireItem4.setContent(merCardInfo.getBranch());
        InsertMerParams.MerRequireItem merRequireItem5 = new InsertMerParams.MerRequireItem();
        merRequireItem5.setMriId("5");
        merRequireItem5.setContent(merCardInfo.getCnapsNo());
        InsertMerParams.MerRequireItem merRequireItem6 = new InsertMerParams.MerRequireItem();
        merRequireItem6.setMriId("6");
        // Items 6 and 7 come from merInfo, not the card info. Because item 7 is read after the
        // rewrite above, it gets the joined "area-address" string.
        merRequireItem6.setContent(merInfo.getIdCardNo());
        InsertMerParams.MerRequireItem merRequireItem7 = new InsertMerParams.MerRequireItem();
        merRequireItem7.setMriId("7");
        merRequireItem7.setContent(merInfo.getAddress());
        InsertMerParams.MerRequireItem merRequireItem8 = new InsertMerParams.MerRequireItem();
        // The eighth item carries mri id 15, not 8.
        merRequireItem8.setMriId("15");
        merRequireItem8.setContent(merCardInfo.getBranchAddress());
        merRequireItems.add(merRequireItem1);
        merRequireItems.add(merRequireItem2);
        merRequireItems.add(merRequireItem3);
        merRequireItems.add(merRequireItem4);
        merRequireItems.add(merRequireItem5);
        merRequireItems.add(merRequireItem6);
        merRequireItems.add(merRequireItem7);
        merRequireItems.add(merRequireItem8);

        // 封装证件信息
        for (ServiceInfo.DataBean.AddRequireItemBean addRequireItemBean : papersFiles) {
            papersFilePaths.add(addRequireItemBean.getFilePath());
        }

        // 封装不固定费率
        unfixedRateList.clear();
        // Only rates whose fixed flag is not "1" are sent, so a null or any other flag counts as
        // unfixed; for example, flags "1", "0" and null yield two entries.
        if(serviceRateList!=null && !serviceRateList.isEmpty()){
            for (ServiceInfo.DataBean.ServiceRateBean serviceRateBean : serviceRateList) {
                if(!"1".equals(serviceRateBean.getFixedRate())){
                    unfixedRateList.add(serviceRateBean);
                }
            }
        }

        // 封装不固定限额
        unfixedQuotaList.clear();
        // Quotas are filtered the same way, keeping those whose fixed flag is not "1".
        if(serviceQuotaList!=null && !serviceQuotaList.isEmpty()){
            for (ServiceInfo.DataBean.ServiceQuotaBean serviceQuotaBean : serviceQuotaList) {
                if(!"1".equals(serviceQuotaBean.getFixedQuota())){
                    unfixedQuotaList.add(serviceQuotaBean);
                }
            }
        }
        // The same arguments go to either presenter; only the call differs.
        if ("insert_merchant".equals(merchantOpeType)) {// 入网
            insertPresenter.onSave(sn, merInfo, merBP, merCardInfo, unfixedRateList, unfixedQuotaList, merRequireItems, serviceInfoList, papersFilePaths);
        } else if ("update_merchant".equals(merchantOpeType)) { // 修改入网资料
            updatePresenter.onSubmit(sn, merInfo, merBP, merCardInfo, unfixedRateList, unfixedQuotaList, merRequireItems, serviceInfoList, papersFilePaths);

        }
    }

    // Enables the button only if all six labels equal 已完成 and the box is checked. For example,
    // five rows 已完成 and one 未完成 breaks the loop at that row and disables the button, even when the
    // box is ticked.
    public void refreshCommitButton() {
        String papers_info = hiv_papersInfo.getRightText();
        String base_info = hiv_baseInfo.getRightText();
        String bisInfo = hiv_bisInfo.getRightText();
        String settleInfo = hiv_settleInfo.getRightText();
        String serviceRate = hiv_serviceRate.getRightText();
        String serviceQuota = hiv_serviceQuota.getRightText();
        boolean stateAllRight = true;
        String[] sectionStates = new String[]{papers_info, base_info, bisInfo, settleInfo, serviceRate, serviceQuota};
        for (int i = 0; i < sectionStates.length; i++) {
            if (!"已完成".equals(sectionStates[i])) {
                stateAllRight = false;
                break;
            }
        }
        if (cb_agreement.isChecked() && stateAllRight) {
            CommitButtonHelper.enableButton(mContext, btn_commit);
        } else {
            CommitButtonHelper.disableButton(mContext, btn_commit);
        }
    }

    // Hides the loading indicator, clears all cached sections and labels, then closes the screen.
    @Override
    public void showInsertMerResult(String msg) {
        hideLoading();
        resetCachedData(false);
        finish();
    }

    // Ends the same way as the insert result.
    @Override
    public void showUpdateResult(String msg) {
        hideLoading();
        resetCachedData(false);
        finish();
    }

    // Labels are re-read each time the screen returns, so a section marked done elsewhere shows
    // here. Rows reading 已完成 get color_48526A and the rest color_9197A6, then the button is
    // re-checked.
    @Override
    protected void onResume() {
        super.onResume();
        hiv_papersInfo.setRightText(SectionStatusStore.getInstance().getPapersInfoState());
        hiv_papersInfo.setRightTextColor(getResources().getColor(R.color.color_48526A));
        hiv_baseInfo.setRightText(SectionStatusStore.getInstance().getBaseInfoState());
        hiv_bisInfo.setRightText(SectionStatusStore.getInstance().getBisInfoState());
        hiv_settleInfo.setRightText(SectionStatusStore.getInstance().getSettleInfoState());
        hiv_serviceRate.setRightText(SectionStatusStore.getInstance().getServiceRateState());
        hiv_serviceQuota.setRightText(SectionStatusStore.getInstance().getServiceQuotaState());

        for (HorizontalItemView view : sectionViews) {
            if ("已完成".equals(view.getRightText())) {
                view.setRightTextColor(getResources().getColor(R.color.color_48526A));
            } else {
                view.setRightTextColor(getResources().getColor(R.color.color_9197A6));
            }
        }
        refreshCommitButton();
    }

    // Clears the cache again and deletes the albeza_agentV2 folder under the storage root; this
    // runs even after a successful result has already cleared the cache.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetCachedData(false);
        StorageUtils.deleteDir(StorageUtils.ROOT_PATH + "/albeza_agentV2");
    }

    // 设置各个部分的完成状态；reset为false时标记为未完成并清空各个部分的缓存数据
    private void resetCachedData(boolean reset) {
        // With reset true, the stored keys stay in place and only the labels change, to 已完成.
        if (!reset) {
            SpUtils.remove("KEY_PAPERS_FILE");
            SpUtils.remove("mer_type");
            SpUtils.remove("KEY_SERVICE_RATE");
            SpUtils.remove("KEY_SERVICE_QUOTA");
            SpUtils.remove("KEY_MER_INFO");
            SpUtils.remove("KEY_MER_CARD_INFO");
            SpUtils.remove("KEY_SETTLE_INFO");
        }
        SectionStatusStore.getInstance().setPapersInfoState(reset ? "已完成" : "未完成");
        SectionStatusStore.getInstance().setBaseInfoState(reset ? "已完成" : "未完成");
        SectionStatusStore.getInstance().setBisInfoState(reset ? "已完成" : "未完成");
        SectionStatusStore.getInstance().setSettleInfoState(reset ? "已完成" : "未完成");
        SectionStatusStore.getInstance().setServiceRateState(reset ? "已完成" : "未完成");
        SectionStatusStore.getInstance().setServiceQuotaState(reset ? "已完成" : "未完成");
    }
}
