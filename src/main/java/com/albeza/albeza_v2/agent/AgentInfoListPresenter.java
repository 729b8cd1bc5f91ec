/*
 * Fetches a list of agent records and returns it through a ResultCallback. onResult writes the two
 * text filters into the inherited params map, passes the two int arguments to listAgentInfo as
 * separate arguments, and forwards the observer's outcome.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks.IntStringPairCallback;

import java.util.List;

public class AgentInfoListPresenter
        extends BasePresenter
        implements IntStringPairCallback<List<AgentInfo>> {
    public AgentInfoListPresenter(String name, BaseModel view) {
        super(name, view);
    }

    @Override
    public void onResult(int registerUser, int agentNo, String agent, String agentLevel, ResultCallback<List<AgentInfo>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== listAgentInfo mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // params is the map set once in the BasePresenter constructor and kept for the presenter's
        // life. These puts therefore replace the values from any earlier call on the same instance
        // rather than filling a fresh map.
        params.put("keyword", agent);
        params.put("agentType", agentLevel);

        // registerUser and agentNo travel as their own request arguments, while params carries the
        // two filters plus whatever CommonParams supplied.
        getApi().listAgentInfo(registerUser, agentNo, params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<AgentInfo>>() {
                    @Override
                    public void onSuccess(String code, int page, List<AgentInfo> data, int total) {
                        // Only the code and the list are handed on; page and total are not.
                        callback.onSuccess(code, data);
                    }

                    @Override
                    public void onFailure(String code, int page, String errMsg) {
                        callback.onFailure(code, errMsg);
                    }
                });
    }
}
