/*
 * Lists terminal apply records for the status code given in the fragment arguments, ten per
 * request, with pull-to-refresh and load-more. initData starts an automatic refresh, requestPage
 * passes the page and status to the presenter, and the presenter answers through showApplyRecord
 * or showError. Paging uses pageIndex and pendingPage, so an empty page is asked for again on the
 * next load-more. Tapping a record copies its fields, with readable status and forced-flag labels,
 * into a Bundle and routes to the detail activity.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.albeza_v2.adapter.ApplyforInfoListRAdapter;
import com.albeza.albeza_v2.constants.TransTypeCodes;
import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;
import com.albeza.albeza_v2.presenter.terminal2.TerminalApplyPresenter;
import com.albeza.albeza_v2.presenter.terminal2.TerminalApplyView;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 功能：待处理  已处理
 */
@PresenterBinding(TerminalApplyPresenter.class)
@Route(path = "/config/ApplyforDevicesFragment")
public class ApplyforDevicesFragment extends BaseMvpFragment implements TerminalApplyView {
    @InjectPresenter
    private TerminalApplyPresenter presenter;
    @BindView(R.id.lv_deviceRecord) CommonLinerRecyclerView lv_record;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager loadingHelper;
    /**
     * 当前查询页数
     */
    private int pageIndex = 1;
    /**
     * 返回数据为空时，记录此次请求的页索引
     */
    private int pendingPage = -1;
    private int selectedIndex = 0;

    /**
     * The same list object is handed to the adapter; it is cleared here so a recreated view starts
     * without old rows.
     */
    private List<TerminalApplyRecordInfo.DataBean.ListBean> records = new ArrayList<>();
    private ApplyforInfoListRAdapter adapter;

    /**
     * Set in initView from the arguments and reused by every refresh and load-more request.
     */
    private String recordStatus; //查询申请记录的状态，默认全部(QB)

    /**
     * The status code is stored under the "recordStatus" key, which initView reads back.
     */
    public static ApplyforDevicesFragment newInstance(@TransTypeCodes.TransTypeDef String recordStatus) {
        ApplyforDevicesFragment fragment = new ApplyforDevicesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("recordStatus", recordStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_applyfordevices;
    }

    @Override
    protected void initView() {
        // Clears rows left from an earlier view before the adapter is built on this list.
        records.clear();
        loadingHelper = RecyclerViewUtils.initStatusLayout(lv_record);
        adapter = new ApplyforInfoListRAdapter(mContext, records, R.layout.item_applyforinfo);
        lv_record.setAdapter(adapter);
        // If the key is missing, "QB" is used as the status code.
        recordStatus = mBundle.getString("recordStatus", "QB");
        Log.d("ApplyforDevicesFragment", "onViewCreated: " + recordStatus);


        refreshLayout.setEnableLoadMore(true);// 是否启用上拉加载功能
        refreshLayout.setEnableRefresh(true);// 是否启用下拉刷新功能
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pendingPage of -1 means the last page had data, so move to the next page;
                // otherwise ask again for the page that came back empty.
                if (pendingPage == -1) {
                    pageIndex++;
                } else {
                    pageIndex = pendingPage;
                }
                requestPage(pageIndex, recordStatus);
                // Closes the load-more indicator after 1000 ms without waiting for the answer.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showApplyRecord replace the list rather than append
                // to it.
                pageIndex = 1;
                requestPage(pageIndex,recordStatus);
                refreshLayout.finishRefresh(1000);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
                // This local recordStatus hides the field; from here on it holds the tapped
                // record's status, not the query filter.
                String recordStatus;
                String record_id;
                String createTime;// 发起时间
                String need_operation;// 需要做的操作
                /**
                 *  商户信息
                 */
                String merchantName;//商户名称
                String merchantNo;//商户编号
                String bpName;
                String agentNameParent;//直属代理商名称
                String agentNameOne;
                String mobilephone;// 联系电话
                /**
                 * 其他信息
                 */
                String updateTime;//更新时间
                String address;// 地址
                String remark;// 备注
                String isForce;
                String agentNoParent;//直属代理商编号
                String agentNoOne;
                String sn;

                // The item at the tapped position is cast to the record bean type, whose fields
                // fill the Bundle below.
                TerminalApplyRecordInfo.DataBean.ListBean listBean = (TerminalApplyRecordInfo.DataBean.ListBean) adapter.getItem(position);
                // 需要做的操作
                need_operation = listBean.getNeed_operation();
                record_id = String.valueOf(listBean.getId());

                createTime = listBean.getCreate_time();
                merchantName = listBean.getMerchant_name();
                merchantNo = listBean.getMerchant_no();
                bpName = listBean.getBp_name();
                agentNameParent = listBean.getAgent_name_parent();
                agentNameOne = listBean.getAgent_name_one();
                mobilephone = listBean.getMobilephone();
                address = listBean.getAddress();
                recordStatus = String.valueOf(listBean.getStatus());
                updateTime = listBean.getUpdate_time();
                remark = listBean.getRemark();
                agentNoParent = listBean.getAgent_no_parent();
                agentNoOne = listBean.getAgent_no_one();
                sn = listBean.getSn();

                // Example: sn "123" gives "是"; a null or empty sn gives "否".
                if (!TextUtils.isEmpty(sn)) {
                    isForce = "是";
                } else {
                    isForce = "否";
                }

                // Turns status codes 0, 1 and 2 into labels; any other code stays as its digit
                // string.
                if (recordStatus.equals("0")) {
                    recordStatus = "待直属处理";
                } else if (recordStatus.equals("1")) {
                    recordStatus = "已处理";
                } else if (recordStatus.equals("2")) {
                    recordStatus = "待一级处理";
                }

                Bundle bundle = new Bundle();
                bundle.putString("record_id", record_id);
                bundle.putString("needOperation", need_operation);

                bundle.putString("createTime", createTime);
                bundle.putString("merchantName", merchantName);
                bundle.putString("merchantNo", merchantNo);
                bundle.putString("bpName", bpName);
                bundle.putString("agentNameParent", agentNameParent);
                bundle.putString("agentNameOne", agentNameOne);
                bundle.putString("mobilephone", mobilephone);

                bundle.putString("address", address);
                // The "status" key carries the label from above, not the raw code.
                bundle.putString("status", recordStatus);
                bundle.putString("updateTime", updateTime);
                bundle.putString("remark", remark);
                bundle.putString("agentNoParent", agentNoParent);
                bundle.putString("agentNoOne", agentNoOne);
                bundle.putString("sn", sn);

                bundle.putString("isForce", isForce);
                goActivity("/config/ApplyforDetailedInfoActivity", bundle);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fires onRefresh after 500 ms, which makes the first request for page 1.
        refreshLayout.autoRefresh(500);
    }

    /**
     * @param page
     * @param status 查询申请记录的状态
     */
    private void requestPage(int page, @TransTypeCodes.TransTypeDef String status) {
        // Page size is fixed at 10 for every request.
        presenter.onCode(page, 10, status);
    }

    @Override
    public void showApplyRecord(TerminalApplyRecordInfo.DataBean data) {
        List<TerminalApplyRecordInfo.DataBean.ListBean> dataBeanList = data.getList();
        // A null list and an empty list are both handled as an empty page.
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            loadingHelper.showSuccessLayout();
            pendingPage = -1;
            if (pageIndex == 1) {
                adapter.replaceAll(dataBeanList);
                lv_record.setAdapter(adapter);
            } else {
                adapter.addAll(dataBeanList);
            }
        } else {
            // Example: page 1 empty shows the empty layout; page 3 empty keeps the loaded rows,
            // adds the no-more-data marker and sets pendingPage to 3.
            pendingPage = pageIndex;
            if (pageIndex == 1) {
                loadingHelper.showEmptyLayout();
            } else {
                RecyclerViewUtils.showNoMoreData(adapter);
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }
}
