/*
 * Lists devices page by page under filters, lets the user select devices for recovery one by one
 * or all at once, and offers a per-device unbind. The three presenters answer through showDevices
 * for the list, onUnbindSuccess for unbinds and showDetail for recovery. The devices list backs
 * the adapter, and selectedSns and selectedDevices hold the selection keyed by SN. CodeIdHelper
 * stores that selection for the selected-devices screen, which the fragment reads back when that
 * screen returns. Paging uses pageNo, resumePageNo and loadingMore, and fillQueryParams must run
 * after any of the query fields change, because the presenter receives queryParams.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.squareup.otto.Subscribe;
import com.albeza.albeza_v2.adapter.DevicesManageAllAdapter;
import com.albeza.albeza_v2.adapter.RecoveryResultAdapter;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.cache.CodeIdHelper;
import com.albeza.albeza_v2.f.devices.DeviceDetailPresenter;
import com.albeza.albeza_v2.f.devices.DeviceDetailView;
import com.albeza.albeza_v2.f.devices.DevicesListPresenter;
import com.albeza.albeza_v2.f.devices.DevicesListView;
import com.albeza.albeza_v2.f.devices.UnbindPresenter;
import com.albeza.albeza_v2.f.devices.UnbindView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.autosize.utils.LogUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.OnItemClickListener;

/**
 * Each bound presenter delivers its results to the matching view interface this class implements.
 */
@PresenterBinding({DevicesListPresenter.class, UnbindPresenter.class, DeviceDetailPresenter.class})
@Route(path = "/devicesManage/DevAllFragment")
public class DevAllFragment extends BaseMvpFragment implements
        DevicesManageAllAdapter.OnDeviceUnbindListener,
        DevicesManageAllAdapter.OnDeviceCheckListener,
        DevicesListView, DeviceDetailView, UnbindView, OnItemClickListener {


    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.cb_dev_check)
    CheckBox cb_dev_check;
    @BindView(R.id.tv_check_number)
    TextView tv_check_number;
    @BindView(R.id.btn_dev_xf)
    Button btn_dev_xf;
    @BindView(R.id.btn_recovery)
    Button btn_recovery;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_dev_cancel)
    TextView tv_dev_cancel;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_recovery)
    RelativeLayout rl_recovery;
    private CommonLinerRecyclerView resultListView;
    @InjectPresenter
    DevicesListPresenter listPresenter;
    @InjectPresenter
    UnbindPresenter unbindPresenter;
    @InjectPresenter
    DeviceDetailPresenter recoveryPresenter;
    private Map<String, Object> queryParams = new HashMap<>();
    // The adapter is built over this list; showDevices replaces it for page 1 and appends to it
    // for later pages.
    private List<DevicesManageListInfo.DataBean> devices = new ArrayList<>();
    // selectedSns and selectedDevices share the same SN keys and are updated together, and the
    // label shows the size of selectedDevices.
    private Map<String, Object> selectedSns = new HashMap<>();//记录选择的设备SN号
    private Map<String, DevicesManageListInfo.DataBean> selectedDevices = new HashMap<>();
    private DevicesManageAllAdapter deviceAdapter;
    private String sn = "", terminalId = "", titleType = "1";
    private String psamNo = "", openStatus = "", mernameNo = "", agentNameNo = "";
    private String snMin = "";
    private String snMax = "";
    private String activityTypeNo = "";
    private int pageNo = 1;
    // Sent as is_all; "1" asks for the select-all answer, "0" for ordinary paging.
    private String isAll = "0";
    private String pageSize = "10";
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager listHelper;
    // The server's count from the last page-1 or select-all answer, and 0 after an empty answer;
    // it is used for the select-all label and for auto-ticking the select-all box.
    private int totalCount;
    private TextView successCountView;
    private TextView failCountView;
    private Button confirmButton;
    private CommomDialog unbindDialog;
    private CommomDialog recoveryDialog;
    // Works like a remembered empty page: -1 after a page with rows, otherwise the page that came
    // back empty, which loadMore requests again.
    private int resumePageNo = -1;
    // True while a load-more waits for its answer; unbind, recovery and local messages also go
    // through showError, and those must not give the page back.
    private boolean loadingMore = false;
    // Set when new filters arrive; while it is true, an empty answer also clears the adapter.
    // reloadData resets it.
    private boolean selectAllPending = false;
    private String TAG = DevAllFragment.class.getSimpleName();

    @Override
    protected void initView() {
        // Wraps the list so the empty layout or the success layout can be switched in.
        listHelper = RecyclerViewUtils.initStatusLayout(listView);
        btn_dev_xf.setText("确定回收");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            reloadData(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            loadMore(refreshLayout);
        });
        // Runs reloadData after a 200 ms delay to load page 1.
        refreshLayout.autoRefresh(200);
        // This fragment is both the unbind listener and the check listener for the rows.
        deviceAdapter = new DevicesManageAllAdapter(mContext, devices, R.layout.item_devices_manage_all, this, this);
        listView.setAdapter(deviceAdapter);
        tv_dev_cancel.setVisibility(View.VISIBLE);
        ((SuperAdapter) deviceAdapter).setOnItemClickListener(this);//设置监听
    }

    private void reloadData(RefreshLayout refreshLayout) {
        pageNo = 1;
        // isAll is read from the box before it is unticked below, so a refresh while select-all is
        // on asks for is_all "1" once while still dropping the selection.
        if (cb_dev_check.isChecked()) {
            isAll = "1";
        } else {
            isAll = "0";
        }
        selectAllPending = false;
        cb_dev_check.setChecked(false);
        tv_check_number.setText("已选0台");
        selectedSns.clear();
        selectedDevices.clear();
        // The stored selection is cleared too, so it stays the same as the emptied maps.
        CodeIdHelper.getInstance(mContext, "").clearSns();
        CodeIdHelper.getInstance(mContext, "").clearDevices();
        fillQueryParams();
        showLoading();
        listPresenter.onResult(TAG, queryParams);
        // The indicator stops after a second whether or not the answer has arrived.
        refreshLayout.finishRefresh(1000);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        if (resumePageNo == -1) {
            pageNo++;
        } else {
            pageNo = resumePageNo;
        }
        // With select-all on, no further pages are fetched; the list ends with the no-more-data
        // footer.
        if (cb_dev_check.isChecked()) {
            RecyclerViewUtils.showNoMoreData(deviceAdapter);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Drops a no-more footer left by an earlier empty page before asking again.
        deviceAdapter.removeFooterView();
        listHelper.showSuccessLayout();
        fillQueryParams();
        showLoading();
        // Set just before the request so showError can tell a failed load-more from other errors.
        loadingMore = true;
        listPresenter.onResult(TAG, queryParams);
        refreshLayout.finishLoadMore(1000);
    }

    private void fillQueryParams() {
        // Cleared and rebuilt from the current fields, so a caller must set pageNo, isAll and the
        // filters before calling it.
        queryParams.clear();
        queryParams.put("select_type", "2");
        queryParams.put("sn", sn);
        queryParams.put("is_all", isAll);
        queryParams.put("terminal_id", terminalId);
        queryParams.put("psam_no", psamNo);
        queryParams.put("open_status", openStatus);
        queryParams.put("mername_no", mernameNo);
        queryParams.put("agentname_no", agentNameNo);
        queryParams.put("sn_min", snMin);
        queryParams.put("sn_max", snMax);
        // Page number and size go out as strings.
        queryParams.put("pageNo", pageNo + "");
        queryParams.put("pageSize", pageSize);
        queryParams.put("title_type", titleType);
        queryParams.put("activity_type_no", activityTypeNo);
    }

    @Override
    public void showDevices(String tag, List<DevicesManageListInfo.DataBean> devicesList, int count) {
        hideLoading();
        // Answers whose tag does not contain this class's simple name are ignored, after loading
        // is hidden.
        if (!tag.contains(TAG)) {//判断是否是显示该界面的数据
            return;
        }
        loadingMore = false;
        if (devicesList == null || devicesList.isEmpty()) {
            // Example: page 3 comes back empty, so resumePageNo becomes 3 and the next load-more
            // requests page 3 again.
            resumePageNo = pageNo;
            totalCount = 0;
            if (selectAllPending) {
                deviceAdapter.clear();
            }
            // An empty page 1 means there are no matches at all, so the old rows are cleared,
            // the count becomes 0 and the empty layout is shown.
            if (pageNo == 1) {//说明是下拉刷新的空数据
                deviceAdapter.clear();
                postCountEvent(0);
                listHelper.showEmptyLayout();
            } else {
                // An empty later page keeps the loaded rows and only adds the no-more footer.
                RecyclerViewUtils.showNoMoreData(deviceAdapter);
            }
        } else {
            listHelper.showSuccessLayout();
            resumePageNo = -1;
            // A select-all answer replaces the rows with those returned, resets pageNo to 1, takes
            // the server count as the total and marks every loaded row selected.
            if (cb_dev_check.isChecked()) {//点击全选的情况下，刷新数据
                devices.clear();
                devices.addAll(devicesList);
                pageNo = 1;
                postCountEvent(count);
                totalCount = count;
                selectAllRows();
            } else {
                if (pageNo == 1) {
                    devices.clear();
                    devices.addAll(devicesList);
                    deviceAdapter.setData(devices);
                    listView.setAdapter(deviceAdapter);
                    postCountEvent(count);
                    totalCount = count;
                } else {
                    // With isAll "1", rows from later pages are not added.
                    if (TextUtils.equals("0", isAll)) {
                        devices.addAll(devicesList);
                        deviceAdapter.setData(devices);
                        deviceAdapter.notifyDataSetChanged();
                    }
                }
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
            // Example: a load-more for page 3 fails with resumePageNo -1, so pageNo drops to 2 and
            // the next load-more asks for 3 again.
            if (pageNo > 1 && resumePageNo == -1) {
                pageNo--;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return with no intent changes nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 103:
                // getStringExtra gives null for a missing extra, and that null is what goes into
                // the query map.
                sn = data.getStringExtra("sn");
                terminalId = data.getStringExtra("terminal_id");
                snMin = data.getStringExtra("sn_min");
                snMax = data.getStringExtra("sn_max");
                psamNo = data.getStringExtra("psam_no");
                openStatus = data.getStringExtra("open_status");
                mernameNo = data.getStringExtra("mername_no");
                agentNameNo = data.getStringExtra("agentname_no");
                activityTypeNo = data.getStringExtra("activity_type_no");
                pageNo = 1;
                selectAllPending = true;
                fillQueryParams();
                // The refresh runs reloadData, which rebuilds the query from these new filters for
                // page 1.
                refreshLayout.autoRefresh();
                break;
            case 104:
                // Request 104 is the selected-devices screen opened by submitSelection; the stored
                // selection is read back because it may have changed there.
                selectedSns.clear();
                selectedSns.putAll(CodeIdHelper.getInstance(mContext, "").getSns(0, ""));
                selectedDevices.clear();
                selectedDevices.putAll(CodeIdHelper.getInstance(mContext, "").getDevices(0, ""));//获取已选择的记录
                tv_check_number.setText("已选" + selectedDevices.size() + "台");
                for (DevicesManageListInfo.DataBean bean : deviceAdapter.getData()) {
                    // A row stays ticked only if its SN is still in the stored selection; each
                    // other row is unticked, and so is the select-all box.
                    if (!selectedDevices.isEmpty() && selectedDevices.get(bean.getSN()) != null) {
                        continue;
                    }
                    bean.setClickSelection(false);
                    deviceAdapter.notifyDataSetChanged();
                    cb_dev_check.setChecked(false);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dev_manage;
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // The clicked row is passed to the detail screen under "deviceInfo".
        DevicesManageListInfo.DataBean deviceInfo = deviceAdapter.getItem(position);
        mBundle = new Bundle();
        mBundle.putSerializable("deviceInfo", deviceInfo);
        goActivity("/devicesManage/DeviceDetailsAct", mBundle);
    }

    private void setItemChecked(int position, boolean isChecked) {
        // position indexes devices, so adapter positions must match that list's order.
        String strSn = devices.get(position).getSN();
        DevicesManageListInfo.DataBean deviceInfo = devices.get(position);
        if (isChecked) {
            deviceInfo.setClickSelection(true);
            selectedSns.put(strSn, strSn);
            selectedDevices.put(strSn, deviceInfo);
        } else {
            deviceInfo.setClickSelection(false);
            selectedSns.remove(strSn);
            selectedDevices.remove(strSn);
        }
        tv_check_number.setText("已选" + this.selectedDevices.size() + "台");
        deviceAdapter.setData(devices);
    }


    @OnClick({R.id.tv_check_right_arrow, R.id.tv_check_number, R.id.cb_dev_check, R.id.tv_dev_cancel, R.id.btn_dev_xf, R.id.btn_recovery})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dev_xf:
                if (selectedDevices.size() == 0) {
                    showError("请选择需要回收的机具");
                    return;
                }
                // Joins the selected SNs with commas in the map's key order; for example, keys A
                // and B give "A,B".
                StringBuffer sbSn = new StringBuffer();
                Set<String> snSet = selectedDevices.keySet();
                for (String sn : snSet) {
                    if (sbSn.length() == 0) {
                        sbSn.append(sn);
                    } else {
                        sbSn.append(",").append(sn);
                    }
                }
                // The recovery result comes back in showDetail.
                recoveryPresenter.onInput("", "", "2", sbSn.toString());
                break;
            case R.id.btn_recovery:
                // Swaps the recovery button bar for the selection bar and turns on row checkboxes.
                rl_recovery.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.VISIBLE);
                deviceAdapter.setCheckMode(true);
                break;
            case R.id.cb_dev_check:
                // A checkbox has already toggled when its click arrives. Ticking asks the server
                // for page 1 with is_all "1", and showDevices then selects the rows; unticking
                // clears the selection at once.
                if (cb_dev_check.isChecked()) {
                    pageNo = 1;
                    isAll = "1";
                    fillQueryParams();
                    showLoading();
                    listPresenter.onResult(TAG, queryParams);
                } else {
                    selectAllRows();
                }
                break;
            case R.id.tv_check_number:
            case R.id.tv_check_right_arrow:
                if (selectedDevices.size() > 0) {
                    showLoading();
                    // With more than 200 devices selected, saving runs one second after the
                    // loading view appears.
                    if (selectedDevices.size() > 200) {//数量过多后，采取延迟显示方式
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                submitSelection();//在这里存入已选择的数据
                                hideLoading();
                            }
                        }, 1000);
                    } else {
                        submitSelection();//在这里存入已选择的数据
                        hideLoading();
                    }
                } else {
                    showError("请选择下发机具");
                }
                LogUtils.d("选择map" + selectedDevices.size());
                break;
            case R.id.tv_dev_cancel:
                rl_recovery.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.GONE);
                deviceAdapter.setCheckMode(false);
                break;
        }
    }

    // Replaces the stored selection, saving the SNs first and then the devices. The
    // selected-devices screen opens only when every save that ran succeeded, and any failed save
    // shows an error instead.
    private void submitSelection() {
        CodeIdHelper.getInstance(mContext, "").clearDevices();
        CodeIdHelper.getInstance(mContext, "").clearSns();//清空之前生成的
        if (selectedSns.size() > 0) {
            if (CodeIdHelper.getInstance(mContext, "").saveSns(selectedSns)) {
                if (selectedDevices.size() > 0) {
                    if (CodeIdHelper.getInstance(mContext, "").saveDevices(selectedDevices)) {
                        goActivityForResult("/devicesManage/SelectedDevicesAct", 104);
                    } else {
                        showError("网络异常请重试");
                    }
                }
            } else {
                showError("网络异常请重试");
            }
            //selectedDevices 就是选择的数据
        } else {
            if (selectedDevices.size() > 0) {
                if (CodeIdHelper.getInstance(mContext, "").saveDevices(selectedDevices)) {
                    goActivityForResult("/devicesManage/SelectedDevicesAct", 104);
                } else {
                    showError("网络异常请重试");
                }
            }
        }
    }

    // Publishes the total on AppBus under "count_all" as a string.
    private void postCountEvent(int count) {
        //发送消息
        EventData eventData = new EventData();
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("count_all", count + "");
        eventData.setDataMap(dataMap);
        AppBus.getInstance().post(eventData);
    }

    // Returns to ordinary paging from page 1 and posts "kxf_refresh" on AppBus for other
    // subscribers.
    private void resetAndReload() {
        pageNo = 1;
        isAll = "0";
        fillQueryParams();
        showLoading();
        listPresenter.onResult(TAG, queryParams);
        EventData eventData = new EventData();
        Map<String, String> map = new HashMap<String, String>();
        map.put("kxf_refresh", "true");
        eventData.setDataMap(map);
        AppBus.getInstance().post(eventData);
    }

    @Subscribe
    public void onEventRefresh(EventData eventData) {
        if (eventData == null) {
            return;
        }
        CharSequence actionExecute = (CharSequence) eventData.getDataMap().get("all_refresh");
        // Only an event whose map has a non-empty "all_refresh" value triggers a refresh.
        if (!TextUtils.isEmpty(actionExecute)) {//通知刷新所有界面的数据
            refreshLayout.autoRefresh();
        }
    }

    private void selectAllRows() {
        showLoading();
        // Follows the box: ticked marks every loaded row and adds it to both maps, and unticked
        // empties both maps and unmarks the rows.
        if (cb_dev_check.isChecked()) {
            for (DevicesManageListInfo.DataBean bean : devices) {
                bean.setClickSelection(true);
                selectedSns.put(bean.getSN(), bean.getSN());
                selectedDevices.put(bean.getSN(), bean);
            }
            listView.scrollToPosition(0);
            // The label shows the server total, while the maps hold only the rows loaded so far.
            tv_check_number.setText("已选" + totalCount + "台");
        } else {
            selectedSns.clear();
            selectedDevices.clear();
            for (DevicesManageListInfo.DataBean bean : devices) {
                bean.setClickSelection(false);
            }
            tv_check_number.setText("已选0台");
        }
        hideLoading();
        deviceAdapter.setData(devices);
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUnbind(int position, DevicesManageListInfo.DataBean deviceInfo) {
        showUnbindDialog(deviceInfo.getSN());
    }

    private void showUnbindDialog(String sn) {
        // The dialog is created once and reused, but its listener is set again on each call so the
        // confirm button unbinds the SN passed this time.
        if (unbindDialog == null) {
            unbindDialog = CommomDialog.with(mContext);
            unbindDialog.setPositiveButton("立即解绑");
            unbindDialog.setMessage("您正在进行解绑操作，解绑成功后的机具可被重新分配，是否继续操作？");
        }
        // 每次都绑定当前设备的SN后再显示
        unbindDialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {

            @Override
            public void onPositiveClick(View v) {
                unbindPresenter.onRequest(sn);
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        unbindDialog.show();
    }

    @Override
    public void onUnbindSuccess() {
        // A successful unbind reloads the list from page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * @description 回收机具结果
     */
    @Override
    public void showDetail(DevicesManageInfo.DataBean resultInfo) {
        // After recovery, the selection is cleared in memory and in storage, and the list reloads
        // before any result dialog appears.
        tv_check_number.setText("已选0台");
        CodeIdHelper.getInstance(mContext, "").clearSns();
        CodeIdHelper.getInstance(mContext, "").clearDevices();
        selectedSns.clear();
        selectedDevices.clear();
        resetAndReload();
        if (resultInfo != null && !resultInfo.getSn_array().isEmpty()) {
            showRecoveryResultDialog(resultInfo.getSuccess_count(), resultInfo.getFail_count(), resultInfo.getSn_array());
            if (resultInfo.getSuccess_count() > 0) {
                // The select-all box is unticked only when at least one device was recovered.
                cb_dev_check.setChecked(false);
            }
        }
    }

    /**
     * @description 显示回收结果对话框
     */
    private void showRecoveryResultDialog(final int successCount, final int failCount, final List<DevicesManageInfo.DataBean.SnArrayBean> snArray) {
        CommomDialog dialog = recoveryDialog;
        // A new result dialog is built on each call.
        recoveryDialog = CommomDialog.with(mContext);
        recoveryDialog.setView(R.layout.dialog_recovery_result).setViewListener(new CommomDialog.ContentViewListener() {
            @Override
            public void onView(View view) {
                // These views exist only once the dialog's content view is created, so the fields
                // are filled here.
                successCountView = (TextView) view.findViewById(R.id.tv_success_count);
                failCountView = (TextView) view.findViewById(R.id.tv_fail_count);
                resultListView = (CommonLinerRecyclerView) view.findViewById(R.id.listview);
                successCountView.setText(successCount + "");
                failCountView.setText(failCount + "");
                RecoveryResultAdapter resultAdapter = new RecoveryResultAdapter(mContext, R.layout.item_recovery_result_listview);
                resultListView.setAdapter(resultAdapter);
                resultAdapter.addAll(snArray);
                confirmButton = (Button) view.findViewById(R.id.btn_confirm);
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recoveryDialog.dismiss();
                        //回收完成后刷新列表
                        refreshLayout.autoRefresh();
                    }
                });
            }
        }).show();
    }

    // Switches title_type and reloads page 1 directly, without clearing the current selection.
    public void setTitleType(String type) {
        this.titleType = type;
        pageNo = 1;
        fillQueryParams();
        hideLoading();
        listPresenter.onResult(TAG, queryParams);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment starts with no stored selection.
        CodeIdHelper.getInstance(mContext, "").clearSns();
        CodeIdHelper.getInstance(mContext, "").clearDevices();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedSns.clear();
        selectedDevices.clear();
        CodeIdHelper.getInstance(mContext, "").clearSns();
        CodeIdHelper.getInstance(mContext, "").clearDevices();
    }

    @Override
    public void onDeviceCheck(CheckBox checkBox, DevicesManageListInfo.DataBean item, int position) {
        // Row ticks count only in selection mode, that is, while the bottom bar is shown.
        if (ll_bottom.getVisibility() ==  (View.VISIBLE)){
            if (checkBox.isChecked()) {
                setItemChecked(position, true);
            } else {
                setItemChecked(position, false);
            }
            // Example: with totalCount 25, the 25th tick ticks the select-all box. setChecked does
            // not fire the click handler, so this starts no select-all request.
            if (selectedSns.size() == totalCount) {
                cb_dev_check.setChecked(true);
            } else {
                cb_dev_check.setChecked(false);
            }
        }
    }
}
