/*
 * Fetches the collected ownership data for an agent and team and returns one decoded object.
 * onResult validates the view and callback, writes agentNo and teamId into the inherited params
 * map and calls queryThreeDataCollect. The reply passes through ResponseTransformer.handleResult
 * and ErrorResumeFunction. It subscribes through the view's bindAutoDispose converter, and the
 * result or error message is passed straight to the caller.
 */
package com.albeza.albeza_v2.e.threedata;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.ResponseTransformer;
import com.albeza.albeza_v2.bean.ThreeDataCollectInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * desc   归属信息
 */
public class ThreeDataCollectPresenter extends BasePresenter implements ApiCallbacks.TerminalCallback<ThreeDataCollectInfo.DataBean> {

    public ThreeDataCollectPresenter(String tag, BaseModel mapi) {
        super(tag, mapi);
    }

    /**
     * Both guards throw IllegalStateException before params is touched, so an invalid call leaves
     * the map unchanged.
     */
    @Override
    public void onResult(String p1, String p2, Callbacks.ResultCallback<ThreeDataCollectInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataCollect mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // The order is p1 to agentNo and p2 to teamId, the reverse of ThreeDatasPresenter's
        // mapping.
        params.put("agentNo", p1);
        params.put("teamId",  p2);

        // An upstream error is replaced by the stream that ErrorResumeFunction returns, so the
        // chain keeps running.
        getApi().queryThreeDataCollect(params)
                .compose(ResponseTransformer.handleResult())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose()).subscribe(new HttpObserver<ThreeDataCollectInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, int code, ThreeDataCollectInfo.DataBean msg, int feildCode) {
                // The decoded object reaches the caller unchanged; the fourth int is not used.
                callback.onSuccess(tag, msg);
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                callback.onFailure(tag, msg);
            }
        });
    }
}
