/*
 * Fetches the profit balance and passes it to a result callback. onResult adds nothing to the
 * inherited params map, so the request carries only what that map already holds. It sends
 * getProfitBalance, routes errors through ErrorResumeFunction, and forwards success or failure. A
 * view must be attached first because its bindAutoDispose converter wraps the subscription.
 */
package com.albeza.albeza_v2.profit2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.ProfitBalanceInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class ProfitBalanceModel extends BasePresenter
        implements ApiCallbacks.OrderCallback<ProfitBalanceInfo.DataBean> {

    public ProfitBalanceModel(String tag, BaseModel bll) {
        super(tag, bll);
    }

    @Override
    public void onResult(Callbacks.ResultCallback<ProfitBalanceInfo.DataBean> resultCallBack) {
        // Both checks come first, so a missing view or callback throws IllegalStateException
        // before any request is made.
        if (null == view) {
            throw new IllegalStateException("=== reqProfitBalance mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().getProfitBalance(params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>()) .
                as(view.bindAutoDispose()).subscribe(new HttpObserver<ProfitBalanceInfo.DataBean>(name) {
            @Override
            public void onSuccess(String msg, int code, ProfitBalanceInfo.DataBean data, int pot) {
                // Code and pot are dropped; only the message and data reach the callback.
                resultCallBack.onSuccess(msg, data);
            }

            @Override
            public void onFailure(String msg, int code, String data) {
                resultCallBack.onFailure(msg, data);
            }
        });
    }
}
