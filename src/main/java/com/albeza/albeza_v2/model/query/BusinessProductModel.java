/*
 * Fetches the business product list with listBusinessProduct and passes the resulting ProductInfo
 * list, or a failure message, to a ResultCallback with the request ID. The request uses the shared
 * scheduler and error-resume transformers and ends with the attached view's lifecycle through
 * bindAutoDispose.
 */
package com.albeza.albeza_v2.model.query;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

/**
 * 业务产品列表M层
 */

public class BusinessProductModel extends BasePresenter implements ApiCallbacks.SimpleStatusCallback<List<ProductInfo>> {

    /**
     * Throws IllegalStateException when the view or the callback is null, before any request is
     * made.
     */
    @Override
    public void onResult(Callbacks.ResultCallback<List<ProductInfo>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== listBusinessProduct mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // The inherited params map is sent as it stands; this class puts nothing into it, so any
        // filter values must already be there.
        getApi().listBusinessProduct(params)
                .compose(RxSchedulers.<List<ProductInfo>>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<List<ProductInfo>>())
                .as(view.<List<ProductInfo>>bindAutoDispose())
                .subscribe(new HttpObserver<List<ProductInfo>>() {
                    @Override
                    public void onSuccess(String requestID, int code, List<ProductInfo> data, int tag) {
                        callback.onSuccess(requestID, data);
                    }

                    // The status code is not passed on; the caller gets the request ID and
                    // message.
                    @Override
                    public void onFailure(String requestID, int code, String msg) {
                        callback.onFailure(requestID, msg);
                    }
                });
    }

    /**
     * Only the model is passed to BasePresenter.
     */
    public BusinessProductModel(BaseModel model) {
        super(model);
    }
}
