/*
 * Fetches the assessment performance detail list for an agent and team over a time window, sorted
 * by a given order. onResult validates the view and callback and writes five filters into the
 * inherited params map. It calls getAgentCensus and passes the reply through
 * ResponseTransformer.handleResult and ErrorResumeFunction. It subscribes through the view's
 * bindAutoDispose converter, and the decoded list or error message goes straight to the caller.
 */
package com.albeza.albeza_v2.e.threedata;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.ResponseTransformer;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

/**
 * desc   考核业绩详情
 */
public class AchievementDetailPresenter extends BasePresenter implements ApiCallbacks.SixStringCallback<List<AchievementDetailInfo.DataBean>> {

    /**
     * The constructor takes no tag, so every instance passes this same "e" to BasePresenter.
     */
    private static final String TAG = "e";

    public AchievementDetailPresenter(BaseModel api) {
        super(TAG, api);
    }

    @Override
    public void onResult(String p1, String p2, String p3, @NonNull String p4, @NonNull String p5, Callbacks.ResultCallback<List<AchievementDetailInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataCollect mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // p1 to p5 map in order to agentNo, teamId, timeUnit, timeStr and orderByType.
        params.put("agentNo", p1);
        params.put("teamId", p2);
        params.put("timeUnit", p3);
        params.put("timeStr", p4);
        params.put("orderByType", p5);

        getApi().getAgentCensus(params)
                .compose(ResponseTransformer.handleResult())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose()).subscribe(new HttpObserver<List<AchievementDetailInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, int code, List<AchievementDetailInfo.DataBean> msg, int feildCode) {
                // The list is forwarded untouched, and the fourth int from the observer is
                // dropped.
                callback.onSuccess(tag, msg);
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                // Errors reach the caller with the observer's message text.
                callback.onFailure(tag, msg);
            }
        });
    }
}
