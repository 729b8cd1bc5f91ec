/*
 * Shows one merchant's detail page. Started with a merchant number in its intent extras, it asks a
 * presenter for the detail, and the detail callback fills the header rows, trade totals, a trend
 * chart, business-product rows and bound-device rows. Which header rows appear depends on whether
 * the merchant is direct. The status tag and the top-right action call presenters whose results
 * open the special-merchant entry editor with a bundled copy of the data. A confirm button opens a
 * dialog for swapping one business product for another, and tapping the phone row dials after a
 * CALL_PHONE permission check. Fields such as merchantDetail, acqMerStatus, the chart series and
 * canReplaceBpList are written by callbacks and read later by click handlers, so those handlers
 * see whatever the latest callback stored.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.AmountUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.common.lib.utils.DoubleListUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.business.BpListPresenter;
import com.albeza.albeza_v2.business.BpListView;
import com.albeza.albeza_v2.business.BusinessProductChangePresenter;
import com.albeza.albeza_v2.business.BusinessProductChangeView;
import com.albeza.albeza_v2.business.MerchantDetailPresenter;
import com.albeza.albeza_v2.business.MerchantDetailView;
import com.albeza.albeza_v2.mvp.merchant.AcqMerDetailByIdPresenter;
import com.albeza.albeza_v2.mvp.merchant.AcqMerDetailByIdView;
import com.albeza.albeza_v2.mvp.merchant.AcqMerDetailPresenter;
import com.albeza.albeza_v2.mvp.merchant.AcqMerDetailView;
import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@PresenterBinding({MerchantDetailPresenter.class,
        BpListPresenter.class,
        BusinessProductChangePresenter.class,
        AcqMerDetailPresenter.class,
        AcqMerDetailByIdPresenter.class
})
@Route(path = "/menchant/MenchantdetailedAct")
public class MenchantdetailedAct extends BaseMvpActivity implements
        View.OnClickListener,
        AcqMerDetailView,
        AcqMerDetailByIdView,
        MerchantDetailView,
        BpListView,
        BusinessProductChangeView,
        EasyPermissions.PermissionCallbacks {


    // Its checked button chooses the chart range; the listener set in eventOnClick compares the
    // button text to tell seven days from half a year.
    @BindView(R.id.marklayout_group)
    RadioGroup marklayout_group;

    @BindView(R.id.stv_merchant_name)
    SuperTextView stv_merchant_name;

    @BindView(R.id.stv_agent_name)
    SuperTextView stv_agent_name;

    @BindView(R.id.stv_merchant_no)
    SuperTextView stv_merchant_no;

    @BindView(R.id.stv_merchant_phone)
    SuperTextView stv_merchant_phone;

    @BindView(R.id.stv_current_trade)
    SuperTextView stv_current_trade;

    @BindView(R.id.stv_sum_trade)
    SuperTextView stv_sum_trade;

    // Shows the special-merchant status tag; the detail render picks its image or hides it, and
    // taps go through onClick.
    @BindView(R.id.iv_merchant_tag)
    ImageView iv_merchant_tag;

    // Draws either the seven-day or the half-year trade series prepared by refreshChart.
    @BindView(R.id.blc_view01)
    BroLineChart blc_view01;

    // Most recent detail delivered to showAcqMerDetail; onClick reads the apply-button flag, the
    // status and the into-number from it.
    private MenchantDetailInfo.DataBean merchantDetail;

    @BindView(R.id.stv_product)
    SuperTextView stv_product;
    // Holds one row per business product; it is emptied and refilled on every detail render.
    @BindView(R.id.view2)
    LinearLayout view2;

    @BindView(R.id.stv_devices)
    SuperTextView stv_devices;
    // Holds one row per bound device, or a single placeholder row when there are none.
    @BindView(R.id.view3)
    LinearLayout view3;

    // Both the detail render, based on the direct-merchant flag, and showAgentUpdateBpSwitch set
    // this button's visibility, so whichever runs last decides.
    @BindView(R.id.btn_confirm)
    Button btn_confirm;


    // Merchant number from the launch extras; it is sent with the product-list request and with
    // the product change request.
    String merchantNo;

    // Chart series reused across refreshes: refreshChart clears both, refills them, and may
    // replace yValues with values scaled to ten-thousands.
    ArrayList<String> xLabels = new ArrayList<String>();
    ArrayList<String> yValues = new ArrayList<String>();
    @InjectPresenter
    private MerchantDetailPresenter merchantDetailPresenter;


    // Replacement options for the product currently picked in the change dialog; each new pick of
    // the current product overwrites it.
    List<BpInfo.DataBean.CanReplaceBpListBean> canReplaceBpList;


    @InjectPresenter
    private BpListPresenter bpListPresenter;

    @InjectPresenter
    private BusinessProductChangePresenter bpChangePresenter;


    @InjectPresenter
    private AcqMerDetailPresenter acqMerDetailPresenter;

    @InjectPresenter
    private AcqMerDetailByIdPresenter acqMerDetailByIdPresenter;

    // Starts empty and is overwritten by each detail render; it picks the tag image, is sent with
    // the apply request and is passed to the edit screen.
    private String acqMerStatus = "";



    @Override
    protected int getContentView() {
        return R.layout.activity_menchantdetailed;
    }

    @Override
    protected void initView() {
        // Without extras no detail request is made and merchantNo stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            merchantNo = bundle.getString("merchantNo", "");
            // Starts loading the merchant detail; the page is filled later in the detail callback,
            // not here.
            merchantDetailPresenter.onValue(merchantNo);
        }

        // Bolds the left labels of the name, product and device header rows.
        stv_merchant_name.getLeftTextView().getPaint().setFakeBoldText(true);
        stv_product.getLeftTextView().getPaint().setFakeBoldText(true);
        stv_devices.getLeftTextView().getPaint().setFakeBoldText(true);
    }

    // Requests the merchant's changeable business products; showBpList is the callback that
    // presents them in a dialog.
    @OnClick(R.id.btn_confirm)
    public void onClickUpdatebiz() {
        bpListPresenter.onChosen(merchantNo);
    }

    // Nothing to do here; loading begins in initView.
    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        iv_merchant_tag.setOnClickListener(this);

        marklayout_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is looked up to read the button's label; any label other than the
                // seven-day one selects the half-year series.
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                String rdoStr = rb.getText().toString();
                if (TextUtils.equals(rdoStr, "近七日")) {// 当前近七日是否选中
                    refreshChart(true);
                } else {
                    refreshChart(false);
                }
            }
        });

        stv_merchant_no.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Copies the raw merchant number stored in the tag, not the displayed label with
                // its prefix.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText((String) stv_merchant_no.getTag());
                showError("已复制");
            }
        });

        stv_merchant_phone.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // The tag holds the unformatted number for direct merchants and an empty string
                // otherwise, so only direct merchants can be dialed.
                String phone = (String) stv_merchant_phone.getTag();
                if (!TextUtils.isEmpty(phone)) {
                    callPhone(phone);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_merchant_tag:
                // Acts only when the apply button is not offered; with status "2" it loads the
                // special-merchant record by its into-number.
                if (!merchantDetail.isShowApplyAcqMerButton()) {
                    if (TextUtils.equals(merchantDetail.getAcqMerStatus(), "2")) {// 状态为2时拉取特约商户详情
                        acqMerDetailPresenter.onAddress(merchantDetail.getAcq_into_no());
                    }
                }
                break;
        }
    }


    // Opens the editor for an existing record fetched after a tag tap, with the flag
    // "SpecialMer_SHBTG".
    @Override
    public void showAcqMerDetail(AcqMerDetailInfo.DataBean data) {
        startEditActivity(data, "SpecialMer_SHBTG");
    }

    // Opens the editor for a new application fetched through the top-right action, with the flag
    // "initApplySpecialMer".
    @Override
    public void showAcqMerDetailById(AcqMerDetailInfo.DataBean data) {
        startEditActivity(data, "initApplySpecialMer");
    }

    // Packs the fetched record into a bundle and routes to the entry editor; a null record opens
    // nothing.
    private void startEditActivity(AcqMerDetailInfo.DataBean data, String intentFlag) {
        if (data == null) {
            return;
        }
        bundle = new Bundle();
        // The entry flag is "2" only for the "initApplySpecialMer" path; "SpecialMer_SHBTG" gives
        // "1".
        bundle.putString("merchantEntryFlag", TextUtils.equals(intentFlag, "initApplySpecialMer") ? "2" : "1");
        bundle.putString("intent_flag", intentFlag);
        bundle.putString("acqMerStatus", acqMerStatus);
        bundle.putString("specialIndustry", data.getSpecialIndustry());
        List<AcqMerFileInfoModel> acqMerFileInfoList = null;
        // Each file entry is wrapped in a new AcqMerFileInfoModel; when the source list is null
        // the bundle gets null for this key.
        if (data.getAcqMerFileInfoList() != null) {
            acqMerFileInfoList = new ArrayList<>(data.getAcqMerFileInfoList().size());
            for (int i = 0; i < data.getAcqMerFileInfoList().size(); i++) {
                acqMerFileInfoList.add(new AcqMerFileInfoModel(data.getAcqMerFileInfoList().get(i)));
            }
        }
        bundle.putSerializable("AcqMerInfoModel", data.getAcqMerInfo());
        bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) acqMerFileInfoList);
        bundle.putSerializable("ProductList", (Serializable) data.getProductList());
        // Registers this activity with CommonUtils before leaving; onDestroy removes it again.
        CommonUtils.addActivity(this);
        goActivity("/home/path/EditReceivingmerchantEntry", bundle);
    }


    // Renders the merchant detail: stores it, sets the status tag and the optional apply action,
    // builds the header for direct or non-direct merchants, then fills totals, chart, products and
    // devices.
    @Override
    public void showAcqMerDetail(MenchantDetailInfo.DataBean data) {
        if (data == null) {
            return;
        }
        merchantDetail = data;
        final boolean directMerchant = data.isDirectMerchant();
        acqMerStatus = data.getAcqMerStatus();
        final MenchantDetailInfo.DataBean.MerchantInfoBean merchantInfo = data.getMerchantInfo();
        String agentName;
        String merchantName;


        // The action is added only when the flag is set; its listener reads acqMerStatus when
        // tapped, so it sends the status from the latest render.
        if (data.isShowApplyAcqMerButton()) {
            setRightTitle("申请特约商户", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    acqMerDetailByIdPresenter.onResult(merchantInfo.getMerchantNo(), acqMerStatus);
                }
            });
        }

        iv_merchant_tag.setVisibility(View.VISIBLE);
        // Statuses "1" to "4" each pick their own tag image; any other value hides the tag.
        switch (acqMerStatus) {
            case "1":
                iv_merchant_tag.setBackgroundResource(R.mipmap.tag_tysh);
                break;
            case "2":
                iv_merchant_tag.setBackgroundResource(R.mipmap.tag_tyshshbtg);
                break;
            case "3":
                iv_merchant_tag.setBackgroundResource(R.mipmap.tag_tyshshz);
                break;
            case "4":
                iv_merchant_tag.setBackgroundResource(R.mipmap.tag_tyshysx);
                break;
            default:
                iv_merchant_tag.setVisibility(View.GONE);
                break;
        }


        // Direct merchants show name, merchant number and phone and can change products; the agent
        // row is hidden.
        if (directMerchant) {
            btn_confirm.setVisibility(View.VISIBLE);
            stv_merchant_name.setVisibility(View.VISIBLE);
            merchantName = merchantInfo.getMerchantName();

            // Names of 15 or more characters are cut to their first 14 plus "..."; a 20-character
            // name shows 14 characters and the ellipsis.
            if (!TextUtils.isEmpty(merchantName) && merchantName.length() >= 15) {
                merchantName = merchantName.substring(0, 14) + "...";
            }
            stv_merchant_name.setLeftString(merchantName).setCenterString("正常");


            String merchantNo = merchantInfo.getMerchantNo();
            stv_merchant_no.setVisibility(View.VISIBLE);
            // The label carries a prefix while the tag keeps the bare number for the copy handler.
            stv_merchant_no.setLeftString(String.format("商户编号：%s", merchantNo));
            stv_merchant_no.setTag(merchantNo);

            String mobilephone = merchantInfo.getMobilephone();
            stv_merchant_phone.setLeftString(String.format("手机号码：%s", CommonUtils.formatPhone(mobilephone)));
            stv_merchant_phone.setTag(mobilephone);

            stv_agent_name.setVisibility(View.GONE);
        } else {
            // Non-direct merchants show only the formatted phone, restyled as the title row, plus
            // the owning agent's name.
            btn_confirm.setVisibility(View.GONE);
            stv_merchant_name.setVisibility(View.GONE);
            stv_merchant_no.setVisibility(View.GONE);
            stv_merchant_phone.setVisibility(View.VISIBLE);
            String mobilephone = merchantInfo.getMobilephone();

            stv_merchant_phone.getCenterTextView().setBackground(getResources().getDrawable(R.drawable.rectangle_square_selected_bg3));
            stv_merchant_phone.getLeftTextView().setTextSize(19);

            stv_merchant_phone.setLeftString(String.format("%s", CommonUtils.formatPhone(mobilephone)))
                    .setLeftTextColor(getResources().getColor(R.color.unify_text_color4))
                    .setCenterString("正常")
                    .setCenterTextColor(getResources().getColor(R.color.white));
            // An empty tag makes the phone click handler skip dialing for this case.
            stv_merchant_phone.setTag("");
            stv_merchant_phone.setCenterTvDrawableRight((Drawable) null);

            stv_agent_name.setVisibility(View.VISIBLE);
            agentName = merchantInfo.getAgentName();
            stv_agent_name.setLeftString(String.format("所属代理：%s", agentName));
        }


        // 交易量
        String currentTransMoney = data.getCurrentTransMoney();
        String allTransMoney = data.getAllTransMoney();
        // Both totals go through formatAmount and toDisplayAmount and are prefixed with the yuan
        // sign.
        stv_current_trade.setCenterBottomString("\u00a5" + AmountUtils.toDisplayAmount(AmountUtils.formatAmount(currentTransMoney)));
        stv_sum_trade.setCenterBottomString("\u00a5" + AmountUtils.toDisplayAmount(AmountUtils.formatAmount(allTransMoney)));


        // The series must be stored before selectDefaultRange, because refreshChart reads these
        // fields.
        sevenDayDatas = data.getSevenDayDatas();
        halfYearDatas = data.getHalfYearDatas();
        selectDefaultRange();


        // Clearing first keeps a repeated render from stacking duplicate rows.
        view2.removeAllViews();
        List<MenchantDetailInfo.DataBean.BpDatasBean> bpDatas = data.getBpDatas();
        for (int i = 0; i < bpDatas.size(); i++) {
            MenchantDetailInfo.DataBean.BpDatasBean bpDatasBean = bpDatas.get(i);
            addBpView(bpDatasBean);//增加业务产品
        }


        view3.removeAllViews();
        List<MenchantDetailInfo.DataBean.HardwaresBean> hardwaresBeans = data.getHardwares();
        // A null or empty device list shows a single "no device bound" row instead.
        if (hardwaresBeans == null || hardwaresBeans.isEmpty()) {
            SpannableStringBuilder ssb = new SpanUtils()
                    .append(String.format("%s ", "机具未绑定"))
                    .setForegroundColor(getResources().getColor(R.color.unify_text_color13))
                    .setFontSize(14, true)
                    .create();

            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(30f));
            textView.setPadding(15, 15, 15, 15);
            textView.setLayoutParams(layoutParams);
            textView.setText(ssb);
            view3.addView(textView);
        } else {
            for (int i = 0; i < hardwaresBeans.size(); i++) {
                MenchantDetailInfo.DataBean.HardwaresBean hardwares = hardwaresBeans.get(i);
                addHardwareView(hardwares);//增加硬件
            }
        }
    }


    // Shows or hides the change-product button according to whether the agent may change this
    // merchant's products.
    @Override
    public void showAgentUpdateBpSwitch(boolean isCan) {
        if (isCan) {
            btn_confirm.setVisibility(View.VISIBLE);
        } else {
            btn_confirm.setVisibility(View.GONE);
        }
    }

    //业务产品
    private void addBpView(MenchantDetailInfo.DataBean.BpDatasBean bpDatasBean) {
        String bpId = bpDatasBean.getBpId();
        String bpName = bpDatasBean.getBpName();
        String bpStatus = bpDatasBean.getBpStatus();
        String transAmount = bpDatasBean.getTransAmount();

        LayoutInflater inflter = LayoutInflater.from(mContext);
        // Inflated without a parent so the row can be added to view2 directly below.
        View contentView = inflter.inflate(R.layout.item_children, null);
        SuperTextView stv_children = (SuperTextView) contentView.findViewById(R.id.stv_children);
        stv_children.setTag(bpId);

        if ("3".equals(bpStatus)) {
            // The inflated row is not used on these status paths; only the tip row from addTipView
            // is added.
            addTipView(bpName, "审核失败");
        } else if ("2".equals(bpStatus)) {
            addTipView(bpName, "待平台审核");
        } else if ("1".equals(bpStatus)) {
            addTipView(bpName, "待一审");
        } else {
            stv_children.setLeftTopString(bpName);
            stv_children.setLeftBottomString(String.format("交易量 \u00a5%s", AmountUtils.toDisplayAmount(AmountUtils.formatAmount(transAmount))));
            stv_children.setDividerLineType(0);
            stv_children.getLeftTopTextView().setTextSize(14);
            stv_children.getLeftTopTextView().setGravity(Gravity.LEFT);
            stv_children.getLeftBottomTextView().setTextSize(14);
            stv_children.getLeftBottomTextView().setGravity(Gravity.LEFT);
            stv_children.setLeftTopTextColor(getResources().getColor(R.color.unify_text_color13));
            stv_children.setLeftBottomTextColor(getResources().getColor(R.color.unify_text_color13));
            view2.addView(stv_children);
        }
    }

    // Adds a 40dp row to view2 showing the name followed by the status text in a second color.
    private void addTipView(String name, String status) {
        SpannableStringBuilder ssb = new SpanUtils()
                .append(String.format("%s ", name))
                .setForegroundColor(getResources().getColor(R.color.unify_text_color13))
                .setFontSize(14, true)
                .append(String.format(" %s", status))
                .setForegroundColor(getResources().getColor(R.color.unify_text_color3))
                .setFontSize(14, true)
                .create();

        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(40f));
        textView.setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(10f), DensityUtils.dp2px(10f), DensityUtils.dp2px(10f));
        textView.setLayoutParams(layoutParams);
        textView.setText(ssb);
        view2.addView(textView);
    }


    // Adds a 40dp row to view3 showing the device value followed by its description in the app's
    // main color.
    private void addHardwareView(MenchantDetailInfo.DataBean.HardwaresBean hardwaresBean) {
        String key = hardwaresBean.getKey();
        String value = hardwaresBean.getValue();
        String description = hardwaresBean.getDescription();

        SpannableStringBuilder ssb = new SpanUtils()
                .append(String.format("%s ", value))
                .setForegroundColor(getResources().getColor(R.color.unify_text_color13))
                .setFontSize(14, true)
                .append(String.format(" %s", description))
                .setForegroundColor(getResources().getColor(R.color.app_main_color))
                .setFontSize(14, true)
                .create();

        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(40f));
        textView.setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(10f), DensityUtils.dp2px(10f), DensityUtils.dp2px(10f));
        textView.setLayoutParams(layoutParams);
        // The hardware key rides on the row's tag.
        textView.setTag(key);
        textView.setText(ssb);
        view3.addView(textView);
    }


    /**
     * 初始化选择时间范围
     */
    private void selectDefaultRange() {
        // Checks the seven-day button and draws that series. If the check changes, the group
        // listener may also redraw; the direct call covers a button that was already checked,
        // since setChecked then fires no event.
        RadioButton select_radio = (RadioButton) marklayout_group.findViewById(R.id.tv_nearly7days);
        select_radio.setChecked(true);
        refreshChart(true);
    }


    // Series copied from the latest detail; refreshChart reads them on every range switch.
    List<MenchantDetailInfo.DataBean.SevenDayDatasBean> sevenDayDatas;
    List<MenchantDetailInfo.DataBean.HalfYearDatasBean> halfYearDatas;
    // Scratch list for the scaled values before they replace yValues.
    List<String> tempValues = new ArrayList<>();

    /**
     * 刷新图表数据
     */
    private void refreshChart(boolean isSevenDays) {
        xLabels.clear();
        yValues.clear();
        if (isSevenDays) {
            // An absent or empty series returns after clearing the lists, so the chart is not
            // redrawn and keeps what it showed before.
            if (sevenDayDatas == null || sevenDayDatas.isEmpty()) return;
            for (int i = 0; i < sevenDayDatas.size(); i++) {
                MenchantDetailInfo.DataBean.SevenDayDatasBean sevenDayDatasBean = sevenDayDatas.get(i);
                String key = sevenDayDatasBean.getKey();
                String value = sevenDayDatasBean.getValue();
                xLabels.add(key);
                yValues.add(value);
            }


            // The sum of all values, not the largest one, decides the unit: a total of 100000 or
            // more switches to ten-thousand yuan.
            double sumData = DoubleListUtils.sum(yValues);
            String yUnit;
            if (sumData >= 100000) {
                yUnit = "交易量(万元)";
            } else {
                yUnit = "交易量(元)";
            }
            blc_view01.setxLabel("日期");
            blc_view01.setyLabel(yUnit);


            // Example: values "60000" and "50000" sum to 110000, so they become 6.0 and 5.0 before
            // formatAmount. Empty values count as 0, and a non-numeric one would throw
            // NumberFormatException.
            if (sumData >= 100000) {
                tempValues.clear();
                for (int i = 0; i < yValues.size(); i++) {
                    String value = yValues.get(i);
                    double v = TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value) / 10000;
                    String convert = AmountUtils.formatAmount(v);//大于10万单位为万元，同时除以10000
                    tempValues.add(convert);
                }
                yValues.clear();
                yValues.addAll(tempValues);
            }
            String[] yValueArray = new String[yValues.size()];
            yValues.toArray(yValueArray);

            setupChart(blc_view01, xLabels, yValueArray);
        } else {
            // Mirrors the seven-day branch for the half-year series, with months as the x-axis
            // label.
            if (halfYearDatas == null || halfYearDatas.isEmpty()) return;
            for (int i = 0; i < halfYearDatas.size(); i++) {
                MenchantDetailInfo.DataBean.HalfYearDatasBean halfYearDatasBean = halfYearDatas.get(i);
                String key = halfYearDatasBean.getKey();
                String value = halfYearDatasBean.getValue();
                xLabels.add(key);
                yValues.add(value);
            }


            double sumData = DoubleListUtils.sum(yValues);
            String yUnit;
            if (sumData >= 100000) {
                yUnit = "交易量(万元)";
            } else {
                yUnit = "交易量(元)";
            }
            blc_view01.setxLabel("月份");
            blc_view01.setyLabel(yUnit);


            if (sumData >= 100000) {
                tempValues.clear();
                for (int i = 0; i < yValues.size(); i++) {
                    String value = yValues.get(i);
                    double v = TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value) / 10000;
                    String convert = AmountUtils.formatAmount(v);//大于10万单位为万元，同时除以10000
                    tempValues.add(convert);
                }
                yValues.clear();
                yValues.addAll(tempValues);
            }
            String[] yValueArray = new String[yValues.size()];
            yValues.toArray(yValueArray);

            setupChart(blc_view01, xLabels, yValueArray);
        }
    }

    // Gives the chart the same value array for its maximum and its data, then the x labels, and
    // turns the grid on.
    private void setupChart(BroLineChart blc_view, List<String> xLabels, String[] yValueArray) {
        blc_view.setMax(yValueArray);
        blc_view.setDatas(yValueArray);
        blc_view.setXString(xLabels);
        blc_view.setShowGrid(true);
    }

    // Shows the product-change dialog. The first product is preselected as current, picking
    // another current product resets the replacement, and submit sends the merchant number with
    // both selected ids.
    @Override
    public void showBpList(final List<BpInfo.DataBean> bpList) {
        // An empty list shows a notice and opens no dialog.
        if (bpList.isEmpty()) {
            showError("暂无可更改业务产品");
            return;
        }


        final CommomDialog dialog = CommomDialog.with(mContext);
        dialog.setView(R.layout.listcanreplacebpinfo)
                .setViewListener(new CommomDialog.ContentViewListener() {
                    @Override
                    public void onView(View contentView) {
                        final SuperTextView stvCurrent = (SuperTextView) contentView.findViewById(R.id.stv_current);
                        final SuperTextView stvUpdate = (SuperTextView) contentView.findViewById(R.id.stv_update);

                        // The first entry starts as the current product, and its replacement
                        // options become canReplaceBpList.
                        String bpId = bpList.get(0).getBpId();
                        String bpName = bpList.get(0).getBpName();
                        canReplaceBpList = bpList.get(0).getCanReplaceBpList();

                        // Product names of 15 or more characters keep their first 15 plus "...";
                        // 18 characters become 15 and the ellipsis.
                        if (!TextUtils.isEmpty(bpName) && bpName.length() >= 15) {
                            bpName = bpName.substring(0, 15) + "...";
                        }

                        stvCurrent.setRightString(bpName).setTag(bpId);
                        // With no replacement options the replacement row switches to
                        // unify_text_color6.
                        if (CommonUtils.isEmpty(canReplaceBpList)) {
                            stvUpdate.setRightTextColor(getResources().getColor(R.color.unify_text_color6));
                        }


                        TextView cancelTv = (TextView) contentView.findViewById(R.id.cancel);
                        TextView submitTv = (TextView) contentView.findViewById(R.id.submit);
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        // Both ids are read from the row tags; the replacement tag stays null
                        // until an option is chosen.
                        submitTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Object currentobj = stvCurrent.getTag();
                                Object updateobj = stvUpdate.getTag();
                                String currenttag = (String) currentobj;
                                String updatetag = (String) updateobj;
                                bpChangePresenter.onSelect(merchantNo, currenttag, updatetag);
                                dialog.dismiss();
                            }
                        });

                        stvCurrent.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                // Picking a new current product swaps in its own replacement list.
                                PopupHelper.showBpPopup(mContext, stvCurrent, bpList, new PopupHelper.BpSelectListener() {
                                    @Override
                                    public void onSelect(int position, BpInfo.DataBean item) {
                                        String bpId = item.getBpId();
                                        String bpName = item.getBpName();
                                        canReplaceBpList = item.getCanReplaceBpList();

                                        if (!TextUtils.isEmpty(bpName) && bpName.length() >= 15) {
                                            bpName = bpName.substring(0, 15) + "...";
                                        }

                                        stvCurrent.setRightString(bpName).setTag(bpId);
                                        // The old replacement is cleared because it belonged to
                                        // the previous product's options.
                                        stvUpdate.setRightString("请选择").setTag(null);

                                        if (CommonUtils.isEmpty(canReplaceBpList)) {
                                            stvUpdate.setRightTextColor(getResources().getColor(R.color.unify_text_color6));
                                        } else {
                                            stvUpdate.setRightTextColor(getResources().getColor(R.color.unify_text_color4));
                                        }


                                    }
                                });
                            }
                        });


                        stvUpdate.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                // The option popup opens only when the current product has
                                // replacements; otherwise a notice is shown.
                                if (canReplaceBpList != null && !canReplaceBpList.isEmpty()) {
                                    PopupHelper.showCanReplaceBpPopup(mContext, stvUpdate, canReplaceBpList, new PopupHelper.CanReplaceBpListener() {
                                        @Override
                                        public void onSelect(int position, BpInfo.DataBean.CanReplaceBpListBean item) {
                                            String bpId = item.getBpId();
                                            String bpName = item.getBpName();

                                            if (!TextUtils.isEmpty(bpName) && bpName.length() >= 15) {
                                                bpName = bpName.substring(0, 15) + "...";
                                            }

                                            stvUpdate.setRightString(bpName).setTag(bpId);
                                        }
                                    });
                                } else {
                                    showError("暂无可更改业务产品");
                                }
                            }
                        });
                    }
                })
                .show();
    }


    // Dials the number directly when CALL_PHONE is held; otherwise it only asks for the
    // permission, and the user must tap again after granting.
    @SuppressLint("MissingPermission")
    private void callPhone(final String phone) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            // Request code 1 identifies this request in the EasyPermissions callbacks.
            EasyPermissions.requestPermissions(this, "接下来需要获取拨打电话权限", 1, Manifest.permission.CALL_PHONE);
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }


    // Nothing is done on grant; the call is not retried automatically.
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the dialog that points the user to the app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale("此功能需要拨打电话权限，否则无法正常使用，是否打开设置").setPositiveButton("确定").setNegativeButton("取消").build().show();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the addActivity call made before opening the editor.
        CommonUtils.removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected String setTitle() {
        // Title shown for the screen: "Merchant details".
        return "商户详情";
    }
}
