/*
 * Loads a list of SelectOptionInfo entries for a system key and passes the list to a
 * ResultCallback. The key is the limitPlatform argument, sent directly to selectBySysKey rather
 * than through the params map, so params is not used. Every failure is forwarded as a failure,
 * whatever its code.
 */
package com.albeza.albeza_v2.option;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.SelectOptionInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.List;

public class CountTerminalApplyPresenter extends BasePresenter implements ApiCallbacks.NonNullStringPushCallback<List<SelectOptionInfo>> {
    public CountTerminalApplyPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(@NonNull String limitPlatform, @NonNull Callbacks.ResultCallback<List<SelectOptionInfo>> resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== reqCountTerminalApplyRecord mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The same request chain is used as elsewhere: ioToMain composition, then
        // ErrorResumeFunction on errors, then auto-dispose bound to the view.
        getApi().selectBySysKey(limitPlatform).compose(RxSchedulers.<List<SelectOptionInfo>>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<List<SelectOptionInfo>>())
                .as(view.<List<SelectOptionInfo>>bindAutoDispose())
                .subscribe(new HttpObserver<List<SelectOptionInfo>>(name) {
                    @Override
                    public void onSuccess(String tag, int errorCode, List<SelectOptionInfo> data, int code) {
                        // The list is forwarded as received; no filtering or copying happens here.
                        resultCallBack.onSuccess(tag, data);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        resultCallBack.onFailure(tag, message);
                    }
                });
    }
}
