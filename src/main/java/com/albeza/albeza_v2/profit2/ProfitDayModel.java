/*
 * Fetches daily profit data and passes it to a result callback. onResult sends getProfitDay with
 * the inherited params map exactly as it stands, since no keys are added here, and forwards the
 * observer's success or failure. A view must be attached first, since its bindAutoDispose
 * converter wraps the subscription.
 */
package com.albeza.albeza_v2.profit2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.ProfitDayInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class ProfitDayModel extends BasePresenter
        implements ApiCallbacks.RefundCallback<ProfitDayInfo.DataBean> {

    public ProfitDayModel(String tag, BaseModel bll) {
        super(tag, bll);
    }

    @Override
    public void onResult(Callbacks.ResultCallback<ProfitDayInfo.DataBean> resultCallBack) {
        // Both checks run before the request, so a missing view or callback throws
        // IllegalStateException rather than losing the response.
        if (null == view) {
            throw new IllegalStateException("=== reqProfitDay mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Any filter for this query has to be in params before onResult is called, because nothing
        // is put into it here.
        getApi().getProfitDay(params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>()) .
                as(view.bindAutoDispose()).subscribe(new HttpObserver<ProfitDayInfo.DataBean>(name) {
            @Override
            public void onSuccess(String msg, int code, ProfitDayInfo.DataBean data, int pot) {
                // The code and pot values are not passed on.
                resultCallBack.onSuccess(msg, data);
            }

            @Override
            public void onFailure(String msg, int code, String data) {
                resultCallBack.onFailure(msg, data);
            }
        });
    }
}
