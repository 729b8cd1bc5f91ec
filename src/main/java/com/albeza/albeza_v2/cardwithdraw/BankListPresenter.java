/*
 * Requests the bank info list and hands the resulting BankListInfo.DataBean to a ResultCallback.
 * The callback is checked before anything else. One Rx chain then runs with the shared scheduler
 * transformer, ErrorResumeFunction and view-bound auto-dispose. view is dereferenced without a
 * check, so it must be set first.
 */
package com.albeza.albeza_v2.cardwithdraw;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class BankListPresenter extends BasePresenter implements ApiCallbacks.BankListCallback<BankListInfo.DataBean>{
    public BankListPresenter(BaseModel model) {
        super(model);
    }

    /**
     * Request tag handed to HttpObserver for every call from this presenter; the value is used as
     * is.
     */
    private static final String TAG = "b";

    @Override
    public void onResult(final Callbacks.ResultCallback<BankListInfo.DataBean> resultCallBack) {
        // Throwing before getApi() means a null callback never starts a request.
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().getBankInfoList()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<BankListInfo.DataBean>(TAG) {
                    @Override
                    public void onSuccess(String requestTag, int ackCode, BankListInfo.DataBean response, int respStatus) {
                        resultCallBack.onSuccess(requestTag, response);
                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String errorMsg) {
                        // The numeric errorCode is not passed on; only tag and message are.
                        resultCallBack.onFailure(tag, errorMsg);
                    }

                });
    }
}
