/*
 * Shows the user's withdrawal records in a paged list with pull-to-refresh and load-more, filtered
 * by card, settle status and date range chosen on the screen opened at
 * /my/WithdrawRecordScreenAct. Before the first query it needs the bank list, taken from the
 * SpUtils cache under bankInfoList or, when that is empty, through bankListPresenter, whose
 * showBankList or clearBankList callback then starts loading. Each query sends page, pageSize and
 * the shared queryParams map to recordPresenter, whose answer arrives in showRecords or showError.
 * The page, nextPage and lastPage fields together decide which page the next load-more asks for.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.albeza_v2.adapter.WithdrawRecordAdapter;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.albeza_v2.mvp.withdraw.BankListPresenter;
import com.albeza.albeza_v2.mvp.withdraw.BankListView;
import com.albeza.albeza_v2.mvp.withdraw.WithdrawRecordPresenter;
import com.albeza.albeza_v2.mvp.withdraw.WithdrawRecordView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@PresenterBinding(presenters = {WithdrawRecordPresenter.class, BankListPresenter.class})
@Route(path = "/my/WithdrawRecordAct")
public class WithdrawRecordAct extends BaseMvpActivity implements BankListView, WithdrawRecordView {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.listView)
    CommonLinerRecyclerView listView;

    @InjectPresenter
    BankListPresenter bankListPresenter;
    @InjectPresenter
    WithdrawRecordPresenter recordPresenter;

    private View emptyView;
    private WithdrawRecordAdapter adapter;
    // Handed to the adapter when it is created; later changes to the shown records go through
    // adapter.clearAll and addAll.
    private List<WithdrawRecordInfo.DataBean.ListBean> recordList = new ArrayList<>();
    private List<BankListInfo.DataBean.BankInfoListBean> bankList;
    // Reused for every query; loadRecords overwrites all four keys each time, so no stale filter
    // value survives.
    private Map<String, Object> queryParams = new HashMap<>();
    // Filter values, where an empty string means no filter; they change only in onActivityResult.
    private String cardId = "";
    private String settleStatus = "";
    private String createTimeStart = "";
    private String createTimeEnd = "";

    // -1 means the last page came back with records, so load-more moves on by one; otherwise it
    // holds a page that came back empty, and load-more asks for that page again.
    private int nextPage = -1;
    private int page = 1;
    // The last page that answered; a failed records request goes back to it.
    private int lastPage = 1;
    private int pageSize = 10;

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void initView() {
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_nodata, null);
    }

    @Override
    protected void initData() {
        adapter = new WithdrawRecordAdapter(this, recordList, R.layout.item_withdraw_record_listivew);
        listView.setAdapter(adapter);

        //有银行列表缓存直接使用，没有就请求更新
        bankList = SpUtils.getList("bankInfoList");
        // Records are not loaded here when the cache is empty; the bank list callbacks load them
        // instead.
        if (CommonUtils.isEmpty(bankList)) {
            bankListPresenter.dismiss();
        }else
            loadRecords();

    }

    @Override
    protected void eventOnClick() {

        setRightResource(R.mipmap.screen_black, this::openScreen);

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate));
        refreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                page = 1;
                loadRecords();
                // The spinner closes after a fixed delay, not when the response arrives.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadmore(RefreshLayout refresh) {
                // Example: page 2 returned records, so nextPage is -1 and this asks for page 3; if
                // page 3 comes back empty, nextPage becomes 3 and the next pull asks for page 3
                // again instead of 4.
                if (nextPage == -1)
                    page++;
                else {
                    page = nextPage;
                }
                loadRecords();
                refreshLayout.finishLoadmore(1000);
            }
        });
    }

    private void openScreen(View view) {

        // bundle carries the filters from the last screen result, so the filter screen can show
        // them again; on the first opening it is empty.
        if (bundle == null)
            bundle = new Bundle();

        goActivityForResult("/my/WithdrawRecordScreenAct", bundle, 100);

    }

    private void loadRecords() {

        queryParams.put("cardId", cardId);
        queryParams.put("settleStatus", settleStatus);

        // Dates arrive as yyyy-MM-dd; the appended times stretch the range to whole days, from the
        // start day's first second to the end day's last.
        queryParams.put("createTimeStart", TextUtils.isEmpty(createTimeStart) ? "" : createTimeStart + " 00:00:00");
        queryParams.put("createTimeEnd", TextUtils.isEmpty(createTimeEnd) ? "" : createTimeEnd + " 23:59:59");
        recordPresenter.onResult(page, pageSize, queryParams);
    }


    @Override
    public void showRecords(WithdrawRecordInfo.DataBean records) {

        // Recorded before the checks so that an empty answer also counts as answered.
        lastPage = page;

        if (records == null || CommonUtils.isEmpty(records.getList())) {

            // Assigns nextPage and tests it in one step: an empty page is kept for retry, and an
            // empty first page empties the list.
            if ((nextPage = page) == 1)
                adapter.clearAll();

            return;
        }

        nextPage = -1;

        // Page 1 replaces what was shown; later pages append to it.
        if (page == 1)
            adapter.clearAll();

        adapter.addAll(fillBankIcons(records.getList()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request and result codes are not checked; any non-null returned Intent is taken as a new
        // set of filters.
        if (data == null)
            return;

        bundle = data.getExtras();
        cardId = bundle.getString("cardId", "");

        // The filter screen sends 0 for no status; that becomes an empty string so the query does
        // not filter by status, while 1 to 3 are sent as text.
        settleStatus = bundle.getInt("settleStatus", 0) == 0 ? "" : String.valueOf(bundle.getInt("settleStatus", 0));
        createTimeStart = bundle.getString("createTimeStart", "");
        createTimeEnd = bundle.getString("createTimeEnd", "");

        // A new filter restarts from page 1, which also replaces the shown list.
        page = 1;

        loadRecords();
    }

    @Override
    protected String setTitle() {
        return "提现记录";
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);

        // A failed load goes back to the last page that answered, so the next load-more asks for
        // the failed page again. The bank list failure reports here too; with no records request
        // pending page already equals lastPage.
        page = lastPage;
    }

    @Override
    public void showBankList(List<BankListInfo.DataBean.BankInfoListBean> list) {

        // An empty answer neither replaces the cache nor triggers a load.
        if (CommonUtils.isEmpty(list))
            return;

        bankList = list;
        // Cached under the same key the filter screen reads, so later openings of either screen
        // skip the request.
        SpUtils.putList(list, "bankInfoList");

        loadRecords();
    }

    @Override
    public void clearBankList() {
        // Loading goes on with whatever bankList already holds.
        loadRecords();
    }

    // Sets each record's iconUrl to the logo of the bank whose bankCode equals its bank_code; a
    // record with no match keeps its value, and if several banks match, the last one wins. The
    // list is changed in place and the same list is returned.
    private List<WithdrawRecordInfo.DataBean.ListBean> fillBankIcons(List<WithdrawRecordInfo.DataBean.ListBean> records) {

        for (WithdrawRecordInfo.DataBean.ListBean b : records) {

            for (BankListInfo.DataBean.BankInfoListBean b1 : bankList) {

                if (TextUtils.equals(b.getBank_code(), b1.getBankCode()))
                    b.setIconUrl(b1.getLogo());
            }
        }

        return records;
    }
}
