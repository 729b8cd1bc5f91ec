/*
 * Drives the transaction screen with two independent requests that share one view. onInput asks
 * the summary model for data from startTime and shows the summary bean. onPage asks the detail
 * model for one page with a parameter map and shows the detail bean. Each method rebuilds its own
 * model on every call, so they can run in any order, and only the paged detail request shows and
 * hides loading.
 */
package com.albeza.albeza_v2.mvp.transaction;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2.bean.TransDetailInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnPageChange;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.presenter.transaction.TransDetailPresenter;

import java.util.Map;

/**
 * 交易汇总及明细P层
 */
public class TransCollectPresenter extends BasePresenter<TransCollectView> implements OnPageChange {
    private static final String TAG = "c";
    /**
     * Fully qualified because this class shares its simple name with the summary model in the
     * presenter.transaction package.
     */
    private com.albeza.albeza_v2.presenter.transaction.TransCollectPresenter collectModel;
    private TransDetailPresenter detailModel;

    // 交易汇总
    @Override
    public void onInput(String startTime) {
        if (!isViewAttached()) return;
        collectModel = new com.albeza.albeza_v2.presenter.transaction.TransCollectPresenter(com.albeza.albeza_v2.presenter.transaction.TransCollectPresenter.class.getSimpleName(), view);
        collectModel.onResult(startTime, new ResultCallback<TransCollectInfo.DataBean>() {
            @Override
            public void onSuccess(String msg, TransCollectInfo.DataBean data) {
                view.showTransCollect(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void onPage(int page, int pageSize, Map<String, Object> map) {
        if (!isViewAttached()) return;
        // The model is built before loading is shown, and the map is handed to it together with
        // page and pageSize.
        detailModel = new TransDetailPresenter(TransDetailPresenter.class.getSimpleName(), view);
        view.showLoading();
        detailModel.onResult(page, pageSize, map, new ResultCallback<TransDetailInfo.DataBean>() {
            @Override
            public void onSuccess(String msg, TransDetailInfo.DataBean data) {
                view.hideLoading();
                view.showTransDetail(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
