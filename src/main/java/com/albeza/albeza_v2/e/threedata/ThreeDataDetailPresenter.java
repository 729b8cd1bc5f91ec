/*
 * Queries the target indicator detail for an agent, team and year-month, fixed to ten rows per
 * page. onResult validates the view and callback, clears the inherited params map and fills in
 * four entries. It calls queryThreeDataDetail and sends the reply through
 * ResponseTransformer.handleResult and ErrorResumeFunction. It subscribes through the view's
 * bindAutoDispose converter, and the result or error message is forwarded unchanged.
 */
package com.albeza.albeza_v2.e.threedata;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.ResponseTransformer;
import com.albeza.albeza_v2.bean.ThreeDataDetaiIsInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * desc   达标指标
 */
public class ThreeDataDetailPresenter extends BasePresenter implements ApiCallbacks.ThreeStringCallback<ThreeDataDetaiIsInfo.DataBean> {

    public ThreeDataDetailPresenter(String tag, BaseModel mapi) {
        super(tag, mapi);
    }

    /**
     * p1, p2 and p3 become agentNo, teamId and yearMonth; the page size cannot be chosen by the
     * caller.
     */
    @Override
    public void onResult(String p1, String p2, String p3, Callbacks.ResultCallback<ThreeDataDetaiIsInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataDetail mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Clearing first makes these four keys the whole request, whatever was left in the map
        // before.
        params.clear();
        params.put("agentNo", p1);
        params.put("teamId",  p2);
        params.put("yearMonth", p3);
        // The page size is a string entry in params, not a method argument, and no page number is
        // sent.
        params.put("pageSize", "10");

        // Only the params map goes to queryThreeDataDetail, unlike getThreeDataDetail, which takes
        // paging arguments.
        getApi().queryThreeDataDetail(params)
                .compose(ResponseTransformer.handleResult())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose()).subscribe(new HttpObserver<ThreeDataDetaiIsInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, int code, ThreeDataDetaiIsInfo.DataBean msg, int feildCode) {

                // The object is forwarded as received, and the fourth int is dropped.
                callback.onSuccess(tag, msg);
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                callback.onFailure(tag, msg);
            }
        });
    }

}
