/*
 * Loads one page of performance detail rows for an agent and team within a time unit. onResult
 * validates the view and callback, then resets the inherited params map before adding three
 * filters. It calls getThreeDataDetail with the page number and size as separate arguments. The
 * reply goes through ResponseTransformer.handleResult and ErrorResumeFunction, and the result list
 * or error message is passed straight to the caller.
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
 * desc   分页成绩列表
 */
public class AchievementPagePresenter extends BasePresenter implements ApiCallbacks.IntsAndStringsCallback<List<AchievementDetailInfo.DataBean>> {

    /**
     * Every instance registers with BasePresenter under this fixed "f", since the constructor
     * accepts no tag.
     */
    private static final String TAG = "f";

    public AchievementPagePresenter(BaseModel api) {
        super(TAG, api);
    }

    @Override
    public void onResult(@NonNull int pageNum, @NonNull int pageSize, @NonNull String p1, String p2, String p3, Callbacks.ResultCallback<List<AchievementDetailInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataDetail mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Clearing first means only the three keys below are sent, even if the map held entries
        // from an earlier call.
        params.clear();
        params.put("agentNo", p1);
        params.put("teamId",  p2);
        // p3 is the time unit; unlike AchievementDetailPresenter, no timeStr or orderByType is
        // sent.
        params.put("timeUnit", p3);

        // Paging travels as arguments to getThreeDataDetail rather than as params entries.
        getApi().getThreeDataDetail(pageNum,pageSize,params)
                .compose(ResponseTransformer.handleResult())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose()).subscribe(new HttpObserver<List<AchievementDetailInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, int code, List<AchievementDetailInfo.DataBean> msg, int feildCode) {

                // The page list goes to the caller as received, and the observer's fourth int is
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
