/*
 * Runs a paged agent query and reports back through a PagedResultCallback, which, unlike the
 * callbacks of the other presenters here, receives the response's int code and count as well.
 * onResult copies its string filters into the inherited params map. It then adds the optional
 * query type and the paging values as strings and sends the whole map to queryAgentInfoList.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.PagedResultCallback;
import com.albeza.albeza_v2.bean.AgentManagerInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks.ProfileFieldsCallback;

public class AgentInfoQueryPresenter extends BasePresenter implements ProfileFieldsCallback<AgentManagerInfo.DataBean> {
    public AgentInfoQueryPresenter(BaseModel view) {
        super(view);
    }

    @Override
    public void onResult(String agentName, String agentNo, String registerUser, String agentLevel, String startTime, String endTime, String superAgentName, int queryType, int currPage, int pageSize, PagedResultCallback<AgentManagerInfo.DataBean> callback) {
        // The view is required for bindAutoDispose below, and the callback is used inside the
        // observer, so both are rejected before anything is put into params.
        if(view == null) throw new IllegalStateException("=== queryAgentInfoList mView is null===");
        if(callback == null) throw new IllegalStateException("=== resultCallBack is null===");

        params.put("agentName", agentName);
        params.put("merchantName", registerUser);
        params.put("startDate", agentLevel);
        params.put("endDate", startTime);
        params.put("hasChild", endTime);
        params.put("mobilephone", superAgentName);
        // When queryType is -1, nothing is put under this key. Any other value goes in as its
        // decimal string, for example 2 becomes "2".
        if(queryType != -1) {
            params.put("openFloor9Points", "" + queryType);
        }
        // Paging values are sent as strings too: currPage 3 with pageSize 20 puts "3" and "20".
        // These keys are overwritten on every call.
        params.put("pageNo", String.valueOf(currPage));
        params.put("pageSize", String.valueOf(pageSize));

        getApi().queryAgentInfoList(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<AgentManagerInfo.DataBean>() {
                    @Override
                    public void onSuccess(String tag, int code, AgentManagerInfo.DataBean data, int count) {
                        // The response code and count are passed on as they came.
                        callback.onSuccess(tag, code, data, count);
                    }

                    @Override
                    public void onFailure(String tag, int code, String errMsg) {
                        // The failure path forwards the same tag and int code as the success path,
                        // so the callback can read the code either way.
                        callback.onFailure(tag, code, errMsg);
                    }
                });
    }
}
