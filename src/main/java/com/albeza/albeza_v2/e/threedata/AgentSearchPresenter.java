/*
 * Searches child agencies by keyword, one page at a time, and returns the matching AgentInfo list.
 * onResult validates the view and callback, clears the inherited params map and puts only the
 * keyword in it. It calls getChildrenAgent with the page number and size as separate arguments.
 * The reply goes through ResponseTransformer.handleResult and ErrorResumeFunction, and the result
 * or message is forwarded unchanged.
 */
package com.albeza.albeza_v2.e.threedata;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.ResponseTransformer;
import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

/**
 * desc   机构搜索
 */
public class AgentSearchPresenter extends BasePresenter implements ApiCallbacks.IntPairCallback<List<AgentInfo>>{

    public AgentSearchPresenter(String tag, BaseModel mapi) {
        super(tag, mapi);
    }

    /**
     * The view check must pass because view.bindAutoDispose() is used when subscribing; a null
     * callback throws before any request.
     */
    @Override
    public void onResult(int pageNum, int pageSize, String keywords, Callbacks.ResultCallback<List<AgentInfo>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataDetail mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Clearing leaves keyword as the only params entry, so filters from an earlier call are
        // not sent.
        params.clear();
        params.put("keyword", keywords);

        // pageNum and pageSize are passed directly to getChildrenAgent instead of through params.
        getApi().getChildrenAgent(pageNum,pageSize,params)
                .compose(ResponseTransformer.handleResult())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose()).subscribe(new HttpObserver<List<AgentInfo>>() {
            @Override
            public void onSuccess(String tag, int code, List<AgentInfo> msg, int feildCode) {

                // The AgentInfo list is forwarded as-is; the fourth int goes unused.
                callback.onSuccess(tag, msg);
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                callback.onFailure(tag, msg);
            }
        });
    }
}
