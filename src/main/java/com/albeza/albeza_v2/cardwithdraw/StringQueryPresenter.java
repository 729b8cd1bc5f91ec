/*
 * Asks whether a settle card can be saved, with no request parameters, and returns the String
 * payload to a ResultCallback. The callback is null-checked before the request. The Rx chain then
 * runs as in the sibling presenters, and onFailure reclassifies error code 200 as success.
 */
package com.albeza.albeza_v2.cardwithdraw;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class StringQueryPresenter extends BasePresenter implements ApiCallbacks.LoginCallback<String>{
    public StringQueryPresenter(BaseModel model) {
        super(model);
    }

    /**
     * Tag passed to HttpObserver, used as is.
     */
    private static final String TAG = "d";
    @Override
    public void onResult(final Callbacks.ResultCallback<String> resultCallBack) {
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().canSaveSettleCard()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<String>(TAG) {
                    @Override
                    public void onSuccess(String requestTag, int code, String responseObj, int resultId) {
                        // code and resultId are discarded; only tag and payload are forwarded.
                        resultCallBack.onSuccess(requestTag, responseObj);
                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String errorMsg) {
                        // 200 without a body still counts as success
                        if (200 == errorCode) {
                            // The error message text itself is handed over as the success String:
                            // (200, "done") yields onSuccess(tag, "done"), while any other code,
                            // such as 404, reaches onFailure.
                            resultCallBack.onSuccess(tag, errorMsg);
                        }else {
                            resultCallBack.onFailure(tag, errorMsg);
                        }
                    }

                });
    }

}
