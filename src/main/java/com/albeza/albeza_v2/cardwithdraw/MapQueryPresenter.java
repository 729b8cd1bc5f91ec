/*
 * Submits a settle-card save request built from caller-supplied parameters and reports a String
 * result. queryParams goes straight to saveAgentSettleCard rather than into the inherited params
 * map. Unlike most presenters here, onFailure turns error code 200 into a success, so callers must
 * accept a success value taken from the error message.
 */
package com.albeza.albeza_v2.cardwithdraw;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.Map;

public class MapQueryPresenter extends BasePresenter implements ApiCallbacks.MapResultCallback<String> {
    public MapQueryPresenter(BaseModel model) {
        super(model);
    }

    /**
     * Tag handed to HttpObserver, used as is.
     */
    private static final String TAG = "c";

    @Override
    public void onResult(Map<String, Object> queryParams ,final Callbacks.ResultCallback<String> resultCallBack) {
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // queryParams is handed to the API call as given; this presenter adds no keys of its own.
        getApi().saveAgentSettleCard(queryParams)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<String>(TAG) {
                    @Override
                    public void onSuccess(String requestTag, int code, String responseObj, int resultId) {
                        resultCallBack.onSuccess(requestTag, responseObj);
                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String errorMsg) {
                        // 200 without a body still counts as success
                        if (200 == errorCode) {
                            // For code 200, errorMsg becomes the success value: a failure (200,
                            // "ok") reaches the caller as onSuccess(tag, "ok"), while (500, "ok")
                            // goes to onFailure.
                            resultCallBack.onSuccess(tag, errorMsg);
                        }else {
                            resultCallBack.onFailure(tag, errorMsg);
                        }
                    }
                });
    }
}
