/*
 * Fetches hardware product records for one string argument and hands them to a coded result
 * callback. A view must be attached first, because its bindAutoDispose converter wraps the
 * subscription. onResult sends the request, routes errors through ErrorResumeFunction, and
 * forwards the observer's success or failure.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.HardWareInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class HardWareModel extends BasePresenter
        implements ApiCallbacks.StringMapDataCallback<List<HardWareInfo.DataBean>> {

    public HardWareModel(String tag, BaseModel bll) {
        super(tag, bll);
    }

    @Override
    public void onResult(String param, Callbacks.CodedResultCallback<List<HardWareInfo.DataBean>> resultCallBack) {
        // Both checks run before any request is built, so a missing view or callback throws
        // IllegalStateException instead of silently losing the response.
        if (null == view) {
            throw new IllegalStateException("=== InsertMerInfoListModel mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The argument goes straight to getHardProduct; the inherited params map is not used by
        // this request.
        getApi().getHardProduct(param)  .compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>()) .
                as(view.bindAutoDispose()).subscribe(new HttpObserver<List<HardWareInfo.DataBean>>() {
            @Override
            public void onSuccess(String msg, int code, List<HardWareInfo.DataBean> data, int pot) {
                // The numeric code is dropped, while the pot value is passed through unchanged to
                // the coded callback.
                resultCallBack.onSuccess(msg, data, pot);
            }

            @Override
            public void onFailure(String msg, int code, String data) {
                resultCallBack.onFailure(msg, data);
            }
        });
    }
}
