/*
 * Requests the home notice messages through getHomeMsg and delivers the resulting list, or an
 * error message, to a ResultCallback keyed by request ID. The chain uses the shared scheduler and
 * error-resume transformers and ends its subscription together with the attached view.
 */
package com.albeza.albeza_v2.model.home;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class NoticeModel extends BasePresenter implements ApiCallbacks.NonNullAckCallback<List<NoticeInfo.DataBean>> {

    /**
     * Both preconditions throw IllegalStateException, so the caller must attach a view and supply
     * a callback before asking for notices.
     */
    @Override
    public void onResult(@NonNull Callbacks.ResultCallback<List<NoticeInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqGetHomeMsgData mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // No parameters are sent; upstream errors go to ErrorResumeFunction, whose returned source
        // replaces them.
        getApi().getHomeMsg()
                .compose(RxSchedulers.<List<NoticeInfo.DataBean>>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<List<NoticeInfo.DataBean>>())
                .as(view.<List<NoticeInfo.DataBean>>bindAutoDispose())
                .subscribe(new HttpObserver<List<NoticeInfo.DataBean>>(name) {
                    @Override
                    public void onSuccess(String requestID, int code, List<NoticeInfo.DataBean> data, int tag) {
                        callback.onSuccess(requestID, data);
                    }

                    // Only the request ID and message are forwarded; the status code is discarded.
                    @Override
                    public void onFailure(String requestID, int code, String msg) {
                        callback.onFailure(requestID, msg);
                    }
                });
    }

    /**
     * name is stored by BasePresenter and also labels the HttpObserver.
     */
    public NoticeModel(String name, BaseModel model) {
        super(name, model);
    }
}
