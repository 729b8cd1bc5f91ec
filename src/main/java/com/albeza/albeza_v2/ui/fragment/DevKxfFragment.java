/*
 * Shows a paged, selectable device list and hands the chosen devices to an agent. List requests go
 * through devicesPresenter with fragmentTag and the fields that fillQueryParams copies into
 * queryParams. Answers arrive in showDevices or showError, which adjust pageNo, resumePageNo and
 * the rows in deviceList. Ticked rows are tracked by SN in two maps, which row check boxes, the
 * select-all box and the selected-devices screen all update; that screen reads them through the
 * CodeIdHelper cache and returns with request code 102. Confirming the receive dialog sends the
 * joined SNs through allocatePresenter, and success in showDetail clears the selection and
 * reloads.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.otto.Subscribe;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.adapter.DevicesManageKxfAdapter;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.cache.CodeIdHelper;
import com.albeza.albeza_v2.f.devices.DeviceDetailPresenter;
import com.albeza.albeza_v2.f.devices.DeviceDetailView;
import com.albeza.albeza_v2.f.devices.DevicesListPresenter;
import com.albeza.albeza_v2.f.devices.DevicesListView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.LogUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.OnItemClickListener;

@Route(path = "/devicesManage/DevKxfFragment")
@PresenterBinding({DevicesListPresenter.class, DeviceDetailPresenter.class})
public class DevKxfFragment extends BaseMvpFragment implements DevicesManageKxfAdapter.OnItemCheckListener, DevicesListView, DeviceDetailView, OnItemClickListener {
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_recovery)
    RelativeLayout rl_recovery;
    @BindView(R.id.tv_check_number)
    TextView tv_check_number;
    @BindView(R.id.cb_dev_check)
    CheckBox cb_dev_check;
    @BindView(R.id.btn_dev_xf)
    Button btn_dev_xf;
    // Rows shown by the adapter; a first page or a select-all answer replaces them, and later
    // pages append.
    private List<DevicesManageListInfo.DataBean> deviceList = new ArrayList<>();
    private List<DevicesManageListInfo.DataBean> selectAllList = new ArrayList<>();
    private DevicesManageKxfAdapter adapter;
    @InjectPresenter
    DevicesListPresenter devicesPresenter;
    private Map<String, Object> queryParams = new HashMap<>();
    // Selected devices keyed by SN: this map holds SN to itself and selectedDeviceMap holds SN to
    // its row. updateSelection adds or removes an SN in both at once. Both can keep rows from
    // pages no longer loaded, and the device map's size is the count shown as selected.
    private Map<String, Object> selectedSnMap = new HashMap<>();
    private Map<String, DevicesManageListInfo.DataBean> selectedDeviceMap = new HashMap<>();
    private boolean selectAllChecked = false;
    // 0 after a select-all answer, -1 while a select-all request is pending, and pageNo after
    // submitSelection; toggleSelectAll uses 0 to remove only loaded rows from selectedDeviceMap
    // and clears it for any other value.
    private int selectMode = 0;
    private Map<String, Object> previousSelection = new HashMap<>();
    private String agentName, agentNo, agentNode;
    private TextView receiverText, deviceCountText;
    @InjectPresenter
    DeviceDetailPresenter allocatePresenter;
    private CommomDialog receiveDialog;
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager listStateHelper;
    // Device count reported by the last first-page or select-all answer, 0 after an empty page;
    // onItemCheck compares the selection size with it.
    private int totalCount;
    // isAll is sent as is_all: "1" while select-all is on, when an answer replaces the whole list
    // and load-more stops, otherwise "0". snMin and snMax hold the SN range from request 100.
    private String snMin = "", snMax = "", isAll = "0";
    private int pageNo = 1;
    private String pageSize = "100";
    // -1 means no page is pending; otherwise it is the page that came back empty, which the next
    // load-more asks for again instead of advancing. Example: an empty page 4 stores 4, and the
    // next load-more requests 4, not 5.
    private int resumePageNo = -1;
    // True while a load-more waits for its answer; the allocate request and local messages also go
    // through showError, and those must not give the page back.
    private boolean loadingMore = false;
    // Set only by the SN range result so that an empty answer also clears the old rows; refresh
    // and load-more reset it.
    private boolean needReload = false;
    // Sent with every list request; showDevices ignores answers whose tag does not contain it.
    private String fragmentTag = DevKxfFragment.class.getSimpleName();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dev_manage;
    }

    @Override
    protected void initViews() {
        listStateHelper = RecyclerViewUtils.createStateHelper(listView); // 列表状态管理类
        rl_recovery.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1 in pages of 10 and keeps is_all in step
                // with the select-all box.
                pageNo = 1;
                pageSize = "10";
                if (cb_dev_check.isChecked()) {
                    isAll = "1";
                } else {
                    isAll = "0";
                }
                needReload = false;
                fillQueryParams();
                devicesPresenter.onResult(fragmentTag, queryParams);
                // The header closes after 1000 ms whether or not the answer has arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance one page, unless a page came back empty, in which case retry that page.
                if (resumePageNo == -1) {
                    pageNo++;
                } else {
                    pageNo = resumePageNo;
                }
                // With select-all on, the select-all answer has already replaced the list, so
                // load-more only shows the no-more-data state.
                if (cb_dev_check.isChecked()) {
                    RecyclerViewUtils.markNoMoreData(adapter);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                adapter.removeFooterView();
                listStateHelper.showSuccessLayout();
                refreshLayout.finishLoadMore(1000);
                pageSize = "10";
                needReload = false;
                fillQueryParams();
                // Marks this request so showError can roll pageNo back if it fails; showDevices
                // clears the mark.
                loadingMore = true;
                devicesPresenter.onResult(fragmentTag, queryParams);
            }
        });
        adapter = new DevicesManageKxfAdapter(activity, deviceList, R.layout.item_devices_manage_kxf, this);
        listView.setAdapter(adapter);
        ((org.byteam.superadapter.SuperAdapter) adapter).setOnItemClickListener(this);
    }

    // Rebuilds the request map from the current fields, so callers must set pageNo, pageSize,
    // isAll and the SN range first. Example: pageNo 2 with isAll "0" puts "2" under pageNo and "0"
    // under is_all.
    private void fillQueryParams() {
        queryParams.clear();
        queryParams.put("select_type", "1");
        queryParams.put("sn_min", snMin);
        queryParams.put("sn_max", snMax);
        queryParams.put("pageNo", pageNo + "");
        queryParams.put("pageSize", pageSize);
        queryParams.put("is_all", isAll);
    }

    @Override
    public void showDevices(String tag, List<DevicesManageListInfo.DataBean> list, int count) {
        // Answers for other tags return before any state changes.
        if (!tag.contains(fragmentTag)) return;
        loadingMore = false;
        if (list == null || list.isEmpty()) {
            hideLoading();
            cb_dev_check.setChecked(false);
            // An empty page unchecks select-all and records the page for a retry. An empty page 1,
            // or an empty page after an SN range filter (needReload), also clears the stale rows.
            resumePageNo = pageNo;
            totalCount = 0;
            if (needReload) adapter.clear();
            if (pageNo == 1) {
                adapter.clear();
                postCountEvent(0);
                listStateHelper.showEmptyLayout();
            } else {
                RecyclerViewUtils.markNoMoreData(adapter);
            }
        } else {
            // A non-empty answer ends any retry, so the next load-more advances from pageNo again.
            listStateHelper.showSuccessLayout();
            resumePageNo = -1;
            // Select-all answer: it replaces the whole list, resets to page 1 and, through
            // toggleSelectAll, ticks every row.
            if (cb_dev_check.isChecked()) {
                deviceList.clear();
                deviceList.addAll(list);
                selectMode = 0;
                pageNo = 1;
                postCountEvent(count);
                totalCount = count;
                toggleSelectAll();
            } else if (pageNo == 1) {
                adapter.clear();
                deviceList.clear();
                selectedSnMap.clear();
                selectedDeviceMap.clear();
                deviceList.addAll(list);
                adapter.setData(deviceList);
                listView.setAdapter(adapter);
                postCountEvent(count);
                totalCount = count;
            } else if (TextUtils.equals("0", isAll)) {
                deviceList.addAll(list);
                adapter.setData(deviceList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more gives its page back, so the next load-more asks for it again; a
        // retried empty page stays in resumePageNo.
        if (loadingMore) {
            loadingMore = false;
            if (pageNo > 1 && resumePageNo == -1) {
                pageNo--;
            }
        }
    }

    // Posts the device count on the app bus under count_kxf; an empty first page posts "0".
    private void postCountEvent(int count) {
        EventData eventData = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("count_kxf", count + "");
        eventData.setDataMap(map);
        AppBus.getInstance().post(eventData);
    }

    // Posted after a successful allocation; its key differs from kxf_refresh, so this fragment's
    // own handler does not refresh on it.
    private void postAllRefreshEvent() {
        EventData eventData = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("all_refresh", "true");
        eventData.setDataMap(map);
        AppBus.getInstance().post(eventData);
    }

    // Receives EventData posted on the app bus; only a non-empty kxf_refresh value starts a
    // refresh, and keys such as count_kxf are ignored.
    @Subscribe
    public void onEventRefresh(EventData eventData) {
        if (eventData == null) return;
        Map eventMap = eventData.getDataMap();
        if (!TextUtils.isEmpty((CharSequence) eventMap.get("kxf_refresh"))) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(View item, int viewType, int position) {
        // position indexes the adapter's data; the row is passed whole as a Serializable extra to
        // the detail screen.
        DevicesManageListInfo.DataBean dataBean = (DevicesManageListInfo.DataBean) adapter.getItem(position); //获取列表项数据
        bundle = new Bundle();
        bundle.putSerializable("deviceInfo", dataBean);
        goActivity("/devicesManage/DeviceDetailsAct", bundle);
    }

    @Override
    public void onItemCheck(final CheckBox checkBox, final DevicesManageListInfo.DataBean data, final int position) {
        if (checkBox.isChecked()) {
            updateSelection(position, true);
        } else {
            updateSelection(position, false);
        }
        // Select-all follows the selection size measured against totalCount, and the selection can
        // include SNs ticked on earlier pages. Example: totalCount 25 with 25 SNs selected checks
        // it, and unticking one unchecks it. setChecked does not fire the click listener, so no
        // select-all request starts here.
        if(selectedSnMap.size() == totalCount) {
            cb_dev_check.setChecked(true);
        } else {
            cb_dev_check.setChecked(false);
        }
    }

    @OnClick({R.id.cb_dev_check, R.id.tv_check_right_arrow, R.id.tv_check_number, R.id.btn_dev_xf})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Allocation needs at least one ticked SN; the dialog shows how many.
            case R.id.btn_dev_xf://立即下发
                if (selectedSnMap.size() == 0) {
                    showError("请选择需要下发的机具");
                    return;
                }
                showReceiveDialog(selectedSnMap.size());
                break;
            // The CheckBox has already toggled by the time this click listener runs, so isChecked
            // is the new state.
            case R.id.cb_dev_check:
                selectAllChecked = cb_dev_check.isChecked();
                // Checking asks for page 1 with is_all "1"; showDevices then replaces the list and
                // ticks everything, and selectMode -1 marks that pending request.
                if (cb_dev_check.isChecked()) {
                    selectAllList.clear();
                    selectMode = -1;
                    pageNo = 1;
                    isAll = "1";
                    fillQueryParams();
                    showLoading();
                    devicesPresenter.onResult(fragmentTag, queryParams);
                } else {
                    isAll = "0";
                    toggleSelectAll();
                }
                break;
            case R.id.tv_check_number:
            case R.id.tv_check_right_arrow:
                if (selectedDeviceMap.size() > 0) {
                    showLoading();
                    // Above 200 devices, the save and the screen change run after 1000 ms through
                    // a Handler on this thread, with the loading view shown meanwhile.
                    if (selectedDeviceMap.size() > 200) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                submitSelection();
                                hideLoading();
                            }
                        }, 1000);
                    } else {
                        submitSelection();
                        hideLoading();
                    }
                } else {
                    showError("请选择下发机具");
                }
                LogUtils.d("选择map" + selectedDeviceMap.size());
                break;
            default:
                break;
        }
    }

    // The dialog is built once and reused; its view listener is set again on each call, finding
    // the count and receiver views afresh.
    private void showReceiveDialog(int count) {
        if (receiveDialog == null) {
            receiveDialog = CommomDialog.with(activity).setView(R.layout.popup_receive_agent);
        }
        receiveDialog.setViewListener(new CommomDialog.ContentViewListener() {
            @Override
            public void onView(View view) {
                deviceCountText = view.findViewById(R.id.tv_dev_count);
                receiverText = view.findViewById(R.id.tv_receiver);
                TextView confirmButton = view.findViewById(R.id.confirm);
                TextView cancelButton = view.findViewById(R.id.cancel);
                // The receiver line opens the agent list for result 101, whose answer fills
                // agentName, agentNo and agentNode.
                receiverText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle = new Bundle();
                        bundle.putString("intent_flag", "k_x_f");
                        bundle.putBoolean("all", false);
                        goActivityForResult("/agent/ListAgentInfoAct", bundle, 101);
                    }
                });
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both agentNo and agentNode must be set, which only a 101 result does;
                        // showDetail empties them after success.
                        if (TextUtils.isEmpty(agentNo) || TextUtils.isEmpty(agentNode)) {
                            showError("请选择接收代理商");
                            return;
                        }
                        // Joins the selected SNs with commas, so A and B give "A,B"; the HashMap's
                        // iteration decides their order.
                        StringBuffer snAll = new StringBuffer();
                        for (String sn : selectedDeviceMap.keySet()) {
                            if (snAll.length() == 0) {
                                snAll.append(sn);
                            } else {
                                snAll.append(",").append(sn);
                            }
                        }
                        // A successful answer comes back through showDetail.
                        allocatePresenter.onInput(agentNo, agentNode, "1", snAll.toString());
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        receiveDialog.dismiss();
                    }
                });
            }
        });
        receiveDialog.show();
        if (receiveDialog != null) {
            deviceCountText.setText(count + "");
            receiverText.setText("请选择接收代理商");
            receiverText.setTextColor(getResources().getColor(R.color.unify_text_01));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored, whatever the result code.
        if (data == null) return;
        switch (requestCode) {
            // SN range filter: restart at page 1, and needReload makes an empty answer clear the
            // old rows.
            case 100:
                snMin = data.getStringExtra("sn_min");
                snMax = data.getStringExtra("sn_max");
                pageNo = 1;
                needReload = true;
                fillQueryParams();
                devicesPresenter.onResult(fragmentTag, queryParams);
                break;
            case 101:
                agentName = data.getStringExtra("agentName");
                agentNo = data.getStringExtra("agentNo");
                agentNode = data.getStringExtra("agentNode");
                // Shows the agent name, or the agent number when the name is empty.
                if (!TextUtils.isEmpty(agentName)) {
                    receiverText.setText(agentName);
                } else {
                    receiverText.setText(agentNo);
                }
                receiverText.setTextColor(getResources().getColor(R.color.unify_text_color13));
                break;
            // Back from the selected-devices screen: both maps are reloaded from the CodeIdHelper
            // cache that submitSelection filled. Loaded rows missing from the map are then
            // unticked, and select-all is unchecked.
            case 102:
                selectedSnMap.clear();
                selectedSnMap.putAll(CodeIdHelper.getInstance(activity, "").getSnMap(0, ""));
                selectedDeviceMap.clear();
                selectedDeviceMap.putAll(CodeIdHelper.getInstance(activity, "").getDeviceMap(0, ""));
                tv_check_number.setText("已选" + selectedDeviceMap.size() + "台");
                List<DevicesManageListInfo.DataBean> list = adapter.getData();
                for (DevicesManageListInfo.DataBean deviceBean : list) {
                    if (selectedDeviceMap.isEmpty() || selectedDeviceMap.get(deviceBean.getSN()) == null) {
                        deviceBean.setClickSelection(false);
                        adapter.notifyDataSetChanged();
                        cb_dev_check.setChecked(false);
                    }
                }
                break;
        }
    }

    // position indexes deviceList, the same list the adapter shows; keying by SN makes a repeated
    // tick of one device count once.
    private void updateSelection(int position, boolean b) {
        String sn = deviceList.get(position).getSN();
        final DevicesManageListInfo.DataBean data = deviceList.get(position);
        if (b) {
            data.setClickSelection(true);
            selectedSnMap.put(sn, sn);
            selectedDeviceMap.put(sn, data);
        } else {
            data.setClickSelection(false);
            selectedSnMap.remove(sn);
            selectedDeviceMap.remove(sn);
        }
        tv_check_number.setText("已选" + selectedDeviceMap.size() + "台");
        adapter.setData(deviceList);
    }

    // Ticks or unticks every loaded row to match the select-all box, then redraws.
    private void toggleSelectAll() {
        showLoading();
        if (cb_dev_check.isChecked()) {
            for (DevicesManageListInfo.DataBean data : deviceList) {
                data.setClickSelection(true);
                selectedSnMap.put(data.getSN(), data.getSN());
                selectedDeviceMap.put(data.getSN(), data);
            }
            listView.scrollToPosition(0);
            // The label shows totalCount from the last answer rather than the size of the maps.
            tv_check_number.setText("已选" + totalCount + "台");
        } else {
            selectedSnMap.clear();
            // With selectMode 0, selectedDeviceMap keeps selections from other pages and loses
            // only the loaded rows; any other value empties it. selectedSnMap is emptied either
            // way.
            if (selectMode == 0) {
                for (DevicesManageListInfo.DataBean data : deviceList) {
                    selectedDeviceMap.remove(data.getSN());
                }
            } else {
                selectedDeviceMap.clear();
            }
            for (DevicesManageListInfo.DataBean data : deviceList) {
                data.setClickSelection(false);
            }
            tv_check_number.setText("已选0台");
        }
        hideLoading();
        adapter.setData(deviceList);
        adapter.notifyDataSetChanged();
    }

    // Writes the selection to the CodeIdHelper cache and opens the selected-devices screen for
    // result 102; both caches are cleared first so no earlier selection remains.
    private void submitSelection() {
        CodeIdHelper.getInstance(activity, "").clearDeviceCache();
        CodeIdHelper.getInstance(activity, "").clearSnCache();
        // Records the select-all state, and pageNo as selectMode, at the moment of hand-off.
        selectAllChecked = cb_dev_check.isChecked();
        selectMode = pageNo;
        if (selectedSnMap.size() > 0) {
            previousSelection = selectedSnMap;
            // The device map is saved and the screen opened only after the SN map save returns
            // true; a false from either save shows an error and stays here.
            if (CodeIdHelper.getInstance(activity, "").saveSnMap(selectedSnMap)) {
                if (selectedDeviceMap.size() > 0) {
                    if (CodeIdHelper.getInstance(activity, "").saveDeviceMap(selectedDeviceMap)) {
                        goActivityForResult("/devicesManage/SelectedDevicesAct", 102);
                    } else {
                        showError("网络异常请重试");
                    }
                }
            } else {
                showError("网络异常请重试");
            }
        } else if (selectedDeviceMap.size() > 0) {
            if (CodeIdHelper.getInstance(activity, "").saveDeviceMap(selectedDeviceMap)) {
                goActivityForResult("/devicesManage/SelectedDevicesAct", 102);
            } else {
                showError("网络异常请重试");
            }
        }
    }

    private void syncSelectAllCheckBox() {
        if (selectedDeviceMap.size() == 0) {
            if (cb_dev_check != null) cb_dev_check.setChecked(false);
        } else {
            if (selectMode == -1) {
                if (selectAllChecked) {
                    if (previousSelection.size() == selectedSnMap.size()) {
                        if (cb_dev_check != null) cb_dev_check.setChecked(true);
                    } else {
                        if (cb_dev_check != null) cb_dev_check.setChecked(false);
                    }
                } else {
                    if (cb_dev_check != null) cb_dev_check.setChecked(false);
                }
            } else if (previousSelection.size() == selectedSnMap.size() && selectAllChecked) {
                if (cb_dev_check != null) cb_dev_check.setChecked(true);
            } else {
                if (cb_dev_check != null) cb_dev_check.setChecked(false);
            }
        }
    }

    private void syncCheckBoxState(boolean b) {
        if (b) {
            if (selectedSnMap.size() == deviceList.size()) {
                cb_dev_check.setChecked(true);
            } else {
                cb_dev_check.setChecked(false);
            }
        } else {
            cb_dev_check.setChecked(false);
        }
    }

    // Clears the selection and both caches so a later screen starts with nothing selected.
    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedSnMap.clear();
        selectedDeviceMap.clear();
        CodeIdHelper.getInstance(activity, "").clearSnCache();
        CodeIdHelper.getInstance(activity, "").clearDeviceCache();
    }

    // Empties both caches before the views exist, dropping any selection left from an earlier
    // instance.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CodeIdHelper.getInstance(activity, "").clearSnCache();
        CodeIdHelper.getInstance(activity, "").clearDeviceCache();
    }

    // Allocation succeeded: the agent choice and all selections are reset, the list reloads, and
    // all_refresh is posted for other subscribers.
    @Override
    public void showDetail(DevicesManageInfo.DataBean dataBean) {
        receiveDialog.dismiss();
        agentName = "";
        agentNo = "";
        agentNode = "";
        refreshLayout.autoRefresh();
        tv_check_number.setText("已选0台");
        cb_dev_check.setChecked(false);
        selectedSnMap.clear();
        selectedDeviceMap.clear();
        CodeIdHelper.getInstance(activity, "").clearSnCache();
        CodeIdHelper.getInstance(activity, "").clearDeviceCache();
        refreshLayout.autoRefresh();
        postAllRefreshEvent();
    }
}
