/*
 * Queries the function switch endpoint and passes its Boolean payload to a ResultCallback
 * unchanged. A null callback is rejected before the request starts. Otherwise the usual Rx chain
 * (scheduler transformer, ErrorResumeFunction, view.bindAutoDispose()) delivers one result through
 * HttpObserver's onSuccess or onFailure.
 */
package com.albeza.albeza_v2.cardwithdraw;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class BooleanQueryPresenter extends BasePresenter implements ApiCallbacks.ProfileCallback<Boolean>{
    public BooleanQueryPresenter(BaseModel model) {
        super(model);
    }

    /**
     * Tag given to HttpObserver for this request, used as is.
     */
    private static final String TAG = "e";
    @Override
    public void onResult(final Callbacks.ResultCallback<Boolean> resultCallBack) {
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().getFunctionSwitch()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<Boolean>(TAG) {
                    @Override
                    public void onSuccess(String requestTag, int code, Boolean responseObj, int resultId) {
                            // code and resultId are ignored; only the tag and the Boolean reach
                            // the caller.
                            resultCallBack.onSuccess(requestTag, responseObj);
                    }

                    @Override
                    public void onFailure(String requestTag, int errorCode, String errorMsg) {
                        // errorCode is dropped, leaving callers with requestTag and errorMsg.
                        resultCallBack.onFailure(requestTag, errorMsg);
                    }
                });
    }
}
