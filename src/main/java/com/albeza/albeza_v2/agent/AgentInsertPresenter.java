/*
 * Creates an agent. The caller's params go as they are to insertAgent, and the response, typed as
 * ValidateCardIdInfo, is relayed to a ResultCallback; failures go through as msg and desc.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ValidateCardIdInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.Map;

/**
 * 新增代理商模型
 */
public class AgentInsertPresenter extends BasePresenter implements ApiCallbacks.MapLoadCallback<ValidateCardIdInfo> {

    /**
     * model is handed to BasePresenter; no tag and no fields here.
     */
    public AgentInsertPresenter(BaseModel model) {
        super(model);
    }

    @Override
    public void onResult(Map<String, Object> params, final Callbacks.ResultCallback<ValidateCardIdInfo> callback) {
        // Both checks throw IllegalStateException before the insert request is built.
        if (view == null) throw new IllegalStateException("=== insertAgent mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        getApi().insertAgent(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<ValidateCardIdInfo>() {
                    // Only msg and info reach the caller; code and captcha are dropped, and the
                    // failure branch drops code.
                    @Override
                    public void onSucceed(String msg, int code, ValidateCardIdInfo info, int captcha) {
                        callback.onSuccess(msg, info);
                    }

                    @Override
                    public void onFailed(String msg, int code, String desc) {
                        callback.onFailure(msg, desc);
                    }
                });
    }

}
