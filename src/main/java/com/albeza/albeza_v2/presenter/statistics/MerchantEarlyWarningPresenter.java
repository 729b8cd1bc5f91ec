/*
 * Queries merchant early-warning records for a scope and, optionally, one agent, returning a list
 * to a ResultCallback. onResult checks view and callback, writes agentNo and queryScope into the
 * inherited params map, then sends that map to queryMerchantEarlyWarning. The observer is labelled
 * with the inherited name field.
 */
package com.albeza.albeza_v2.presenter.statistics;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MerchantWarning;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.constants.QueryFilterTypes;

import java.util.List;

public class MerchantEarlyWarningPresenter extends BasePresenter implements ApiCallbacks.TaggedStringPairCallback<List<MerchantWarning>> {

    public MerchantEarlyWarningPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(String agentNo, @QueryFilterTypes.FilterTypeDef String queryScope, Callbacks.ResultCallback<List<MerchantWarning>> resultCallBack) {
        // view is needed for bindAutoDispose() below, so a missing view fails here with a clear
        // message instead of later.
        if (null == view) {
            throw new IllegalStateException("=== queryMerchantEarlyWarning mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // agentNo is added only when non-empty; TextUtils.isEmpty treats null and "" alike, so
        // neither one is written.
        if (!TextUtils.isEmpty(agentNo)) {
            this.params.put("agentNo", agentNo);
        }
        // queryScope is written on every call; the annotation limits it to
        // QueryFilterTypes.FilterTypeDef values.
        this.params.put("queryScope", queryScope);
        getApi().queryMerchantEarlyWarning(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<MerchantWarning>>(name) {
                    @Override
                    public void onSuccess(String requestTag, int code, List<MerchantWarning> responseObj, int resultId) {
                        resultCallBack.onSuccess(requestTag, responseObj);
                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String errorMsg) {
                        // errorCode is dropped; only tag and message are passed on.
                        resultCallBack.onFailure(tag, errorMsg);
                    }


                });
    }
}
