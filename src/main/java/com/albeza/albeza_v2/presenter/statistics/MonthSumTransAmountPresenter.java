/*
 * Fetches the month's total transaction amount for a query scope, optionally narrowed to one
 * agent, and passes the DataBean to a ResultCallback. view and callback are checked first. Then
 * agentNo and queryScope go into the inherited params map, which is sent to
 * getMonthSumTransAmount. The observer is created without a tag, unlike the statistics presenters
 * that pass name.
 */
package com.albeza.albeza_v2.presenter.statistics;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MonthSumTransAmountInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * @createContent : 本月交易总额
 */

public class MonthSumTransAmountPresenter extends BasePresenter implements ApiCallbacks.DeleteCallback<MonthSumTransAmountInfo.DataBean> {

    /**
     * Only the model is given; this presenter passes no tag to BasePresenter.
     */
    public MonthSumTransAmountPresenter(BaseModel model) {
        super(model);
    }

    @Override
    public void onResult(String agentNo, String queryScope, Callbacks.ResultCallback<MonthSumTransAmountInfo.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== monthSumTransAmount mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // A null or empty agentNo is left out of params rather than sent as an empty value.
        if (!TextUtils.isEmpty(agentNo)) {
            params.put("agentNo", agentNo);
        }
        // queryScope is put on every call, with no emptiness check.
        params.put("queryScope", queryScope);
        getApi().getMonthSumTransAmount(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<MonthSumTransAmountInfo.DataBean>() {
                    @Override
                    public void onSuccess(String requestTag, int code, MonthSumTransAmountInfo.DataBean responseObj, int resultId) {
                        resultCallBack.onSuccess(requestTag, responseObj);
                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String errorMsg) {
                        // errorCode is not forwarded.
                        resultCallBack.onFailure(tag, errorMsg);

                    }
                });
    }
}
