/*
 * Requests the activation-code poster image through getActCodePosterImageBase64 with the caller's
 * params. The result is a String, which is relayed to the ResultCallback; a failure is reported as
 * msg and desc.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.Map;

/**
 * 激活码图片(Base64)模型
 */
public class ActCodeImagePresenter extends BasePresenter implements ApiCallbacks.MapQueryCallback<String> {

    /**
     * tag and model are passed to BasePresenter; nothing else is stored.
     */
    public ActCodeImagePresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(Map<String, Object> params, final Callbacks.ResultCallback<String> callback) {
        // Guards throw IllegalStateException before the request is created, so nothing is sent
        // without a view and callback.
        if (view == null) throw new IllegalStateException("=== reqActCodeImgBase64 mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        getApi().getActCodePosterImageBase64(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<String>() {
                    // info is forwarded exactly as received, with no decoding or null check; code
                    // and captcha are not passed on.
                    @Override
                    public void onSucceed(String msg, int code, String info, int captcha) {
                        callback.onSuccess(msg, info);
                    }

                    @Override
                    public void onFailed(String msg, int code, String desc) {
                        callback.onFailure(msg, desc);
                    }
                });
    }

}
