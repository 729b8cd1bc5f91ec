/*
 * Loads an agent's quota entries with getAgentQuotaList(agentNo). The List of AgentQuotaInfo goes
 * to the ResultCallback on success, and msg with desc goes to it on failure.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AgentQuotaInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.List;

/**
 * 代理商额度模型
 */
public class AgentQuotaPresenter extends BasePresenter implements ApiCallbacks.StringRemoveCallback<List<AgentQuotaInfo>> {

    /**
     * model is passed to BasePresenter; the class has no fields.
     */
    public AgentQuotaPresenter(BaseModel model) {
        super(model);
    }

    @Override
    public void onResult(String agentNo, final Callbacks.ResultCallback<List<AgentQuotaInfo>> callback) {
        // Both checks throw IllegalStateException before agentNo is used.
        if (view == null) throw new IllegalStateException("=== getAgentQuotaList mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        getApi().getAgentQuotaList(agentNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<AgentQuotaInfo>>() {
                    // info is forwarded as received, empty or null alike; code and captcha are
                    // dropped, and failure drops code.
                    @Override
                    public void onSucceed(String msg, int code, List<AgentQuotaInfo> info, int captcha) {
                        callback.onSuccess(msg, info);
                    }

                    @Override
                    public void onFailed(String msg, int code, String desc) {
                        callback.onFailure(msg, desc);
                    }
                });
    }

}
