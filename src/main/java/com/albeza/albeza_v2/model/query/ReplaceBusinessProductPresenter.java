/*
 * Asks the server to switch a merchant from one business product to another and reports a fixed
 * success message. onResult puts merchantNo, bpId and newBpId into the params map from
 * BasePresenter and sends it with getApi().replaceBusinessProduct. The server's data is never
 * passed on: both success paths hand successMsg to the callback instead. A failure callback whose
 * code is 200 is also treated as a success, so only other codes reach onFailure.
 */
package com.albeza.albeza_v2.model.query;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * 替换业务产品 接口
 */
public class ReplaceBusinessProductPresenter extends BasePresenter implements ApiCallbacks.TripleStringFetchCallback<String> {

    /**
     * Fixed Chinese text saying the business product change succeeded. It takes the place of the
     * server data in every success report.
     */
    private final String successMsg = "更改业务产品成功";

    public ReplaceBusinessProductPresenter(BaseModel baseModel) {
        super(baseModel);
    }

    @Override
    public void onResult(String merchantNo, String bpId, String newBpId, final Callbacks.ResultCallback<String> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== replaceBusinessProduct mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Each call overwrites these three keys, so values from an earlier call never carry over
        // for them.
        params.put("merchantNo", merchantNo);
        params.put("bpId", bpId);
        params.put("newBpId", newBpId);

        getApi().replaceBusinessProduct(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onSucceed(String msg, int code, String data, int timeStamp) {
                        // The server's data string is ignored; the callback always gets successMsg
                        // as its data.
                        resultCallBack.onSuccess(msg, successMsg);
                    }

                    @Override
                    public void onFailed(String msg, int code, String response) {
                        // Example: onFailed with code 200 calls onSuccess(msg, successMsg); with
                        // code 500 it calls onFailure(msg, response).
                        if (code == 200) {
                            resultCallBack.onSuccess(msg, successMsg);
                        } else {
                            resultCallBack.onFailure(msg, response);
                        }
                    }
                });
    }
}
