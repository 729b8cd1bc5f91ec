package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.base.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.UpdatepPofitRecordAdapter;
import com.albeza.albeza_v2.agent2.UpdateProfitPresenter;
import com.albeza.albeza_v2.agent2.UpdateProfitView;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.d.e_2;

import java.util.List;

import me.a.a.a.f;

/**
 * 修改记录
 */
@Route(path = "/agent/UpdateProfitRecordAct")
@PresenterBinding(presenter = {UpdateProfitPresenter.class})
public class UpdateProfitRecordAct extends BaseMvpActivity<UpdateProfitPresenter>implements UpdateProfitView {

    @BindView(R.id.refreshLayout)
    l refreshLayout;
    @BindView(R.id.lv_result)
    ListView lv_result;
    private UpdatepPofitRecordAdapter recordAdapter;

    private f statusHelper;
    private int pageNum = 1;
    private int pageSize = 10;
    private int pageCount;
    // 数据为空时所在的页码，-1 表示上次加载有数据
    private int savedPage = -1;
    long shareId;

    @Override
    protected int getContentView() {
        return R.layout.activity_profit_updaterecord;
    }

    @Override
    protected String setTitle() {
        return "修改记录";
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            shareId = bundle.getLong("shareId",0);
        }
        recordAdapter = new UpdatepPofitRecordAdapter(mContext,null,R.layout.item_updateprofit);
        lv_result.setAdapter(recordAdapter);
    }


    @Override
    protected void eventOnClick() {
        refreshLayout.P(true);
        refreshLayout.Q(true);
        refreshLayout.b(new e_2() {
            @Override
            public void onLoadMore( l refreshLayout) {
                if (savedPage == -1) {
                    pageNum ++;
                }else{
                    pageNum = savedPage;
                }
                getPresenter().onTime(shareId,pageNum, pageSize);
                refreshLayout.n(1000);
            }

            @Override
            public void onRefresh( l refreshLayout) {

                pageNum = 1;
                getPresenter().onTime(shareId, pageNum, pageSize);
                refreshLayout.o(1000);
            }
        });
        refreshLayout.l();
    }

    @Override
    protected void initData() {
        statusHelper = RecyclerViewUtils.createStatusHelper(lv_result);
    }

    @Override
    public void showProfitUpdate(UpdatePofitInfo.DataBean data) {
        List<UpdatePofitInfo.DataBean.ListBean> list = data.getList();
        if (list != null && !list.isEmpty()) {
            statusHelper.a();
            savedPage = -1;
            if (pageNum == 1) {
                recordAdapter.replaceAll(list);
                lv_result.setAdapter(recordAdapter);
            } else {
                recordAdapter.addAll(list);
            }
        } else {
            savedPage = pageNum;
            if (pageNum == 1) {
                statusHelper.e();
            } else {
                RecyclerViewUtils.showNoMoreData(recordAdapter);
            }
        }
    }

}
