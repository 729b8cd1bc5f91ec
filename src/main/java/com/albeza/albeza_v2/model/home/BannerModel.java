/*
 * Fetches the home-screen banner list through findBanner and relays it to a ResultCallback.
 * onResult checks its preconditions, applies the shared scheduler and error-resume transformers,
 * and binds the subscription to the view. It then forwards success data or the failure message
 * together with the request ID.
 */
package com.albeza.albeza_v2.model.home;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class BannerModel extends BasePresenter implements ApiCallbacks.NonNullStatusCallback<List<BannerInfo.DataBean>> {


    /**
     * Throws IllegalStateException before any request if no view is attached or the callback is
     * null. The view must be present because the chain calls view.bindAutoDispose.
     */
    @Override
    public void onResult(@NonNull Callbacks.ResultCallback<List<BannerInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqFindBannerData mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // onErrorResumeNext passes any upstream error to ErrorResumeFunction, and the source that
        // function returns takes the place of the error.
        getApi().findBanner()
                .compose(RxSchedulers.<List<BannerInfo.DataBean>>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<List<BannerInfo.DataBean>>())
                .as(view.<List<BannerInfo.DataBean>>bindAutoDispose())
                .subscribe(new HttpObserver<List<BannerInfo.DataBean>>(name) {

                    @Override
                    public void onSuccess(String requestID, int code, List<BannerInfo.DataBean> data, int tag) {
                        callback.onSuccess(requestID, data);
                    }

                    // The status code is dropped here; only the request ID and message reach the
                    // callback.
                    @Override
                    public void onFailure(String requestID, int code, String msg) {
                        callback.onFailure(requestID, msg);
                    }

                });
    }

    /**
     * name goes to BasePresenter and is handed to the HttpObserver.
     */
    public BannerModel(String name, BaseModel model) {
        super(name, model);
    }

}
