/*
 * Queries an agent's share settings for a given agent id, profit type and service id, and returns
 * the UpdatePofitInfo.DataBean to a ResultCallback. Its only constructor also takes a name, which
 * BasePresenter stores.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks.LongIntCallback;

public class AgentSharePresenter extends BasePresenter implements LongIntCallback<UpdatePofitInfo.DataBean> {

    public AgentSharePresenter(String name, BaseModel view) {
        super(name, view);
    }

    @Override
    public void onResult(long agentId, int profitType, int serviceId, ResultCallback<UpdatePofitInfo.DataBean> callback) {
        // The view is needed for bindAutoDispose, and the callback is used when the response comes
        // back, so both are checked before the request is built.
        if(view == null) throw new IllegalStateException("=== selectAgentShare mView is null===");
        if(callback == null) throw new IllegalStateException("=== resultCallBack is null===");

        // The three arguments go straight to selectAgentShare as they are; params is not used for
        // this request.
        getApi().selectAgentShare(agentId, profitType, serviceId)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<UpdatePofitInfo.DataBean>() {
                    @Override
                    public void onSuccess(String code, int page, UpdatePofitInfo.DataBean data, int total) {
                        // Only the code and data are passed on; page and total from the observer
                        // are dropped.
                        callback.onSuccess(code, data);
                    }

                    @Override
                    public void onFailure(String code, int page, String errMsg) {
                        callback.onFailure(code, errMsg);
                    }
                });

    }
}
