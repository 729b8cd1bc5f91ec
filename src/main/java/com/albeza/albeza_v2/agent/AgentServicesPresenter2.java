/*
 * Fetches a list of HappyBackInfo for one agent number through selectHappyBack and hands it to a
 * ResultCallback. The method checks its view and callback, sends the request through the same
 * scheduling, error-resume and auto-dispose steps as the other presenters, and forwards success or
 * failure.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks.StringLookupCallback;

import java.util.List;

public class AgentServicesPresenter2
        extends BasePresenter
        implements StringLookupCallback<List<HappyBackInfo>> {
    public AgentServicesPresenter2(BaseModel view) {
        super(view);
    }

    @Override
    public void onResult(String agentNo, ResultCallback<List<HappyBackInfo>> callback) {
        // The view supplies bindAutoDispose below, and the callback is called from the observer,
        // so both must be present before the request starts.
        if (view == null) {
            throw new IllegalStateException("=== getAgentServices mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // agentNo is the only request argument; the inherited params map is not passed here.
        getApi().selectHappyBack(agentNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<HappyBackInfo>>() {
                    @Override
                    public void onSuccess(String code, int page, List<HappyBackInfo> data, int total) {
                        // The code and the list go on to the callback, and the observer's page and
                        // total are dropped.
                        callback.onSuccess(code, data);
                    }

                    @Override
                    public void onFailure(String code, int page, String errMsg) {
                        callback.onFailure(code, errMsg);
                    }
                });
    }
}
