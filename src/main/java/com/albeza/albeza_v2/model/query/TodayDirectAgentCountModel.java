/*
 * Fetches one page of today's direct agent summaries with countTodayByDirectAgent and relays the
 * list, or a failure message, to a ResultCallback with the request ID. The paging values go
 * straight to the API, and the call passes through the shared transformers and is bound to the
 * attached view.
 */
package com.albeza.albeza_v2.model.query;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

/**
 * 今日直属代理商M层
 */

public class TodayDirectAgentCountModel extends BasePresenter implements ApiCallbacks.IntPairResultCallback<List<AgentSummaryInfo.DataBean>> {

    /**
     * Throws IllegalStateException for a missing view or callback; pageNo and pageSize are not
     * validated, so any int, including zero or negative values, is sent unchanged.
     */
    @Override
    public void onResult(int pageNo, int pageSize, Callbacks.ResultCallback<List<AgentSummaryInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== countTodayByDirectAgent mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // ErrorResumeFunction receives any upstream error, and its returned source stands in for
        // it.
        getApi().countTodayByDirectAgent(pageNo, pageSize)
                .compose(RxSchedulers.<List<AgentSummaryInfo.DataBean>>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<List<AgentSummaryInfo.DataBean>>())
                .as(view.<List<AgentSummaryInfo.DataBean>>bindAutoDispose())
                .subscribe(new HttpObserver<List<AgentSummaryInfo.DataBean>>() {
                    @Override
                    public void onSuccess(String requestID, int code, List<AgentSummaryInfo.DataBean> data, int tag) {
                        callback.onSuccess(requestID, data);
                    }

                    // The status code is discarded; the callback gets the request ID and message.
                    @Override
                    public void onFailure(String requestID, int code, String msg) {
                        callback.onFailure(requestID, msg);
                    }
                });
    }

    /**
     * Only the model goes to BasePresenter.
     */
    public TodayDirectAgentCountModel(BaseModel model) {
        super(model);
    }

}
