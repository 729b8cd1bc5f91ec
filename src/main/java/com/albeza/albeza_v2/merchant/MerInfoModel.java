/*
 * Queries the merchant info list with caller-supplied filters and passes the single DataBean
 * result to a result callback. onResult copies extraParams into the inherited params map, sends
 * getMerchantInfoList, and forwards success or failure. A view must be attached first, because its
 * bindAutoDispose converter wraps the subscription.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.MerInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class MerInfoModel extends BasePresenter
        implements ApiCallbacks.MapBindCallback<MerInfo.DataBean> {

    public MerInfoModel(String tag, BaseModel bll) {
        super(tag, bll);
    }


    @Override
    public void onResult(Map<String, Object> extraParams, Callbacks.ResultCallback<MerInfo.DataBean> resultCallBack) {
        // The error text names InsertMerInfoListModel, so search by that string when tracing this
        // exception.
        if (null == view) {
            throw new IllegalStateException("=== InsertMerInfoListModel mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // putAll overwrites keys already in params with the caller's values, and keeps any other
        // keys, which are sent as well.
        params.putAll(extraParams);
        getApi().getMerchantInfoList(params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>()) .
                as(view.bindAutoDispose()).subscribe(new HttpObserver<MerInfo.DataBean>(name) {
            @Override
            public void onSuccess(String msg, int code, MerInfo.DataBean data, int pot) {
                // The code and pot values are dropped; only the message and data reach the
                // callback.
                resultCallBack.onSuccess(msg, data);
            }

            @Override
            public void onFailure(String msg, int code, String data) {
                resultCallBack.onFailure(msg, data);
            }
        });
    }

}
