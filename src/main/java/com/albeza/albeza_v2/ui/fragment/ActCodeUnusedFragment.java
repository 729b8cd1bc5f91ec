/*
 * Shows a paged, pull-to-refresh list of activation codes and lets the user act on them in bulk.
 * Each list request goes through listPresenter with queryParams, which are rebuilt from the
 * current page and filter fields. Rows can be picked one at a time or with the select-all box. The
 * per-row choice is kept in three places that change together: selectedIds, selectedBeans, and
 * each bean's check flag, with the ids also mirrored in CodeIdHelper. All of this is reset
 * whenever page 1 reloads. Each button calls performOperation: add and remove open a confirm
 * dialog and then call the batch or recall presenter with deleteParams, while transfer opens
 * another screen with request code 102. Totals and reload requests are posted as AppBus events.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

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
import com.albeza.albeza_v2.adapter.ActCodeUnusedAdapter;
import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2.cache.CodeIdHelper;
import com.albeza.albeza_v2.contract.actcode.ActCodeBatchPresenter;
import com.albeza.albeza_v2.contract.actcode.ActCodeListPresenter;
import com.albeza.albeza_v2.contract.actcode.ActCodeRecallPresenter;
import com.albeza.albeza_v2.contract.actcode.ActCodeRecallView;
import com.albeza.albeza_v2.contract.actcode.ActCodeSuccessView;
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
 * 未分配激活码
 */
@PresenterBinding(value = {ActCodeListPresenter.class, ActCodeBatchPresenter.class, ActCodeRecallPresenter.class})
@Route(path = "/actCode/ActCodeUnusedFragment")
public class ActCodeUnusedFragment extends BaseMvpFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ActCodeUnusedAdapter.AdapterCallback, ActCodeListView, ActCodeSuccessView, ActCodeRecallView, OnItemClickListener {
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView; // 列表
    // Created in initRefresh from listView; showActCodes switches it between the empty layout and
    // the success layout.
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout; // 可刷新布局

    @BindView(R.id.btn_xf)  // 下发按钮
    Button btn_xf;
    @BindView(R.id.btn_addCode)  // 添加按钮
    Button btn_addCode;
    @BindView(R.id.btn_delCode)  // 剔除按钮
    Button btn_delCode;
    @BindView(R.id.cb_check)  // 全选按钮
    CheckBox cb_check;


    private ActCodeUnusedAdapter adapter; // 适配器
    // One shared map, cleared and refilled by buildQueryParams before every list request, so a
    // request always reflects the fields at that moment.
    private Map<String, Object> queryParams = new HashMap<>();

    // Filled by buildDeleteParams only when an add or remove dialog is confirmed.
    private Map<String, Object> deleteParams = new HashMap<>();

    // 1-based page. Refresh and filters reset it to 1; load-more either increments it or sets it
    // back to pendingPage.
    private int pageNo = 1;
    private int pageSize = 10;
    private String queryType = "1"; // 查询类型
    private String beginCodeNo = ""; // 激活码起始编号
    private String endCodeNo = ""; // 激活码结束编号
    private String actCodeStatus = ""; // 激活码状态
    // Filter value taken from the filter result's childId: a childId of 5 becomes "5", and 0
    // becomes "".
    private String isAddPublic = ""; // 是否添加到通用码

    @Override
    public int getLayoutId() {
        return R.layout.fragment_act_code_unused;
    }

    /*********************************初始化视图********************************/

    @Override
    protected void initView() {
        buildQueryParams();
        initRefresh();
        // Must follow initRefresh, because initRefresh creates the adapter that receives the item
        // click listener.
        initListeners();
    }

    /**
     * 刷新初始化
     */
    private void initRefresh() {
        // Drops any code ids kept from an earlier selection, so that none carry into this list.
        CodeIdHelper.getInstance(mContext, "").clearIds();
        statusLayout = RecyclerViewUtils.createStatusLayout(listView);
        // The first page is requested from the onRefresh listener registered below, which this
        // auto refresh fires.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                pageSize = 10;
                buildQueryParams();
                // A reload starts a fresh selection; the row beans of the new page arrive
                // unchecked in showActCodes.
                selectedIds.clear();
                selectedBeans.clear();
                listPresenter.onSubmit(TAG, pageNo + "", pageSize + "", queryParams);
                // Closes the header after a fixed 1000 ms, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If the last page came back empty, its number is in pendingPage and is asked for
                // again instead of moving on. For example, if page 3 was empty, the next load-more
                // asks for 3, not 4.
                if (pendingPage == -1) {
                    pageNo++;
                } else {
                    pageNo = pendingPage;
                }
                pageSize = 10;
                // Only an applyFilter call sets this back to true; it matters only when page 1
                // comes back empty.
                needClearAdapter = false;
                buildQueryParams();
                listPresenter.onSubmit(TAG, pageNo + "", pageSize + "", queryParams);
                refreshlayout.finishLoadMore(1000);
            }
        });
        // The adapter is built on the same dataList instance that later pages append to.
        adapter = new ActCodeUnusedAdapter(getContext(), dataList, R.layout.item_act_code_unused, this);
        listView.setAdapter(adapter);
    }

    /**
     * 添加监听器
     */
    private void initListeners() {
        ((SuperAdapter) adapter).setOnItemClickListener(this);
        // All three buttons route to onClick, which maps each view id to an operation code.
        btn_xf.setOnClickListener(this);
        btn_addCode.setOnClickListener(this);
        btn_delCode.setOnClickListener(this);
        cb_check.setOnCheckedChangeListener(this);
    }

    /**
     * 创建请求数据参数
     */
    private void buildQueryParams() {
        // Clearing first means the map holds exactly these nine keys each time, with agentNo and
        // merchantNo always sent empty.
        queryParams.clear();
        queryParams.put("pageNo", pageNo + "");
        queryParams.put("pageSize", pageSize + "");
        queryParams.put("queryType", queryType);
        queryParams.put("beginId", beginCodeNo);
        queryParams.put("endId", endCodeNo);
        queryParams.put("actCodeStatus", actCodeStatus);
        queryParams.put("isAddPublic", isAddPublic);
        queryParams.put("agentNo", "");
        queryParams.put("merchantNo", "");
    }

    // Every list request is tagged with this name, so that showActCodes can ignore responses sent
    // for other tags.
    private String TAG = ActCodeUnusedFragment.class.getSimpleName();


    /****************************************请求数据************************************/
    @InjectPresenter
    ActCodeListPresenter listPresenter;

    // Rows from every loaded page in display order: page 1 replaces the contents and later pages
    // append. Adapter positions index into this list in setItemChecked.
    private List<ActCodeListInfo.DataBean.PageDataBean> dataList = new ArrayList<>(); // 适配器数据源

    // Used as a set of ids. Its size is the count of rows picked by hand, and its keys become
    // idArray.
    private Map<String, String> selectedIds = new HashMap<>(); // 选中的key/id

    // Same keys as selectedIds. The beans are kept so that performOperation can split the picked
    // codes by their public flag.
    private Map<String, ActCodeListInfo.DataBean.PageDataBean> selectedBeans = new HashMap<>(); // 选中的key/bean

    private int pendingPage = -1; // 加载失败的页码，下次请求时加载

    /**
     * 获取活动激活码列表成功
     */
    @Override
    public void showActCodes(String tag, ActCodeListInfo.DataBean data, int totalCount) {
        // Responses to requests whose tag does not contain this class's simple name are ignored.
        if (!tag.contains(TAG)) return;
        // With no rows, the current page becomes pendingPage so that the next load-more retries
        // it. On page 1 the count event and totalCount drop to 0, and old rows are wiped only
        // after a filter; on a later page only the no-more-data footer is shown.
        if (data == null || data.getPageData() == null || data.getPageData().isEmpty()) {
            cb_check.setChecked(false);
            pendingPage = pageNo;
            if (pendingPage == 1) {
                postCountEvent(0);
                this.totalCount = 0;
                if (needClearAdapter) {
                    adapter.clear();
                }
                statusLayout.showEmptyLayout();
            } else {
                /**露底*/
                RecyclerViewUtils.showNoMoreData(adapter);
            }
        } else {
            /**可回收通用码数和激活码数量*/
            canRecoveryParentCode = data.getCanRecoveryParentCode();
            // When the flag is false the count is not updated and keeps its previous value.
            if (canRecoveryParentCode) {
                canRecoveryCount = data.getCanRecoveryParentCodeCount();
            }
            statusLayout.showSuccessLayout();
            pendingPage = -1;

            // Page 1 replaces the rows and resets every selection store, including CodeIdHelper.
            // It also takes totalCount from the server, posts it, and re-attaches the adapter.
            if (pageNo == 1) {
                adapter.clear();
                dataList.clear();
                dataList.addAll(data.getPageData());
                selectedIds.clear();
                selectedBeans.clear();
                cb_check.setChecked(false);
                adapter.setAllChecked(false);
                adapter.setData(dataList);
                listView.setAdapter(adapter);
                CodeIdHelper.getInstance(mContext, "").clearIds();
                postCountEvent(totalCount);
                this.totalCount = totalCount;
            } else {
                dataList.addAll(data.getPageData());
                adapter.setData(dataList);
                // Re-applies the select-all state, so that rows appended while it is on show as
                // ticked.
                adapter.setAllChecked(cb_check.isChecked());
            }
        }

    }

    @Override
    public void onLoadFailed() {
        // A failed request marks the current page as pending; showActCodes resets it to -1 on
        // rows.
        pendingPage = pageNo;
    }

/************************************数据回调**************************************/


    private boolean canRecoveryParentCode; // 是否可回收通用码

    // Used as the already-added count when select-all is on.
    private int canRecoveryCount = 0; // 可回收通用码数量

    // Server total from the last non-empty page 1, or 0 after an empty one. It is the count used
    // when select-all is on, and it is compared with selectedIds to tick the box.
    private int totalCount; // 激活码总数量

    // Snapshot of selectedIds size taken in buildDeleteParams; the result callbacks use it to work
    // out the failure count.
    int selectedCount = 0; // 选中的激活码数量

    int pendingCount = 0;

    // Updates the selection through setItemChecked and mirrors the id in CodeIdHelper, then syncs
    // the select-all box. For example, with totalCount 3, ticking the third row makes selectedIds
    // size 3 and ticks the box. Ticking the box this way runs onCheckedChanged, which empties the
    // selection maps so that counting falls back to totalCount.
    @Override
    public void onItemChecked(CheckBox view, ActCodeListInfo.DataBean.PageDataBean bean, int position) {
        if (view.isChecked()) {
            setItemChecked(position, true);
            CodeIdHelper.getInstance(getContext(), "").addId(bean.getId());
        } else {
            setItemChecked(position, false);
            CodeIdHelper.getInstance(getContext(), "").removeId(bean.getId());
        }
        if (selectedIds.size() == totalCount) {
            cb_check.setChecked(true);
        } else {
            cb_check.setChecked(false);
        }
    }

    @Override
    public void onItemClick(View view, int type, int position) {
        // The row bean is sent as Serializable, so the cast needs PageDataBean to implement it.
        bundle = new Bundle();
        bundle.putString("intent_flag", "unused");
        bundle.putSerializable("serializable", (Serializable) adapter.getItem(position));
        goActivity("/actCode/ActCodeDetailsActivity", bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_xf:
                performOperation(TYPE_TRANSFER);
                break;
            case R.id.btn_addCode:
                performOperation(TYPE_ADD);
                break;
            case R.id.btn_delCode:
                performOperation(TYPE_DELETE);
                break;
            default:
                break;
        }
    }


    // Ticking select-all clears the per-row maps, because operations then count totalCount and
    // send no idArray. Unticking leaves the maps as they are. Either way every row is redrawn with
    // the new state.
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        if (check) {
            selectedIds.clear();
            selectedBeans.clear();
        }
        adapter.setAllChecked(check);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns without an Intent are ignored entirely, so case 102 refreshes only when the
        // called screen set result data.
        if (data == null) return;
        switch (requestCode) {
            // Filter result: takes the code range and childId, clears the status filter, and loads
            // page 1 directly without the refresh animation.
            case 100:
                beginCodeNo = data.getStringExtra("codeNoMin");
                endCodeNo = data.getStringExtra("codeNoMax");
                int childId = data.getIntExtra("childId", 0);
                isAddPublic = childId == 0 ? "" : String.valueOf(childId);
                actCodeStatus = "";
                pageNo = 1;
                buildQueryParams();
                listPresenter.onSubmit(TAG, pageNo + "", pageSize + "", queryParams);
                break;
            // Return from the transfer screen started by performOperation. It reloads this list
            // and posts all_refresh so that other lists reload too.
            case 102:
                refreshLayout.autoRefresh();
                postRefreshEvent();
                break;
            default:
                break;
        }
    }


    /**
     * 添加item选中
     */
    private void setItemChecked(int position, boolean check) {

        // position must be inside dataList. The bean flag, both maps and the adapter are updated
        // together so that they stay in step.
        String key = dataList.get(position).getId();
        ActCodeListInfo.DataBean.PageDataBean bean = dataList.get(position);
        if (check) {
            bean.setCheck(true);
            selectedIds.put(key, key);
            selectedBeans.put(key, bean);
        } else {
            bean.setCheck(false);
            selectedIds.remove(key);
            selectedBeans.remove(key);
        }
        adapter.setData(dataList);
    }


    // Operation codes passed from onClick to performOperation.
    private static final int TYPE_ADD = 0; // 添加

    private static final int TYPE_DELETE = 1; // 剔除

    private static final int TYPE_TRANSFER = 2; // 下发

    /**
     * @param type 0添加 1 剔除 2 下发
     */
    private void performOperation(int type) {

        // With select-all on, the count is the server total even if fewer rows are loaded (25 when
        // totalCount is 25 and 10 rows are shown); otherwise it is the number of rows picked by
        // hand.
        int operatedNum = cb_check.isChecked() ?
                totalCount : selectedIds.size();

        // Nothing is picked, so an error naming the operation is shown and no dialog opens.
        if (operatedNum == 0) {
            String typeStr = "";
            switch (type) {
                case TYPE_ADD:
                    typeStr = "添加";
                    break;
                case TYPE_DELETE:
                    typeStr = "剔除";
                    break;
                case TYPE_TRANSFER:
                    typeStr = "下发";
                    break;
                default:
                    break;
            }
            showError("请选择" + typeStr + "激活码");
            return;
        }

        // Splits the codes into those not yet common (publicFlag "否") and the rest. Under
        // select-all the split comes from canRecoveryCount: totalCount 25 with canRecoveryCount 7
        // gives 18 and 7. Any other flag value, null included, counts as already added.
        int noAddCount = 0, yesAddCount = 0;

        if (cb_check.isChecked()) {
            noAddCount = totalCount - canRecoveryCount;
            yesAddCount = canRecoveryCount;
        } else {
            for (ActCodeListInfo.DataBean.PageDataBean bean : selectedBeans.values()) {
                if ("否".equals(bean.getPublicFlag())) {
                    noAddCount++;
                } else {
                    yesAddCount++;
                }
            }
        }
        switch (type) {
            case TYPE_ADD:
            case TYPE_DELETE:
                // The message is filled with the chosen count, the verb, and the count that can
                // actually change: not-added codes for add, added codes for remove.
                String targetString = getString(R.string.act_code_select_tip);
                String typeStr = type == TYPE_ADD ? "添加" : "剔除";
                String message = String.format(targetString, operatedNum, typeStr,
                        type == TYPE_ADD ? noAddCount : yesAddCount);
                message += (type == TYPE_ADD ? "是否将可添加激活码添加到通用激活码？"
                        : "是否将可剔除激活码从通用激活码中剔除？");
                CommomDialog.with(getContext())
                        .setTitle("温馨提示")
                        .setMessage(message)
                        .setContentTextColor(R.color.color_9197A6)
                        .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                            @Override
                            public void onPositiveClick(View view) {
                                // Parameters are built only on confirm, so they capture the
                                // selection as it stands when OK is pressed.
                                buildDeleteParams();
                                switch (type) {
                                    case TYPE_ADD:
                                        addPresenter.onSave(deleteParams);
                                        break;
                                    case TYPE_DELETE:
                                        deletePresenter.onDone(deleteParams);
                                        break;
                                    default:
                                        break;
                                }
                            }

                            @Override
                            public void onNegativeClick(View view) {
                            }
                        }).show();
                break;
            case TYPE_TRANSFER:
                // Transfer passes the counts, the current range filter and the select-all state.
                // assignedNum is the not-yet-common count, and the result comes back as request
                // 102.
                bundle = new Bundle();
                bundle.putInt("selectedNum", operatedNum);
                bundle.putInt("assignedNum", noAddCount);
                bundle.putString("beginId", beginCodeNo);
                bundle.putString("endId", endCodeNo);
                bundle.putString("isAddPublic", isAddPublic);
                bundle.putBoolean("isCheckAll", cb_check.isChecked()); // 是否全选
                goActivityForResult("/actCode/ActCodeLowerActivity", bundle, 102);
                break;
            default:
        }


    }

    // Set true only by applyFilter and false on load-more. It is read only when page 1 comes back
    // empty, to wipe the rows of the earlier query.
    private boolean needClearAdapter = false;

    @InjectPresenter
    ActCodeBatchPresenter addPresenter;

    @InjectPresenter
    ActCodeRecallPresenter deletePresenter;

    // Failures are the attempted count minus the successes, where the attempted count is
    // totalCount under select-all and otherwise the selectedCount snapshot. For example, 5 picked
    // with 3 succeeding gives 2 failures.
    @Override
    public void showSuccessCount(int successCount) { //批量添加通用码
        int failCount = (cb_check.isChecked() ? totalCount : selectedCount) - successCount;
        showResultDialog(successCount, failCount);
    }

    @Override
    public void showRecallCount(int recallCount) { //批量从通用码中剔除
        int failCount = (cb_check.isChecked() ? totalCount : selectedCount) - recallCount;
        showResultDialog(recallCount, failCount);
    }

    // With select-all on, idArray is null, leaving the range and isAddPublic filters to describe
    // the set; otherwise it carries the picked ids. HashMap accepts the null value.
    private void buildDeleteParams() {
        deleteParams.clear();
        selectedCount = selectedIds.size();
        deleteParams.put("queryType", "1");//查询类型固定传1
        deleteParams.put("beginId", beginCodeNo);
        deleteParams.put("endId", endCodeNo);
        deleteParams.put("isAddPublic", isAddPublic);
        deleteParams.put("idArray", cb_check.isChecked() ? null : selectedIds.keySet().toArray());
    }

    // Result dialog with only a confirm button; confirming reloads this list and posts
    // all_refresh.
    private void showResultDialog(int successCount, int failCount) {
        String targetString = getString(R.string.act_code_result_tip);
        String message = String.format(targetString, successCount, failCount);
        CommomDialog.with(mContext)
                .setTitle("温馨提示")
                .setContentTextColor(R.color.color_9197A6)
                .setMessage(message)
                .setNegativeVisible(false)
                .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        refreshLayout.autoRefresh();
                        postRefreshEvent();
                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }
                }).show();
    }


    /****************************************功能区************************************/


    public void applyFilter(String codeNoMin, String codeNoMax, String childId) {
        // Values are stored exactly as given, unlike onActivityResult, which turns a childId of 0
        // into "". The auto refresh's onRefresh then rebuilds the parameters and loads page 1.
        this.beginCodeNo = codeNoMin;
        this.endCodeNo = codeNoMax;
        isAddPublic = childId;
        this.needClearAdapter = true;
        refreshLayout.autoRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the kept ids so that the next list starts with none.
        CodeIdHelper.getInstance(mContext, "").clearIds();
    }

    // Posts the given total under key "count_kxf" as a string.
    private void postCountEvent(int size) {
        EventData eventData = new EventData();
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("count_kxf", size + "");
        eventData.setDataMap(dataMap);
        AppBus.getInstance().post(eventData);
    }

    // Posts "all_refresh" = "true" so that subscribers can reload.
    private void postRefreshEvent() {
        EventData eventData = new EventData();
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("all_refresh", "true");
        eventData.setDataMap(dataMap);
        AppBus.getInstance().post(eventData);
    }

    // Only events whose map holds a non-empty "kxf_refresh" value cause a reload; a null event is
    // skipped.
    @Subscribe
    public void onEventReceived(EventData eventData) {
        if (eventData == null) {
            return;
        }
        if (!TextUtils.isEmpty((CharSequence) eventData.getDataMap().get("kxf_refresh"))) {
            refreshLayout.autoRefresh();
        }
    }


}
