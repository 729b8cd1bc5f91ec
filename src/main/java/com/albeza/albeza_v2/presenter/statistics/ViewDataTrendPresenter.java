/*
 * Requests trend data for a query scope and an optional agent, and forwards the
 * ViewDataTrendInfo.DataBean to a ResultCallback. onResult validates view and callback, fills
 * agentNo and queryScope into the inherited params map, and sends it to viewDataTrend. The
 * observer carries the inherited name field as its tag.
 */
package com.albeza.albeza_v2.presenter.statistics;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ViewDataTrendInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * @createContent : 交易趋势
 */

public class ViewDataTrendPresenter extends BasePresenter implements ApiCallbacks.StringPairNonNullCallback<ViewDataTrendInfo.DataBean> {


    /**
     * tag is handed to BasePresenter along with the model; the observer below reads the inherited
     * name field.
     */
    public ViewDataTrendPresenter(String tag, BaseModel model) {
        super(tag, model);
    }


    @Override
    public void onResult(String agentNo, String queryScope, @NonNull Callbacks.ResultCallback<ViewDataTrendInfo.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== reqViewDataTrendtData mView is null===");
        }
        // @NonNull is only an annotation, so this runtime check is what stops a null callback
        // before the request.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // agentNo is put only when TextUtils.isEmpty is false, that is, when it is neither null
        // nor "".
        if (!TextUtils.isEmpty(agentNo)) {
            params.put("agentNo", agentNo);
        }
        params.put("queryScope", queryScope);
        getApi().viewDataTrend(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<ViewDataTrendInfo.DataBean>(name) {
                    @Override
                    public void onSuccess(String requestTag, int code, ViewDataTrendInfo.DataBean responseObj, int resultId) {
                        // code and resultId are ignored; the bean is forwarded unchanged.
                        resultCallBack.onSuccess(requestTag, responseObj);

                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String errorMsg) {
                        resultCallBack.onFailure(tag, errorMsg);
                    }
                });
    }
}
