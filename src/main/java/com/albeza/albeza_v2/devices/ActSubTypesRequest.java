/*
 * Fetches the list of activity sub-type entries from the API and hands them to a caller's
 * ResultCallback. onResult checks that the inherited view and the callback are set, then builds
 * one Rx chain: the API call, the shared scheduler transformer, an error-resume step, and
 * auto-dispose bound to the view's lifecycle. The observer forwards success data and failure
 * messages to the callback unchanged.
 */
package com.albeza.albeza_v2.devices;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;

import java.util.List;

public class ActSubTypesRequest extends BasePresenter implements ApiCallbacks.SettleCallback<List<ActSubTypesInfo.DataBean>> {

    public ActSubTypesRequest(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(ResultCallback<List<ActSubTypesInfo.DataBean>> resultCallback) {
        // Both checks run before any request is made, so a presenter used without an attached view
        // throws IllegalStateException at once rather than failing inside the async chain.
        if(view == null){throw new IllegalStateException("=== reqActSubTypes mView is null===");}
        if(resultCallback == null){throw new IllegalStateException("=== resultCallBack is null===");}

        getApi().getActivityTypes().compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<ActSubTypesInfo.DataBean>>() {
                    @Override
                    public void onSuccess(String action, int retryNum, List<ActSubTypesInfo.DataBean> re, int option) {
                        resultCallback.onSuccess(action, re);
                    }

                    @Override
                    public void onFailure(String action, int retryNum, String errMessage) {
                        resultCallback.onFailure(action, errMessage);
                    }
                });
    }
}
