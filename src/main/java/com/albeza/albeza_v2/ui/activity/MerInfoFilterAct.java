/*
 * Edits the filter criteria for a merchant list and hands them back to the caller as an activity
 * result. On start, restoreFilters loads every criterion from the inherited bundle and shows it.
 * Each selector row opens a picker screen with its own request code, and onActivityResult stores
 * the returned value and display name. Hardware types and business products are first fetched
 * through the two presenters, whose showHardWare and showProducts callbacks then open the picker.
 * Confirm writes every criterion back under the same keys restoreFilters reads, so a reopened
 * filter shows the last choices; the reset action clears them instead.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.api.MerchantParamsCache;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.bean.HardWareInfo;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.presenter.merchant.HardWarePresenter;
import com.albeza.albeza_v2.presenter.merchant.HardWareView;
import com.albeza.albeza_v2.business.ProductListPresenter;
import com.albeza.albeza_v2.business.ProductListView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@PresenterBinding(presenters = {HardWarePresenter.class, ProductListPresenter.class})
@Route(path = "/MerInfoListAct/MerInfoFilterAct")
public class MerInfoFilterAct extends BaseMvpActivity implements View.OnClickListener, HardWareView, ProductListView {

    @BindView(R.id.hiv_state)
    HorizontalItemView hiv_state;//进件状态
    @BindView(R.id.let_merName)
    LabelEditText let_merName;//商户名称
    @BindView(R.id.let_mobilephone)
    LabelEditText let_mobilephone;//注册手机号
    @BindView(R.id.hiv_bp)
    HorizontalItemView hiv_bp;//业务产品
    @BindView(R.id.input_1)
    EditText et_startTime;//注册开始时间
    @BindView(R.id.input_2)
    EditText et_endTime;//注册结束时间
    @BindView(R.id.hiv_pos_type)
    HorizontalItemView hiv_pos_type;//硬件类型
    @BindView(R.id.btn_confirm)
    Button btn_confirm;//确认按钮
    @BindView(R.id.hiv_agentName)
    HorizontalItemView hiv_agentName;
    @BindView(R.id.hiv_includeSon)
    HorizontalItemView hiv_includeSon;
    @BindView(R.id.hiv_teamId)
    HorizontalItemView hiv_teamId;//商户组织
    @BindView(R.id.hiv_subteamId)
    HorizontalItemView hiv_subteamId;//所属子组织
    @BindView(R.id.hiv_recommended_source)
    HorizontalItemView hiv_recommended_source;//推广来源
    @BindView(R.id.let_sno)
    LabelEditText let_sno;

    @InjectPresenter
    HardWarePresenter presenter;
    @InjectPresenter
    private ProductListPresenter productPresenter;
    // Most criteria are kept as a value and display-name pair: the value goes into the result
    // bundle, and the name is shown in the row.
    private String bpId = "";
    private String bpName = "";
    private String state = "";
    private String stateName = "";
    private String merchantName = "";
    private String mobilephone = "";
    private String createStartDate = "";
    private String createEndDate = "";
    // Defaults to "1", the same value restoreFilters uses when the incoming bundle lacks
    // include_son or a reset happens; includeSonName stays null until restoreFilters runs.
    private String includeSon = "1";
    private String includeSonName;

    private String posType = "";
    private String posTypeName = "";

    private String agentNo = "";
    private String agentName = "";

    private String teamId = "";
    private String teamName = "";
    private String teamEntryId = "";
    private String teamEntryName = "全部";

    // Holds the sub-organisations of the chosen organisation. It is filled by request 105 or by
    // the incoming bundle, must be non-empty before the sub-organisation picker opens, and is
    // returned on confirm.
    private List<AgentTeamsInfo.TeamEntryBean> teamEntryList = new ArrayList<>();
    private String sn = "";


    private String recommendedSource = "";
    private String recommendedSourceName = "";
    // Loaded lazily from MerchantParamsCache by pickRecommendedSource and then reused for later
    // picks.
    private List<MerchantParamsInfo.DataBean.RecommendedSourceBean> recommendedSources;
    // Set only by the reset action and never cleared in this class, so later restoreFilters calls
    // also produce defaults.
    private boolean reset = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_merchant_info_filter;
    }

    @Override
    protected String setTitle() {
        return "商户进件";
    }

    @Override
    protected void initView() {
        // Reset blanks every criterion by re-running restoreFilters with reset set, instead of
        // reading the bundle values.
        setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset = true;
                restoreFilters();
            }
        });
        et_startTime.setBackgroundColor(getResources().getColor(R.color.white));
        et_startTime.setHint("开始日期");
        et_endTime.setBackgroundColor(getResources().getColor(R.color.white));
        et_endTime.setHint("结束日期");
        // With focus-in-touch-mode off, a tap on a date field fires the click listener and opens
        // the date picker instead of giving the field keyboard focus.
        et_startTime.setFocusableInTouchMode(false);
        et_endTime.setFocusableInTouchMode(false);
    }

    @Override
    protected void eventOnClick() {
        hiv_agentName.setOnClickListener(this);
        hiv_state.setOnClickListener(this);
        hiv_includeSon.setOnClickListener(this);
        et_startTime.setOnClickListener(this);
        et_endTime.setOnClickListener(this);
        hiv_bp.setOnClickListener(this);
        hiv_pos_type.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        hiv_teamId.setOnClickListener(this);
        hiv_subteamId.setOnClickListener(this);
        hiv_recommended_source.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        restoreFilters();
    }


    // Request codes used here are 100 state, 104 include-subordinates, 106 agent, 105
    // organisation, 108 sub-organisation and 107 promotion source. Products use 101 and hardware
    // uses 102, sent from the presenter callbacks. onActivityResult dispatches on the same
    // numbers.
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.hiv_agentName:
                // The inherited bundle field is overwritten here and in the other branches, so any
                // later read of bundle sees these picker arguments rather than the incoming
                // filters.
                bundle = new Bundle();
                bundle.putBoolean("all", false);
                goActivityForResult("/agent/ListAgentInfoAct", bundle, 106);
                break;
            case R.id.hiv_state:      //进件状态
                bundle = new Bundle();
                // select_key carries the labels and select_key_value the matching values; the
                // choice is read back as sys_Value and sys_Name in case 100.
                String[] stateKeys = getResources().getStringArray(R.array.merchantstate_type);
                String[] stateValues = getResources().getStringArray(R.array.merchantstate_value);
                bundle.putStringArray("select_key", stateKeys);
                bundle.putStringArray("select_key_value", stateValues);
                bundle.putString("title", "进件状态");
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 100);
                break;
            case R.id.hiv_includeSon: // 包含下级
                bundle = new Bundle();
                String[] includeSonKeys = getResources().getStringArray(R.array.include_son);
                String[] includeSonValues = getResources().getStringArray(R.array.include_son_value);
                bundle.putStringArray("select_key", includeSonKeys);
                bundle.putStringArray("select_key_value", includeSonValues);
                bundle.putString("title", "包含下级");
                goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 104);
                break;
            case R.id.input_1:    //开始日期
                DateUtils.showTimePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date is stored as a year-month-day string in the field that is sent
                        // on confirm, and the same text is shown in the input.
                        createStartDate = DateUtils.format(date, "yyyy-MM-dd");
                        et_startTime.setText(createStartDate);
                    }
                });
                break;
            case R.id.input_2:    //结束日期
                DateUtils.showTimePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        createEndDate = DateUtils.format(date, "yyyy-MM-dd");
                        et_endTime.setText(createEndDate);
                    }
                });
                break;
            case R.id.hiv_bp:   //业务产品
                // No picker opens directly here: the product list comes back through showProducts,
                // which launches the picker with code 101.
                productPresenter.reset();
                break;
            case R.id.hiv_pos_type:    //硬件类型
                // The hardware types for the logged-in agent's number come back through
                // showHardWare, which opens the picker with code 102.
                presenter.onResult(UserManager.getInstance().getAgentNo());
                break;
            case R.id.hiv_teamId:
                bundle = new Bundle();
                bundle.putString("title", "商户组织");
                goActivityForResult("/agent/AgentTeamsAct", bundle, 105);
                break;
            case R.id.hiv_subteamId:
                // The sub-organisation picker needs a list from a chosen organisation; without one
                // the user sees the no-data message and nothing opens.
                if (teamEntryList == null || teamEntryList.isEmpty()) {
                    showError(getString(R.string.shownodata));
                    return;
                }
                bundle = new Bundle();
                bundle.putString("title", "所属子组织");
                // The cast lets the list go into the bundle as a Serializable extra; the picker
                // gets the whole list to choose from.
                bundle.putSerializable("team_entry_list", (Serializable) teamEntryList);
                goActivityForResult("/agent/AgentSubTeamsAct", bundle, 108);
                break;
            case R.id.hiv_recommended_source:
                pickRecommendedSource();
                break;
            case R.id.btn_confirm:   //确认
                // Typed fields are captured only at this moment, so edits made after opening
                // another picker are still included.
                mobilephone = let_mobilephone.getEditContent();
                merchantName = let_merName.getEditContent();
                sn = let_sno.getEditContent();

                Intent intent = new Intent();
                bundle = new Bundle();
                bundle.putString("bp_id", bpId);
                bundle.putString("bp_name", bpName);
                bundle.putString("state", state);
                bundle.putString("stateName", stateName);
                bundle.putString("merchant_name", merchantName);
                bundle.putString("mobilephone", mobilephone);
                bundle.putString("create_start_date", createStartDate);
                bundle.putString("create_end_date", createEndDate);
                bundle.putString("include_son", includeSon);//包含下级
                bundle.putString("include_son_name", includeSonName);

                bundle.putString("pos_type", posType);
                bundle.putString("pos_type_name", posTypeName);

                bundle.putString("agent_no", agentNo);
                bundle.putString("agent_name", agentName);
                bundle.putString("sn", sn);

                bundle.putString("team_id", teamId);
                bundle.putString("team_name", teamName);

                bundle.putString("team_entry_id", teamEntryId);
                bundle.putString("team_entry_name", teamEntryName);
                // Returning the list lets a reopened filter open the sub-organisation picker
                // without choosing the organisation again.
                bundle.putSerializable("team_entry_list", (Serializable) teamEntryList);

                bundle.putString("recommended_source", recommendedSource);
                bundle.putString("recommended_source_name", recommendedSourceName);

                intent.putExtras(bundle);
                // RESULT_OK plus finish returns control to the caller with all criteria in the
                // intent extras.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A closed picker that returns no intent leaves the fields unchanged; resultCode is not
        // checked, so any returned intent is applied.
        if (data == null) return;
        switch (requestCode) {
            case 100:    //进件
                state = data.getStringExtra("sys_Value");
                stateName = data.getStringExtra("sys_Name");
                hiv_state.setRightText(stateName);
                break;
            case 104:   // 包含下级
                includeSon = data.getStringExtra("sys_Value");
                includeSonName = data.getStringExtra("sys_Name");
                hiv_includeSon.setRightText(includeSonName);

                break;
            case 101:    //业务产品
                bpId = data.getStringExtra("sys_Value");
                bpName = data.getStringExtra("sys_Name");
                hiv_bp.setRightText(bpName);
                break;
            case 102:
                posType = data.getStringExtra("sys_Value");
                posTypeName = data.getStringExtra("sys_Name");
                hiv_pos_type.setRightText(posTypeName);
                break;
            case 103:
                merchantName = data.getStringExtra("merName");
                let_merName.setEditContent(merchantName);
                break;
            case 105:
                teamId = data.getStringExtra("team_id");
                teamName = data.getStringExtra("team_name");
                // A new organisation replaces the sub-organisation list. The sub-organisation then
                // resets to an empty id shown as "全部", because the previous choice belonged to the
                // old organisation.
                teamEntryList = (List<AgentTeamsInfo.TeamEntryBean>) data.getSerializableExtra("team_entry_list");
                teamEntryId = "";
                teamEntryName = "全部";
                hiv_subteamId.setRightText(teamEntryName);
                // The id is also kept as the tag of the row's right text view, alongside the shown
                // name.
                hiv_subteamId.getRightTv().setTag(teamEntryId);
                hiv_teamId.setRightText(teamName);
                hiv_teamId.getRightTv().setTag(teamId);
                break;
            case 108:
                teamEntryId = data.getStringExtra("team_entry_id");
                teamEntryName = data.getStringExtra("team_entry_name");
                hiv_subteamId.setRightText(teamEntryName);
                hiv_subteamId.getRightTv().setTag(teamEntryId);
                break;
            case 106:
                agentNo = data.getStringExtra("agentNo");
                agentName = data.getStringExtra("agentName");
                hiv_agentName.setRightText(agentName);
                break;
            case 107:
                recommendedSource = data.getStringExtra("sys_Value");
                recommendedSourceName = data.getStringExtra("sys_Name");
                hiv_recommended_source.setRightText(recommendedSourceName);
                break;
            default:
                break;
        }
    }

    // Fills the filters from the incoming bundle, or clears them after a reset
    private void restoreFilters() {
        // Each line chooses between a default (reset) and the bundle value with a default. For
        // example, after reset includeSon becomes "1" and includeSonName "", which the display
        // below turns into "包含所有".
        bpId = reset ? "" : bundle.getString("bp_id", "");
        bpName = reset ? "" : bundle.getString("bp_name", "");
        state = reset ? "" : bundle.getString("state", "");
        stateName = reset ? "" : bundle.getString("stateName", "");
        merchantName = reset ? "" : bundle.getString("merchant_name", "");
        mobilephone = reset ? "" : bundle.getString("mobilephone", "");
        createStartDate = reset ? "" : bundle.getString("create_start_date", "");
        createEndDate = reset ? "" : bundle.getString("create_end_date", "");
        includeSon = reset ? "1" : bundle.getString("include_son", "1");
        includeSonName = reset ? "" : bundle.getString("include_son_name", "包含所有");

        posType = reset ? "" : bundle.getString("pos_type", "");
        posTypeName = reset ? "" : bundle.getString("pos_type_name", "");

        agentNo = reset ? "" : bundle.getString("agent_no", "");
        agentName = reset ? "" : bundle.getString("agent_name", "");

        // Unlike the keys above, these reads have no default, so a missing key yields null; the
        // display code below handles null through TextUtils.isEmpty.
        recommendedSource = reset ? "" : bundle.getString("recommended_source");
        recommendedSourceName = reset ? "" : bundle.getString("recommended_source_name");

        teamId = reset ? "" : bundle.getString("team_id");
        teamName = reset ? "" : bundle.getString("team_name");

        teamEntryId = reset ? "" : bundle.getString("team_entry_id");
        teamEntryName = reset ? "" : bundle.getString("team_entry_name");
        // The list is read from the bundle even on reset and then emptied. As a result, the
        // sub-organisation picker reports no data until an organisation is chosen again.
        teamEntryList = (List<AgentTeamsInfo.TeamEntryBean>) bundle.getSerializable("team_entry_list");
        if (reset) {
            if (teamEntryList != null && !teamEntryList.isEmpty()) {
                teamEntryList.clear();
            }
        }
        hiv_subteamId.getRightTv().setTag(teamEntryId);
        sn = reset ? "" : bundle.getString("sn");

        // Selector rows show "全部" when their name is empty or null, the include row shows "包含所有",
        // and text inputs show an empty string.
        hiv_state.setRightText(TextUtils.isEmpty(stateName) ? "全部" : stateName);
        let_merName.setEditContent(TextUtils.isEmpty(merchantName) ? "" : merchantName);
        let_mobilephone.setEditContent(TextUtils.isEmpty(mobilephone) ? "" : mobilephone);
        hiv_bp.setRightText(TextUtils.isEmpty(bpName) ? "全部" : bpName);
        et_startTime.setText(TextUtils.isEmpty(createStartDate) ? "" : createStartDate);
        et_endTime.setText(TextUtils.isEmpty(createEndDate) ? "" : createEndDate);
        hiv_pos_type.setRightText(TextUtils.isEmpty(posTypeName) ? "全部" : posTypeName);
        hiv_agentName.setRightText(TextUtils.isEmpty(agentName) ? "" : agentName);
        hiv_includeSon.setRightText(TextUtils.isEmpty(includeSonName) ? "包含所有" : includeSonName);

        let_sno.setEditContent(TextUtils.isEmpty(sn) ? "" : sn);

        hiv_teamId.setRightText(TextUtils.isEmpty(teamName) ? "全部" : teamName);
        hiv_subteamId.setRightText(TextUtils.isEmpty(teamEntryName) ? "全部" : teamEntryName);

        hiv_recommended_source.setRightText(TextUtils.isEmpty(recommendedSourceName) ? "全部" : recommendedSourceName);
    }

    @Override
    public void showHardWare(List<HardWareInfo.DataBean> hardwareTypes) {
        // An empty or null list opens nothing, so a tap on the hardware row then does nothing
        // visible.
        if (hardwareTypes == null || hardwareTypes.isEmpty()) return;
        bundle = new Bundle();
        // An entry built from "全部" and an empty string is inserted at index 0 of the passed list
        // itself. For example, two returned types give arrays of three.
        hardwareTypes.add(0, new HardWareInfo.DataBean("全部", ""));
        String[] keys = new String[hardwareTypes.size()];
        String[] values = new String[hardwareTypes.size()];
        for (int i = 0; i < hardwareTypes.size(); i++) {
            keys[i] = hardwareTypes.get(i).getHp_id();
            values[i] = hardwareTypes.get(i).getType_name();
        }
        // Names go in select_key and ids in select_key_value, the same layout as the state picker,
        // so sys_Value in case 102 is the hp_id.
        bundle.putStringArray("select_key", values);
        bundle.putStringArray("select_key_value", keys);
        bundle.putString("title", "硬件类型");
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 102);
    }

    @Override
    public void showProducts(List<ProductInfo> products) {
        // No "全部" entry is added here. Each product id is turned into text with String.valueOf, so
        // bpId holds its decimal string.
        if (products == null || products.isEmpty()) return;
        String[] bpNames = new String[products.size()];
        String[] values = new String[products.size()];
        for (int i = 0; i < products.size(); i++) {
            bpNames[i] = products.get(i).getBpName();
            values[i] = String.valueOf(products.get(i).getBpId());
        }
        bundle = new Bundle();
        bundle.putStringArray("select_key", bpNames);
        bundle.putStringArray("select_key_value", values);
        bundle.putString("title", "业务产品");
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 101);
    }

    private void pickRecommendedSource() {
        // A null or empty cached list triggers a reload, so an empty result is retried on every
        // tap.
        if (recommendedSources == null || recommendedSources.isEmpty()) {
            recommendedSources = MerchantParamsCache.load().getParams().getRecommendedSource();
        }
        if (recommendedSources.isEmpty()) {
            return;
        }
        String[] values = new String[recommendedSources.size()];
        String[] keys = new String[recommendedSources.size()];
        for (int i = 0; i < recommendedSources.size(); i++) {
            keys[i] = recommendedSources.get(i).getKey();
            values[i] = recommendedSources.get(i).getValue();
        }
        bundle = new Bundle();
        // The key/value naming is swapped on purpose: each entry's value is the label shown, and
        // its key is what comes back as sys_Value in case 107.
        bundle.putStringArray("select_key", values);
        bundle.putStringArray("select_key_value", keys);
        bundle.putString("title", "推广来源");
        goActivityForResult("/home/path/CommonSelectViewActivity", bundle, 107);
    }
}
