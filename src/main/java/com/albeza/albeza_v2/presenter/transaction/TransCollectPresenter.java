/*
 * Requests a grouped transaction summary for one query scope and forwards the
 * TransCollectInfo.DataBean to a ResultCallback. onResult validates view and callback, places
 * queryScope in the inherited params map and sends that map to groupSummaryTransOrder. The
 * observer is tagged with the inherited name field.
 */
package com.albeza.albeza_v2.presenter.transaction;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * @createContent : 交易统计概览
 */
public class TransCollectPresenter extends BasePresenter implements ApiCallbacks.NonNullStringImportCallback<TransCollectInfo.DataBean> {


    /**
     * tag goes to BasePresenter along with the model.
     */
    public TransCollectPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(String queryScope, @NonNull Callbacks.ResultCallback<TransCollectInfo.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== reqTransCollect mView is null===");
        }
        // The @NonNull annotation is not enforced at runtime, so this check is what rejects a null
        // callback.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Only queryScope is set here; no agentNo is added, unlike the statistics presenters.
        params.put("queryScope", queryScope);
        getApi().groupSummaryTransOrder(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<TransCollectInfo.DataBean>(name) {
                    @Override
                    public void onSuccess(String requestTag, int code, TransCollectInfo.DataBean responseObj, int resultId) {
                        resultCallBack.onSuccess(requestTag, responseObj);
                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String errorMsg) {
                        // errorCode is dropped before reaching the caller.
                        resultCallBack.onFailure(tag, errorMsg);
                    }
                });
    }
}
