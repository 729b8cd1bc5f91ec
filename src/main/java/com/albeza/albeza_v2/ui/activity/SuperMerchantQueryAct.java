/*
 * Keeps one MerchantQueryCri for the whole visit. initData either restores it from SP or builds it
 * from the list's current filters. Each picker result updates it in onActivityResult, showCriteria
 * redraws every row from it, and confirm saves it and returns it. All pickers follow one path: the
 * option names and values are collected, pick puts 全部 with an empty value in front, and the chosen
 * pair comes back as sys_Name and sys_Value. teamEntryList is kept next to the criteria because
 * only the team picker provides it.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.api.MerchantParamsCache;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.MerchantQueryCri;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.business.ProductListPresenter;
import com.albeza.albeza_v2.business.ProductListView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Advanced merchant query, opened from the merchant list's filter icon (request 100). The user
 * sets criteria (agent, merchant number, name and phone, team and sub-team, opened product,
 * promotion source, contribution, freeze and merchant status); "查询" hands them back as a
 * MerchantQueryCri under "merchant_query_cri". The criteria are kept in SP "merchantQueryCri"
 * (and the sub-team list in "team_entryList"), which the merchant list removes when it closes, so
 * reopening the page within one visit shows the criteria last used.
 *
 * The option lists of contribution, freeze and merchant status come from the merchant params'
 * merchant_search_echo, passed in as "merchantSearchEcho": each echo entry names the criterion in
 * its key and carries its options.
 */
@Route(path = "/merchant/SuperMerchantQuery")
@PresenterBinding(ProductListPresenter.class)
public class SuperMerchantQueryAct extends BaseMvpActivity implements View.OnClickListener, ProductListView {

    /**
     * These request codes tell onActivityResult which picker answered, so each one must be
     * distinct.
     */
    private static final int REQ_AGENT = 101;
    private static final int REQ_TEAM = 102;
    private static final int REQ_SUB_TEAM = 103;
    private static final int REQ_OPEN_PRODUCT = 104;
    private static final int REQ_SOURCE = 105;
    private static final int REQ_CONTRIBUTION = 106;
    private static final int REQ_FREEZE = 107;
    private static final int REQ_STATUS = 108;

    /**
     * Keys matched against each echo entry's key; pickEchoOption ignores entries with any other
     * key.
     */
    private static final String ECHO_CONTRIBUTION = "contribution";
    private static final String ECHO_FREEZE = "freezeStatus";
    private static final String ECHO_STATUS = "merchantStatus";

    /**
     * Label for an empty criterion, used both in the rows and as the first option of every picker.
     */
    private static final String ALL = "全部";

    @BindView(R.id.hiv_agent)
    HorizontalItemView hiv_agent;
    @BindView(R.id.let_merchantno)
    LabelEditText let_merchantno;
    @BindView(R.id.let_merchantname)
    LabelEditText let_merchantname;
    @BindView(R.id.let_merchantphone)
    LabelEditText let_merchantphone;
    @BindView(R.id.hiv_products)
    HorizontalItemView hiv_products;
    @BindView(R.id.hiv_subteamId)
    HorizontalItemView hiv_subteamId;
    @BindView(R.id.hiv_openProducts)
    HorizontalItemView hiv_openProducts;
    @BindView(R.id.hiv_extendsources)
    HorizontalItemView hiv_extendsources;
    @BindView(R.id.hiv_merchant_contributing)
    HorizontalItemView hiv_merchant_contributing;
    @BindView(R.id.hiv_merchant_freezestatus)
    HorizontalItemView hiv_merchant_freezestatus;
    @BindView(R.id.hiv_merchant_status)
    HorizontalItemView hiv_merchant_status;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Asked through reset when the open-product row is tapped; the products are expected back in
     * showProducts.
     */
    @InjectPresenter
    private ProductListPresenter productPresenter;

    /**
     * The criteria being edited. initData always sets it, and every click handler and result
     * handler depends on that.
     */
    private MerchantQueryCri queryCri;
    /**
     * Sub-teams of the chosen team. The sub-team row will not open while this list is empty.
     */
    private List<AgentTeamsInfo.TeamEntryBean> teamEntryList = new ArrayList<>();
    /**
     * Echo entries from the "merchantSearchEcho" extra. When this is null, the three echo rows
     * report no data.
     */
    private List<MerchantParamsInfo.DataBean.MerchantSearchEchoBean> searchEcho;

    @Override
    protected int getContentView() {
        return R.layout.activity_super_merchant_query;
    }

    @Override
    protected String setTitle() {
        return "高级查询";
    }

    @Override
    protected void initView() {
        setRightTitle("重置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset replaces the criteria and the sub-team list in memory only. SP keeps the
                // old values until confirm saves new ones.
                queryCri = new MerchantQueryCri();
                teamEntryList = new ArrayList<>();
                showCriteria();
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        searchEcho = (List<MerchantParamsInfo.DataBean.MerchantSearchEchoBean>) bundle.getSerializable("merchantSearchEcho");
        String saved = SpUtils.getString("merchantQueryCri", "");
        // A true "isRest" extra ignores any saved criteria and starts from the list's filters.
        if (!bundle.getBoolean("isRest", false) && !TextUtils.isEmpty(saved)) {
            // Saved criteria take priority, so in this branch the team, product and agent extras
            // passed in are not used.
            queryCri = new Gson().fromJson(saved, MerchantQueryCri.class);
            List<AgentTeamsInfo.TeamEntryBean> savedEntries = SpUtils.getList("team_entryList");
            // If no list was saved, the empty list from the field initializer is kept.
            if (savedEntries != null) {
                teamEntryList = savedEntries;
            }
        } else {
            // The first visit starts from the filters the merchant list already applies.
            queryCri = new MerchantQueryCri();
            // Each missing extra defaults to "", so showCriteria shows 全部 for that row.
            queryCri.setTeamId(bundle.getString("teamid", ""));
            queryCri.setTeamName(bundle.getString("teamName", ""));
            queryCri.setTeamEntryId(bundle.getString("team_entry_id", ""));
            queryCri.setTheOpenBpId(bundle.getString("theOpenBpId", ""));
            queryCri.setTheOpenBp(bundle.getString("theOpenBp", ""));
            queryCri.setAgentNo(bundle.getString("agentNo", ""));
            queryCri.setAgentName(bundle.getString("agentName", ""));
            queryCri.setSpecialMerFlag(bundle.getString("specialMerFlag", ""));
            queryCri.setStartCreateTime(bundle.getString("create_start_time", ""));
        }
        showCriteria();
    }

    @Override
    protected void eventOnClick() {
        hiv_agent.setOnClickListener(this);
        hiv_products.setOnClickListener(this);
        hiv_subteamId.setOnClickListener(this);
        hiv_openProducts.setOnClickListener(this);
        hiv_extendsources.setOnClickListener(this);
        hiv_merchant_contributing.setOnClickListener(this);
        hiv_merchant_freezestatus.setOnClickListener(this);
        hiv_merchant_status.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    private void showCriteria() {
        hiv_agent.setRightText(orAll(queryCri.getAgentName()));
        // nonNull turns a null criterion into "" before it reaches the text field.
        let_merchantno.setEditContent(nonNull(queryCri.getMerchantNo()));
        let_merchantname.setEditContent(nonNull(queryCri.getMerchantName()));
        let_merchantphone.setEditContent(nonNull(queryCri.getMobilephone()));
        // The team row is the view named hiv_products; it shows the team name.
        hiv_products.setRightText(orAll(queryCri.getTeamName()));
        hiv_subteamId.setRightText(orAll(queryCri.getTeamEntryName()));
        hiv_openProducts.setRightText(orAll(queryCri.getTheOpenBp()));
        hiv_extendsources.setRightText(orAll(queryCri.getRecommendedSourceName()));
        hiv_merchant_contributing.setRightText(orAll(queryCri.getContributionName()));
        hiv_merchant_freezestatus.setRightText(orAll(queryCri.getFreezeStatusName()));
        hiv_merchant_status.setRightText(orAll(queryCri.getMerchantStatusName()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hiv_agent:
                Bundle agentBundle = new Bundle();
                agentBundle.putBoolean("all", false);
                goActivityForResult("/agent/ListAgentInfoAct", agentBundle, REQ_AGENT);
                break;
            case R.id.hiv_products:
                Bundle teamBundle = new Bundle();
                teamBundle.putString("title", "商户组织");
                goActivityForResult("/agent/AgentTeamsAct", teamBundle, REQ_TEAM);
                break;
            case R.id.hiv_subteamId:
                // A sub-team needs a team chosen first, because only the team picker fills this
                // list.
                if (teamEntryList == null || teamEntryList.isEmpty()) {
                    showError(getString(R.string.shownodata));
                    return;
                }
                Bundle subBundle = new Bundle();
                subBundle.putString("title", "所属子组织");
                subBundle.putSerializable("team_entry_list", (Serializable) teamEntryList);
                goActivityForResult("/agent/AgentSubTeamsAct", subBundle, REQ_SUB_TEAM);
                break;
            case R.id.hiv_openProducts:
                // No picker opens here directly; it opens from showProducts once products arrive.
                productPresenter.reset();
                break;
            case R.id.hiv_extendsources:
                pickRecommendedSource();
                break;
            case R.id.hiv_merchant_contributing:
                pickEchoOption(ECHO_CONTRIBUTION, "商户贡献", REQ_CONTRIBUTION);
                break;
            case R.id.hiv_merchant_freezestatus:
                pickEchoOption(ECHO_FREEZE, "冻结状态", REQ_FREEZE);
                break;
            case R.id.hiv_merchant_status:
                pickEchoOption(ECHO_STATUS, "商户状态", REQ_STATUS);
                break;
            case R.id.btn_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    private void confirm() {
        // The text criteria are read from the fields when confirm runs, not while the user types.
        queryCri.setMerchantNo(let_merchantno.getEditContent().trim());
        queryCri.setMerchantName(let_merchantname.getEditContent().trim());
        queryCri.setMobilephone(let_merchantphone.getEditContent().trim());
        // Saved before returning, so reopening the page during the same visit restores these
        // values in initData.
        SpUtils.putString("merchantQueryCri", new Gson().toJson(queryCri));
        // A null list is stored as an empty list, so the value written is never null.
        SpUtils.putList(teamEntryList == null ? new ArrayList<AgentTeamsInfo.TeamEntryBean>() : teamEntryList, "team_entryList");
        Intent intent = new Intent();
        // The merchant list reads the criteria back from this extra.
        intent.putExtra("merchant_query_cri", queryCri);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the common picker with "全部" (no filter) followed by the options.
     */
    private void pick(String title, List<String> names, List<String> values, int requestCode) {
        // Both arrays are one longer than the option lists. For example, names [A, B] with values
        // [a, b] give keys [全部, A, B] and values ["", a, b]. values must be at least as long as
        // names, or the loop fails.
        String[] keys = new String[names.size() + 1];
        String[] keyValues = new String[values.size() + 1];
        keys[0] = ALL;
        // The empty value is how onActivityResult recognises 全部 and clears that criterion.
        keyValues[0] = "";
        for (int i = 0; i < names.size(); i++) {
            keys[i + 1] = names.get(i);
            keyValues[i + 1] = values.get(i);
        }
        Bundle pickBundle = new Bundle();
        pickBundle.putString("title", title);
        pickBundle.putStringArray("select_key", keys);
        pickBundle.putStringArray("select_key_value", keyValues);
        goActivityForResult("/home/path/CommonSelectViewActivity", pickBundle, requestCode);
    }

    private void pickRecommendedSource() {
        // Sources come from the cached merchant params rather than from the extras. A null cache
        // or an empty source list reports no data.
        MerchantParamsInfo.DataBean params = MerchantParamsCache.getInstance().getParams();
        List<MerchantParamsInfo.DataBean.RecommendedSourceBean> sources = params == null ? null : params.getRecommendedSource();
        if (sources == null || sources.isEmpty()) {
            showError(getString(R.string.shownodata));
            return;
        }
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (MerchantParamsInfo.DataBean.RecommendedSourceBean source : sources) {
            // The bean's value is the text shown, and its key is the value stored.
            names.add(source.getValue());
            values.add(source.getKey());
        }
        pick("推广来源", names, values, REQ_SOURCE);
    }

    private void pickEchoOption(String echoKey, String title, int requestCode) {
        List<OptionTypeInfo> options = null;
        if (searchEcho != null) {
            for (MerchantParamsInfo.DataBean.MerchantSearchEchoBean echo : searchEcho) {
                // The first entry whose key matches is used; null entries are skipped.
                if (echo != null && TextUtils.equals(echoKey, echo.getKey())) {
                    options = echo.getOptions();
                    if (!TextUtils.isEmpty(echo.getValue())) {
                        // A non-empty echo value replaces the default title.
                        title = echo.getValue();
                    }
                    break;
                }
            }
        }
        // If no entry matches, or the matching entry has no options, a no-data message is shown
        // instead of an empty picker.
        if (options == null || options.isEmpty()) {
            showError(getString(R.string.shownodata));
            return;
        }
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (OptionTypeInfo option : options) {
            names.add(option.getValue());
            values.add(option.getKey());
        }
        pick(title, names, values, requestCode);
    }

    @Override
    public void showProducts(List<ProductInfo> products) {
        if (products == null || products.isEmpty()) {
            showError(getString(R.string.shownodata));
            return;
        }
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (ProductInfo product : products) {
            names.add(product.getBpName());
            // bpId is sent as a string.
            values.add(String.valueOf(product.getBpId()));
        }
        pick("开通产品", names, values, REQ_OPEN_PRODUCT);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Only the common picker fills these two extras; the agent, team and sub-team screens use
        // their own keys, read below.
        String name = data.getStringExtra("sys_Name");
        String value = data.getStringExtra("sys_Value");
        switch (requestCode) {
            case REQ_AGENT:
                queryCri.setAgentNo(data.getStringExtra("agentNo"));
                queryCri.setAgentName(data.getStringExtra("agentName"));
                queryCri.setAgentNode(data.getStringExtra("agentNode"));
                break;
            case REQ_TEAM:
                queryCri.setTeamId(data.getStringExtra("team_id"));
                queryCri.setTeamName(data.getStringExtra("team_name"));
                // A new team clears the sub-team, whose list comes with the team.
                queryCri.setTeamEntryId("");
                queryCri.setTeamEntryName("");
                List<AgentTeamsInfo.TeamEntryBean> entries =
                        (List<AgentTeamsInfo.TeamEntryBean>) data.getSerializableExtra("team_entry_list");
                // A team with no entries gives an empty list, which keeps the sub-team row from
                // opening.
                teamEntryList = entries == null ? new ArrayList<AgentTeamsInfo.TeamEntryBean>() : entries;
                break;
            case REQ_SUB_TEAM:
                queryCri.setTeamEntryId(data.getStringExtra("team_entry_id"));
                queryCri.setTeamEntryName(data.getStringExtra("team_entry_name"));
                break;
            case REQ_OPEN_PRODUCT:
                // Choosing 全部 stores "" as both id and name, so the row falls back to 全部. Any
                // other choice stores the picked pair. The four picker cases below follow the same
                // rule.
                queryCri.setTheOpenBpId(value);
                queryCri.setTheOpenBp(TextUtils.isEmpty(value) ? "" : name);
                break;
            case REQ_SOURCE:
                queryCri.setRecommendedSource(value);
                queryCri.setRecommendedSourceName(TextUtils.isEmpty(value) ? "" : name);
                break;
            case REQ_CONTRIBUTION:
                queryCri.setContribution(value);
                queryCri.setContributionName(TextUtils.isEmpty(value) ? "" : name);
                break;
            case REQ_FREEZE:
                queryCri.setFreezeStatus(value);
                queryCri.setFreezeStatusName(TextUtils.isEmpty(value) ? "" : name);
                break;
            case REQ_STATUS:
                queryCri.setMerchantStatus(value);
                queryCri.setMerchantStatusName(TextUtils.isEmpty(value) ? "" : name);
                break;
            default:
                // Unknown request codes return before the redraw.
                return;
        }
        // showCriteria rewrites the text fields from queryCri, so text that was typed but not yet
        // confirmed is copied in first. Without this step, returning from a picker would erase it.
        queryCri.setMerchantNo(let_merchantno.getEditContent().trim());
        queryCri.setMerchantName(let_merchantname.getEditContent().trim());
        queryCri.setMobilephone(let_merchantphone.getEditContent().trim());
        showCriteria();
    }

    private static String orAll(String s) {
        // null and "" both show 全部.
        return TextUtils.isEmpty(s) ? ALL : s;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
