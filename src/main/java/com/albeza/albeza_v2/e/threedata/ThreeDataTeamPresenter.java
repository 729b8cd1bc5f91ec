/*
 * Loads the list of selectable teams and returns it to the caller unchanged. onResult takes only a
 * callback and checks that both the view and the callback are present. It calls teamSelectList
 * without using params and runs the reply through ResponseTransformer.handleResult and
 * ErrorResumeFunction. It subscribes through the view's bindAutoDispose converter, and the list or
 * error message goes straight back.
 */
package com.albeza.albeza_v2.e.threedata;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.ResponseTransformer;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

/**
 * desc   所属机构
 */
public class ThreeDataTeamPresenter extends BasePresenter implements ApiCallbacks.CardListCallback<List<ThreeDataTeamInfo.DataBean>> {

    public ThreeDataTeamPresenter(String tag, BaseModel mapi) {
        super(tag, mapi);
    }

    /**
     * The only input is the callback; no filter or paging values are sent.
     */
    @Override
    public void onResult(Callbacks.ResultCallback<List<ThreeDataTeamInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataDetail mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // No params entries are written or read for this request, so the inherited map is left as
        // it was.
        getApi().teamSelectList()
                .compose(ResponseTransformer.handleResult())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose()).subscribe(new HttpObserver<List<ThreeDataTeamInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, int code, List<ThreeDataTeamInfo.DataBean> msg, int feildCode) {

                // The team list is passed on untouched; the fourth int is ignored.
                callback.onSuccess(tag, msg);
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                // The failure message goes to the caller as-is.
                callback.onFailure(tag, msg);
            }
        });
    }
}
