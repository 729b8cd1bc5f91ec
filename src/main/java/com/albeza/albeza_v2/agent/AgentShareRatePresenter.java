/*
 * Loads share-rate entries with getAgentShareApiList(tag) and relays the List of
 * AgentShareRateInfo, or msg and desc on failure, to a ResultCallback.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.List;

/**
 * 代理商分润比例
 */
public class AgentShareRatePresenter extends BasePresenter implements ApiCallbacks.StringReloadCallback<List<AgentShareRateInfo>> {

    /**
     * model goes to BasePresenter; nothing else is stored.
     */
    public AgentShareRatePresenter(BaseModel model) {
        super(model);
    }

    @Override
    public void onResult(String tag, final Callbacks.ResultCallback<List<AgentShareRateInfo>> callback) {
        // This method has no guards: a null view throws NullPointerException when bindAutoDispose
        // is called, before subscribe. callback is first dereferenced only when the observer
        // delivers a result.
        getApi().getAgentShareApiList(tag)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<AgentShareRateInfo>>() {
                    // msg and info are forwarded; code and captcha are dropped.
                    @Override
                    public void onSucceed(String msg, int code, List<AgentShareRateInfo> info, int captcha) {
                        callback.onSuccess(msg, info);
                    }

                    @Override
                    public void onFailed(String msg, int code, String desc) {
                        callback.onFailure(msg, desc);
                    }
                });
    }

}
