/*
 * Retrieves the merchant summary through getMerchantSummary and hands the DataBean, or a failure
 * message, to a ResultCallback with the request ID. The chain applies the shared scheduler and
 * error-resume transformers and ties the subscription to the attached view via bindAutoDispose.
 */
package com.albeza.albeza_v2.model.query;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class MerchantSummaryModel extends BasePresenter implements ApiCallbacks.SimpleCloseCallback<MerchantSummary.DataBean> {
    /**
     * Throws IllegalStateException when no view is attached or the callback is null, before the
     * request starts.
     */
    @Override
    public void onResult(Callbacks.ResultCallback<MerchantSummary.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== merchantSummary mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // The request sends no parameters; errors are replaced by the source that
        // ErrorResumeFunction returns.
        getApi().getMerchantSummary()
                .compose(RxSchedulers.<MerchantSummary.DataBean>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<MerchantSummary.DataBean>())
                .as(view.<MerchantSummary.DataBean>bindAutoDispose())
                .subscribe(new HttpObserver<MerchantSummary.DataBean>() {
                    @Override
                    public void onSuccess(String requestID, int code, MerchantSummary.DataBean data, int tag) {
                        callback.onSuccess(requestID, data);
                    }

                    // Only the request ID and message reach the callback; the code is dropped.
                    @Override
                    public void onFailure(String requestID, int code, String msg) {
                        callback.onFailure(requestID, msg);
                    }

                });
    }

    /**
     * Only the model is passed on; no observer name is used.
     */
    public MerchantSummaryModel(BaseModel model) {
        super(model);
    }
}
