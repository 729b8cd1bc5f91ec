/*
 * Fetches the detail of one transaction order by its union order id and forwards the
 * TransOrderDetailInfo.DataBean to a ResultCallback. The id is passed directly to showOrderDetail,
 * and the inherited params map is not used. On failure with code 200 the caller gets a success
 * carrying null, so onSuccess handlers must accept a null bean.
 */
package com.albeza.albeza_v2.presenter.transaction;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TransOrderDetailInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * @createContent : 交易明细详情
 */
public class TransOrderDetailPresenter extends BasePresenter implements ApiCallbacks.StringSimpleCallback<TransOrderDetailInfo.DataBean> {


    public TransOrderDetailPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(String unionOrderId, Callbacks.ResultCallback<TransOrderDetailInfo.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== queryTransDetail mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // unionOrderId goes to the API as given, with no emptiness check.
        getApi().showOrderDetail(unionOrderId)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<TransOrderDetailInfo.DataBean>() {
                    @Override
                    public void onSuccess(String tag, int code, TransOrderDetailInfo.DataBean dataBean, int resultId) {
                        // code and resultId are ignored.
                        resultCallBack.onSuccess(tag, dataBean);
                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String errorMsg) {
                        // 200 without a body still counts as success
                        if (200 == errorCode) {
                            // Unlike the String presenters, the message is discarded here: (200,
                            // "ok") yields onSuccess(tag, null), while (500, "err") yields
                            // onFailure(tag, "err").
                            resultCallBack.onSuccess(tag, null);
                        } else {
                            resultCallBack.onFailure(tag, errorMsg);
                        }

                    }
                });

    }
}
