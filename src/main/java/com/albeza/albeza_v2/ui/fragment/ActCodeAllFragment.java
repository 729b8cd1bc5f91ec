/*
 * Shows a paged, pull-to-refresh list of activation codes and lets the user select codes, singly
 * or all at once through cb_check, to recover after a confirmation dialog. Filter fields are
 * copied into queryParams by fillQueryParams before each listPresenter.onSubmit, and the results
 * return in showActCodes, which replaces the list on page 1 and appends on later pages. Per-item
 * selection is kept in selectedIds and selectedBeans, keyed by code id, while a checked cb_check
 * stands for every matching code. A recovery goes through recoverPresenter.onChanged, and its
 * result returns in showCount, which reloads the list and posts a bus event.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.otto.Subscribe;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.adapter.ActCodeAllAdapter;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2.bean.ActCodeListInfo.DataBean;
import com.albeza.albeza_v2.bean.ActCodeListInfo.DataBean.PageDataBean;
import com.albeza.albeza_v2.contract.actcode.ActCodeCountPresenter;
import com.albeza.albeza_v2.contract.actcode.ActCodeCountView;
import com.albeza.albeza_v2.contract.actcode.ActCodeListPresenter;
import com.albeza.albeza_v2.contract.actcode.ActCodeListView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperAdapter;

/**
 * 全部激活码
 */
@Route(path = "/actCode/ActCodeAllFragment")
@PresenterBinding(value = {ActCodeListPresenter.class,
        ActCodeCountPresenter.class})
public class ActCodeAllFragment extends BaseMvpFragment
        implements View.OnClickListener, CheckBox.OnCheckedChangeListener,
        ActCodeAllAdapter.OnItemCheckListener,
        ActCodeListView, ActCodeCountView, OnItemClickListener {


    @InjectPresenter
    ActCodeListPresenter listPresenter;
    @InjectPresenter
    ActCodeCountPresenter recoverPresenter;

    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_recovery_all)
    Button btn_recovery_all;
    @BindView(R.id.fl_recovery_all)
    FrameLayout fl_recovery_all;
    @BindView(R.id.ll_recovery)
    LinearLayout ll_recovery;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.tv_selected_num)
    TextView tv_selected_num;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_recovery)
    TextView tv_recovery;


    private ActCodeAllAdapter adapter;
    private List<ActCodeListInfo.DataBean.PageDataBean> dataList = new ArrayList<>();
    // -1 means the last page loaded with data; any other value is the page that came back empty or
    // failed, to be requested again on the next load-more.
    private int pendingPage = -1;
    private boolean filterChanged = false;// 条件是否改变
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager loadHelper;//列表帮助类

    // Sent with every list request; showActCodes drops any response whose tag does not contain
    // this value.
    private String tag = ActCodeAllFragment.class.getSimpleName();

    //刷新条件参数
    private Map<String, Object> queryParams = new HashMap<>();
    // Rebuilt from the current filter fields each time the user confirms a recovery.
    private Map<String, Object> recoveryParams = new HashMap<>();
    private int pageNo = 1;
    private int pageSize = 10;
    private String queryType = "0";//查询类型
    private String queryRange = "0";//查询范围
    private String beginId = "";//查询的开始Id
    private String endId = "";//查询的结束Id
    private String actCodeStatus = "";//激活状态
    private String isAddPublic = "";//是否计入公排
    private String agentNo = "";//代理商编号
    private String merchantNo = "";//商户编号

    //选中的条目信息
    private int allCount;
    // Server count of recoverable codes, shown in the confirmation when cb_check is on.
    private int recoveryNfcCount;
    // Both counts are recomputed in confirmRecovery; showCount reuses selectedCount to work out
    // how many recoveries failed.
    int selectedCount = 0;
    int recoverableCount = 0;
    private Map<String, String> selectedIds = new HashMap<>();//选中的条目ID
    // Holds the same keys as selectedIds and keeps the beans so confirmRecovery can check each
    // code's status and parent.
    private Map<String, PageDataBean> selectedBeans = new HashMap<>();



    @Override
    protected void initViews() {
        fillQueryParams();
        initRefreshLayout();
        // This adapter replaces the one built in initRefreshLayout. It is the one that gets the
        // click listeners and later receives rows through setData.
        adapter = new ActCodeAllAdapter(mContext, null, R.layout.item_act_code_all_list, this);
        listView.setAdapter(adapter);
        bindClickListeners();
    }

    private void initRefreshLayout() {
        loadHelper = RecyclerViewUtils.createStatusLayout(listView);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新
                pageNo = 1;
                pageSize = 10;
                filterChanged = false;
                selectedIds.clear();
                selectedBeans.clear();
                fillQueryParams();
                listPresenter.onSubmit(tag, pageNo + "", pageSize + "", queryParams);
                // Closes the header after a fixed 1000 ms, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 更多
                if (pendingPage == -1) {
                    // Advances the page unless a page is pending a retry. For example, if page 3
                    // came back empty, pendingPage is 3, so the next load-more asks for page 3
                    // again rather than 4. The selection is kept across load-more.
                    pageNo++;
                } else {
                    pageNo = pendingPage;
                }
                pageSize = 10;
                filterChanged = false;
                fillQueryParams();
                listPresenter.onSubmit(tag, pageNo + "", pageSize + "", queryParams);
                refreshlayout.finishLoadMore(1000);
            }
        });
        adapter = new ActCodeAllAdapter(getContext(), dataList, R.layout.item_act_code_all_list, this);
        listView.setAdapter(adapter);
    }

    private void bindClickListeners() { // 给控件添加监听事件
        tv_cancel.setOnClickListener(this);
        tv_recovery.setOnClickListener(this);
        btn_recovery_all.setOnClickListener(this);
        ((SuperAdapter) adapter).setOnItemClickListener(this);
        cb_check.setOnCheckedChangeListener(this);
    }

    // Clears and rebuilds the map so it always matches the current fields. The page number and
    // size go in as strings.
    private void fillQueryParams() {
        queryParams.clear();
        queryParams.put("pageNo", pageNo + "");
        queryParams.put("pageSize", pageSize + "");
        queryParams.put("queryType", queryType);//查询类型
        queryParams.put("queryRange", queryRange);//查询范围
        queryParams.put("beginId", beginId);//查询的开始Id
        queryParams.put("endId", endId);//查询的结束Id
        queryParams.put("isAddPublic", isAddPublic);//是否计入公排
        queryParams.put("actCodeStatus", actCodeStatus);//激活状态
        queryParams.put("agentNo", agentNo);//代理商编号
        queryParams.put("merchantNo", merchantNo);//商户编号
    }


    @Override
    public void onClick(View v) { // 按钮点击事件
        switch (v.getId()) {
            case R.id.btn_recovery_all:
                // Enters selection mode by swapping the recover-all button for the recovery bar
                // and showing the item checkboxes. Cancel reverses this but leaves the selection
                // maps as they are.
                fl_recovery_all.setVisibility(View.GONE);
                ll_recovery.setVisibility(View.VISIBLE);
                adapter.setCheckVisible(true);
                break;
            case R.id.tv_cancel:
                fl_recovery_all.setVisibility(View.VISIBLE);
                ll_recovery.setVisibility(View.GONE);
                adapter.setCheckVisible(false);
                break;
            case R.id.tv_recovery:
                confirmRecovery();
                break;
        }
    }

    /**
     * 确认回收
     */
    private void confirmRecovery() {
        // Recovery needs either the all-check or at least one selected item.
        selectedCount = selectedIds.size();//选中的条目个数
        if (!cb_check.isChecked()&&selectedCount == 0) {
            showError("请选择回收激活码");
            return;
        }
        recoverableCount = 0;
        PageDataBean pageDataBean;
        for (PageDataBean dataBean : selectedBeans.values()) {
            pageDataBean = dataBean;
            // A selected code counts as recoverable only when its status is "1" and its parent id
            // equals the logged-in user's id.
            if ("1".equals(pageDataBean.getStatus())  && UserManager.getInstance().getUserId().equals(pageDataBean.getParentId())) {
                recoverableCount++;
            }
        }
        // With all checked, the tip uses allCount and the server's recoveryNfcCount; otherwise it
        // uses the local counts. For example, 5 selected codes of which 3 pass the check above
        // give 5 and 3.
        String message = String.format(getString(R.string.act_code_select_tip),
                cb_check.isChecked() ? allCount : selectedCount, "回收", cb_check.isChecked() ? recoveryNfcCount : recoverableCount);
        CommomDialog.with(getContext())
                .setTitle("温馨提示")
                .setMessage(message)
                .setContentTextColor(R.color.color_9197A6)
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        recoveryParams.clear();
                        recoveryParams.put("queryType", queryType);
                        recoveryParams.put("queryRange", queryRange);//查询范围
                        recoveryParams.put("beginId", beginId);//查询的开始Id
                        recoveryParams.put("endId", endId);//查询的结束Id
                        recoveryParams.put("actCodeStatus", actCodeStatus);//激活状态
                        recoveryParams.put("isAddPublic", isAddPublic);//是否计入公排
                        recoveryParams.put("agentNo", agentNo);//代理商编号
                        recoveryParams.put("merchantNo", merchantNo);//商户编号
                        // In all-checked mode no ids are sent (null), so the recovery applies to
                        // the whole filter; otherwise the selected ids go as an Object array.
                        recoveryParams.put("idArray", cb_check.isChecked() ? null : selectedIds.keySet().toArray());//主键ID数组
                        recoverPresenter.onChanged(recoveryParams);
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                }).show();
    }

    @Override
    public void onItemChecked(CheckBox buttonView, ActCodeListInfo.DataBean.PageDataBean data, int position) {
        // Mirrors the item checkbox into the selection maps, then keeps cb_check in step with the
        // total.
        if (buttonView.isChecked())
            setItemChecked(position, true);
        else
            setItemChecked(position, false);
        // setChecked fires onCheckedChanged only when the state flips. For example, with allCount
        // 3, checking the third item turns cb_check on, which clears the maps and switches to
        // all-mode. Unchecking any item while in all-mode turns it off and unchecks every row.
        if (selectedIds.size() == allCount)
            cb_check.setChecked(true);
        else
            cb_check.setChecked(false);
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // Opens the detail screen with the tapped item, which must be Serializable for the cast to
        // succeed.
        mBundle = new Bundle();
        mBundle.putString("intent_flag", "a_l_l");// 全部
        mBundle.putSerializable("serializable", (Serializable) adapter.getItem(position));
        goActivity("/actCode/ActCodeDetailsActivity", mBundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_act_code_all;
    }

    @Override
    public void showActCodes(String tag, DataBean data, int count) {
        if (!tag.contains(this.tag))
            return;
        // A null or empty page falls to the else branch.
        if (data != null && data.getPageData()!=null&&!data.getPageData().isEmpty()) {
            // Success clears any pending retry page.
            recoveryNfcCount = data.getCanRecoveryNfcActivationCount();
            loadHelper.showSuccessLayout();
            pendingPage = -1;
            if (pageNo == 1) {
                adapter.clear();
                dataList.clear();
                dataList.addAll(data.getPageData());
                // Page 1 resets the all-check, so a new result set never starts in all-mode.
                cb_check.setChecked(false);
                adapter.setAllChecked(false);
                adapter.setData(dataList);
                listView.setAdapter(adapter);
                postCountEvent(count);
                allCount = count;
                tv_selected_num.setText("已选" + 0);
            } else {
                dataList.addAll(data.getPageData());
                adapter.setData(dataList);
                // Rows appended to an all-checked list are drawn as checked too.
                adapter.setAllChecked(cb_check.isChecked()); // 重置一下选中状态
            }

        } else {
            cb_check.setChecked(false);
            // Remembers this page so the next load-more asks for it again.
            pendingPage = pageNo;
            if (pendingPage == 1) {
                postCountEvent(0);
                allCount = 0;
                tv_selected_num.setText("已选" + 0);
                // Existing rows are removed only when the filter changed; the empty layout is
                // shown either way.
                if (filterChanged)
                    adapter.clear();
                loadHelper.showEmptyLayout();
            } else {
                RecyclerViewUtils.showNoMore(adapter);
            }
        }
    }

    @Override
    public void showCount(int successNum) {
        // Failures are the attempted count minus successes. For example, 10 selected with 7
        // recovered gives 7 and 3.
        int sum = cb_check.isChecked() ? allCount : selectedCount;
        String message = String.format(getString(R.string.act_code_result_tip), successNum, sum - successNum);
        CommomDialog.with(mContext)
                .setTitle("温馨提示")
                .setContentTextColor(R.color.color_9197A6)
                .setMessage(message)
                .setNegativeVisible(false)
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // Confirming reloads this list and posts kxf_refresh for other screens on
                        // the bus.
                        refreshLayout.autoRefresh();
                        postRefreshEvent();
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                }).show();
    }

    @Override
    public void onLoadFailed() {
        // A failed request marks the current page for a retry. A successful showActCodes call
        // clears the mark again.
        pendingPage = pageNo;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All-mode sends no ids, so the individual selection is dropped and the label shows the
        // server total.
        if (isChecked) {
            selectedIds.clear();
            selectedBeans.clear();
            tv_selected_num.setText("已选" + allCount);
        } else {
            // After an all-check the maps are empty, so unchecking shows 0.
            tv_selected_num.setText("已选" + selectedIds.size());
        }
        adapter.setAllChecked(isChecked);
    }

    /**
     * 设置item是否选中
     */
    private void setItemChecked(int position, boolean isChecked) {
        // The position indexes dataList; the map is keyed by id, so checking the same code twice
        // keeps one entry.
        String currentId = dataList.get(position).getId();
        PageDataBean currentBean = dataList.get(position);
        if (isChecked) {
            // The bean's own flag lets the adapter draw the check state when setData rebinds the
            // rows.
            currentBean.setCheck(true);
            selectedIds.put(currentId, currentId);
            selectedBeans.put(currentId, currentBean);
        } else {
            currentBean.setCheck(false);
            selectedIds.remove(currentId);
            selectedBeans.remove(currentId);
        }
        tv_selected_num.setText("已选" + selectedIds.size());
        adapter.setData(dataList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null)
            return;
        switch (requestCode) {
            case 101:
                // Request 101 carries the filter result. Extras missing from the intent leave the
                // matching field null.
                beginId = data.getStringExtra("beginId");
                endId = data.getStringExtra("endId");
                actCodeStatus = data.getStringExtra("actCodeStatus");
                isAddPublic = data.getStringExtra("isAddPublic");
                agentNo = data.getStringExtra("agentNo");
                merchantNo = data.getStringExtra("merchantNo");
                pageNo = 1;
                filterChanged = true;
                fillQueryParams();
                // Starts the refresh, which reloads from page 1 through onRefresh.
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * 激活码数量发生改变
     */
    private void postCountEvent(int count) {
        // Posts the new total under "count_all" on the app bus.
        EventData eventData = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("count_all", "" + count);
        eventData.setDataMap(map);
        AppBus.getInstance().post(eventData);
    }

    /**
     * 回收成功,刷新
     */
    private void postRefreshEvent() {
        // Posts "kxf_refresh" so other subscribers reload after a recovery.
        EventData eventData = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("kxf_refresh", "true");
        eventData.setDataMap(map);
        AppBus.getInstance().post(eventData);
    }

    /**
     * 改变 全部激活码区域 的筛选条件 查询范围
     */
    public void changeQueryRange(String queryRange) {
        this.queryRange = queryRange;
        // Any range change closes selection mode. Only range "0" offers the recover-all entry;
        // other ranges also hide the item checkboxes.
        ll_recovery.setVisibility(View.GONE);
        if ("0".equals(queryRange)) {
            fl_recovery_all.setVisibility(View.VISIBLE);
        } else {
            fl_recovery_all.setVisibility(View.GONE);
            adapter.setCheckVisible(false);
        }
        pageNo = 1;
        filterChanged = true;
        selectedIds.clear();
        selectedBeans.clear();
        fillQueryParams();
        // Submits directly rather than through autoRefresh, so filterChanged stays true and an
        // empty result clears the old rows.
        listPresenter.onSubmit(tag, pageNo + "", pageSize + "", queryParams);
    }

    @Subscribe
    public void onEventReceived(EventData event) {
        if (event == null) {
            return;
        }
        // 刷新全部界面
        if (!TextUtils.isEmpty(event.getDataMap().get("all_refresh"))) {
            refreshLayout.autoRefresh();
        }
    }

}
