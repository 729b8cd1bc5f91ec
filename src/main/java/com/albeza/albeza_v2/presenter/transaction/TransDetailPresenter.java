/*
 * Loads one page of transaction details and forwards the DataBean or the failure message to the
 * ResultCallback. Caller-supplied filters are merged into the inherited params map, while page
 * number and size go separately to queryTransOrderForPage. view and callback are checked before
 * the single Rx chain runs.
 */
package com.albeza.albeza_v2.presenter.transaction;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TransDetailInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.Map;

/**
 * @createContent : 交易明细列表
 */
public class TransDetailPresenter extends BasePresenter implements ApiCallbacks.IntMapImportCallback<TransDetailInfo.DataBean> {


    public TransDetailPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(int pageNum, int pageSize, Map<String, Object> queryParams, Callbacks.ResultCallback<TransDetailInfo.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== reqTransCollect mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // putAll copies every filter entry, and a key already in params, such as one set by an
        // earlier call, is replaced by the caller's value.
        params.putAll(queryParams);
        // pageNum and pageSize are separate arguments, not entries of params.
        getApi().queryTransOrderForPage(pageNum, pageSize, params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<TransDetailInfo.DataBean>(name) {
                    @Override
                    public void onSuccess(String requestTag, int code, TransDetailInfo.DataBean responseObj, int resultId) {
                        // The page's DataBean is forwarded as received; this presenter does no
                        // merging across pages.
                        resultCallBack.onSuccess(requestTag, responseObj);
                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String errorMsg) {
                        resultCallBack.onFailure(tag, errorMsg);
                    }


                });
    }
}
