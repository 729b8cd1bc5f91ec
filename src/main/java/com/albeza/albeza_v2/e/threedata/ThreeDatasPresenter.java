/*
 * Fetches the three-level home summary for a team and agent and returns one decoded object.
 * onResult validates the view and callback, writes both identifiers into the inherited params map
 * and calls getThreeDataHome. The reply passes through ResponseTransformer.handleResult and
 * ErrorResumeFunction. It subscribes through the view's bindAutoDispose converter, and the
 * observer forwards the result or error message unchanged.
 */
package com.albeza.albeza_v2.e.threedata;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.ResponseTransformer;
import com.albeza.albeza_v2.bean.ThreeDatasInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * desc   三级结构
 */
public class ThreeDatasPresenter extends BasePresenter implements ApiCallbacks.AccountPairCallback<ThreeDatasInfo.DataBean> {

    public ThreeDatasPresenter(String tag, BaseModel mapi) {
        super(tag, mapi);
    }

    /**
     * Both checks throw IllegalStateException before any params entry is written or a request is
     * made.
     */
    @Override
    public void onResult(String p1, String p2, Callbacks.ResultCallback<ThreeDatasInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataCollect mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Here p2 is sent as agentNo and p1 as teamId, the opposite order to
        // ThreeDataCollectPresenter and DataTrendPresenter, so callers must pass the team first.
        params.put("agentNo", p2);
        params.put("teamId",  p1);

        // The request carries only the params map, with no paging.
        getApi().getThreeDataHome(params)
                .compose(ResponseTransformer.handleResult())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose()).subscribe(new HttpObserver<ThreeDatasInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, int code, ThreeDatasInfo.DataBean msg, int feildCode) {
                // The decoded object is handed over as received, and the observer's fourth int is
                // ignored.
                callback.onSuccess(tag, msg);
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                callback.onFailure(tag, msg);
            }
        });
    }
}
