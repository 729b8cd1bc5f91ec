/*
 * Runs a fuzzy merchant search for a keyword and returns the matching list through a callback.
 * onResult stores merchantKey in the params map from BasePresenter and sends that map with
 * getApi().wildcardMerList. The request passes through the scheduler transformer, the
 * ErrorResumeFunction fallback and the view's auto-dispose binding. Although the constructor takes
 * a tag, the observer here is built without the inherited name, unlike the other presenters that
 * take a tag.
 */
package com.albeza.albeza_v2.model.query;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.List;

/**
 * 模糊查询商户 接口
 */
public class WildcardMerListPresenter extends BasePresenter implements ApiCallbacks.StringConfirmCallback<List<MerFilterInfo.DataBean>> {

    public WildcardMerListPresenter(String tag, BaseModel baseModel) {
        super(tag, baseModel);
    }

    @Override
    public void onResult(String merchantKey, final Callbacks.ResultCallback<List<MerFilterInfo.DataBean>> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== wildcardMerList mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The key is put as given, with no null or blank check. Each call overwrites the previous
        // keyword, and any other entries already in params are sent too.
        params.put("merchantKey", merchantKey);

        getApi().wildcardMerList(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<List<MerFilterInfo.DataBean>>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<MerFilterInfo.DataBean>>() {
                    @Override
                    public void onSucceed(String msg, int code, List<MerFilterInfo.DataBean> data, int timeStamp) {
                        // The list goes to onSuccess without being checked or filtered; the
                        // trailing int is dropped.
                        resultCallBack.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailed(String msg, int code, String response) {
                        resultCallBack.onFailure(msg, response);
                    }
                });
    }


}
