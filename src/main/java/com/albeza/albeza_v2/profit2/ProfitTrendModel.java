/*
 * Fetches the profit trend list for a select_type value and passes it to a result callback.
 * onResult puts select_type into the inherited params map, sends getProfitTendency, and forwards
 * the observer's success or failure. A view must be attached first, because its bindAutoDispose
 * converter wraps the subscription.
 */
package com.albeza.albeza_v2.profit2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.ProfitTrendInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class ProfitTrendModel extends BasePresenter
        implements ApiCallbacks.StringImportCallback<List<ProfitTrendInfo.DataBean>> {

    public ProfitTrendModel(String tag, BaseModel bll) {
        super(tag, bll);
    }


    @Override
    public void onResult(String selectType, Callbacks.ResultCallback<List<ProfitTrendInfo.DataBean>> resultCallBack) {
        if (null == view) {
            // The message names reqTransCollect, not this model, so search by that text when
            // tracing the exception.
            throw new IllegalStateException("=== reqTransCollect mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // select_type is the only key added here, overwriting any earlier value; everything else
        // params already holds is sent with it.
        params.put("select_type", selectType);
        getApi().getProfitTendency(params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>()) .
                as(view.bindAutoDispose()).subscribe(new HttpObserver<List<ProfitTrendInfo.DataBean>>(name) {
            @Override
            public void onSuccess(String msg, int code, List<ProfitTrendInfo.DataBean> data, int pot) {
                // The list goes to the callback as received, and the code and pot values are
                // dropped.
                resultCallBack.onSuccess(msg, data);
            }

            @Override
            public void onFailure(String msg, int code, String data) {
                resultCallBack.onFailure(msg, data);
            }
        });
    }

}
