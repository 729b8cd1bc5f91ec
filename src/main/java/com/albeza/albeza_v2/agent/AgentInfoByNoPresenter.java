/*
 * Looks up one agent's base info by agent number and hands it to a caller-supplied ResultCallback.
 * onResult checks its inputs, starts the queryAgentInfoByNo request through the inherited API
 * service, and passes the HttpObserver's success or failure on to the callback.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.AgentBaseInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks.StringFetchCallback;

public class AgentInfoByNoPresenter
        extends BasePresenter
        implements StringFetchCallback<AgentBaseInfo.DataBean> {
    public AgentInfoByNoPresenter(BaseModel view) {
        super(view);
    }

    @Override
    public void onResult(String agentNo, ResultCallback<AgentBaseInfo.DataBean> callback) {
        // Both checks run before any request starts. The view is needed below for bindAutoDispose,
        // and the callback is captured by the observer, so a null one would otherwise fail only
        // once the response arrives.
        if (view == null) {
            throw new IllegalStateException("=== queryAgentInfoByNo mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().queryAgentInfoByNo(agentNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<AgentBaseInfo.DataBean>() {
                    @Override
                    public void onSuccess(String code, int page, AgentBaseInfo.DataBean data, int total) {
                        // Only the code and the data reach the callback; the page and total the
                        // observer receives are dropped.
                        callback.onSuccess(code, data);
                    }

                    @Override
                    public void onFailure(String code, int page, String errMsg) {
                        callback.onFailure(code, errMsg);
                    }
                });
    }
}
