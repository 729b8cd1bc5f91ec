/*
 * Asks the API to release one terminal, identified by its serial number, and reports the string
 * result through a ResultCallback. onResult checks view and callback, stores sn in the inherited
 * params map, then subscribes to releaseTerminal through the shared scheduler, error-resume and
 * view-bound auto-dispose chain.
 */
package com.albeza.albeza_v2.devices;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;

/**
 * 解绑设备
 */
public class DevicesUnbindRequest extends BasePresenter implements ApiCallbacks.StringFieldCallback<String> {

    public DevicesUnbindRequest(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(String sn, ResultCallback<String> resultCallback){
        if(view == null){throw new IllegalStateException("=== unbindDevices mView is null===");}
        if(resultCallback == null){throw new IllegalStateException("=== resultCallBack is null===");}

        // sn is stored under the key sn, replacing any value put under that key earlier.
        params.put("sn",sn);
        getApi().releaseTerminal(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<String>() {

                    @Override
                    public void onSuccess(String action, int retryNum, String re, int total) {
                        resultCallback.onSuccess(action, re);
                    }

                    @Override
                    public void onFailure(String action, int retryNum, String errMessage) {
                        // When retryNum equals 200, the failure message itself is delivered as the
                        // success payload. On that path the string a caller receives is the error
                        // text, not a response body.
                        if(retryNum == 200){
                            resultCallback.onSuccess(action,errMessage);
                        }else {
                            resultCallback.onFailure(action, errMessage);
                        }
                    }
                });
    }

}
