/*
 * Submits an activation recovery via recoveryNfcActivation with the caller's params. The result is
 * relayed as an ActCodeResultInfo.DataBean, or as msg and desc on failure.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.Map;

/**
 * 激活码回收模型
 */
public class ActCodeRecoveryPresenter extends BasePresenter implements ApiCallbacks.MapSubmitCallback<ActCodeResultInfo.DataBean> {

    /**
     * Passes tag and model to BasePresenter and holds nothing itself.
     */
    public ActCodeRecoveryPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(Map<String, Object> params, final Callbacks.ResultCallback<ActCodeResultInfo.DataBean> callback) {
        // Checks run first and throw IllegalStateException, so a null view never reaches
        // bindAutoDispose and a null callback never reaches the observer.
        if (view == null) throw new IllegalStateException("=== recoveryActCode mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        getApi().recoveryNfcActivation(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<ActCodeResultInfo.DataBean>() {
                    // Only msg and info are forwarded; code and captcha stop here, and failures
                    // lose their code as well.
                    @Override
                    public void onSucceed(String msg, int code, ActCodeResultInfo.DataBean info, int captcha) {
                        callback.onSuccess(msg, info);
                    }

                    @Override
                    public void onFailed(String msg, int code, String desc) {
                        callback.onFailure(msg, desc);
                    }
                });
    }

}
