/*
 * Loads the home page banner data for a view and reports it through a callback. The constructor
 * passes a tag to BasePresenter, and onResult builds the HttpObserver with the inherited name
 * field. onResult checks the view and the callback, then runs getApi().getPublicData() through the
 * scheduler transformer, the ErrorResumeFunction fallback and the view's auto-dispose binding
 * before subscribing.
 */
package com.albeza.albeza_v2.model.common;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * 填充首頁Banner
 */
public class BannerPresenter extends BasePresenter implements ApiCallbacks.NonNullResultCallback<PubDataInfo.DataBean> {

    public BannerPresenter(String tag, BaseModel baseModel) {
        super(tag, baseModel);
    }

    @Override
    public void onResult(@NonNull final Callbacks.ResultCallback<PubDataInfo.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== reqFindBannerData mView is null===");
        }
        // resultCallBack is marked @NonNull, but the annotation does not stop a null at run time,
        // so this check is what enforces it.
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().getPublicData()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<PubDataInfo.DataBean>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<PubDataInfo.DataBean>(name) {
                    @Override
                    public void onSucceed(String msg, int code, PubDataInfo.DataBean data, int timeStamp) {
                        resultCallBack.onSuccess(msg, data);
                    }

                    @Override
                    public void onFailed(String msg, int code, String response) {
                        resultCallBack.onFailure(msg, response);
                    }
                });
    }
}
