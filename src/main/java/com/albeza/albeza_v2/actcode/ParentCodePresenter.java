/*
 * Fetches summary ownership information with summaryParentCode, which takes no input. The
 * ParentCodeInfo.DataBean is relayed to the ResultCallback, or msg and desc on failure.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ParentCodeInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * 获取归属信息
 */
public class ParentCodePresenter extends BasePresenter implements ApiCallbacks.ReportCallback<ParentCodeInfo.DataBean> {

    /**
     * tag and model go to BasePresenter; this class stores nothing else.
     */
    public ParentCodePresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<ParentCodeInfo.DataBean> callback) {
        // Both guards throw IllegalStateException before the parameterless request is built.
        if (view == null) throw new IllegalStateException("=== reqParentCodeInfo mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        getApi().summaryParentCode()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<ParentCodeInfo.DataBean>() {
                    // info is passed as received, with no null check; code and captcha are
                    // dropped, and failure drops code.
                    @Override
                    public void onSucceed(String msg, int code, ParentCodeInfo.DataBean info, int captcha) {
                        callback.onSuccess(msg, info);
                    }

                    @Override
                    public void onFailed(String msg, int code, String desc) {
                        callback.onFailure(msg, desc);
                    }
                });
    }

}
