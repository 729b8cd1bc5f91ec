/*
 * Requests the data trend for an agent and team and returns one decoded trend object. onResult
 * validates the view and callback, puts agentNo and teamId into the inherited params map and calls
 * getDataTrend. The reply passes through ResponseTransformer.handleResult and ErrorResumeFunction.
 * It subscribes through the view's bindAutoDispose converter, and the observer forwards the result
 * or error message unchanged.
 */
package com.albeza.albeza_v2.e.threedata;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.ResponseTransformer;
import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * desc   数据趋势
 */
public class DataTrendPresenter extends BasePresenter implements ApiCallbacks.StringPairCallback<DataTrendInfo.DataBean> {

    /**
     * The constructor takes only the model, so every instance passes this fixed "h" to
     * BasePresenter.
     */
    private static final String TAG = "h";

    public DataTrendPresenter(BaseModel api) {
        super(TAG, api);
    }

    @Override
    public void onResult(@NonNull String p1, String p2, Callbacks.ResultCallback<DataTrendInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataCollect mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // p1 is sent as agentNo and p2 as teamId; params is not cleared first, unlike the paged
        // presenters.
        params.put("agentNo", p1);
        params.put("teamId",  p2);

        // The request carries only the params map, with no paging arguments.
        getApi().getDataTrend(params)
                .compose(ResponseTransformer.handleResult())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose()).subscribe(new HttpObserver<DataTrendInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, int code, DataTrendInfo.DataBean msg, int feildCode) {
                // The trend object is handed over unchanged, and the observer's fourth int is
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
