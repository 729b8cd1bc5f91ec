/*
 * Loads the details of one merchant by merchantNo through getMerchantDetails and relays the
 * DataBean, or a failure message, to a ResultCallback with the request ID. The request passes
 * through the shared scheduler and error-resume transformers and is bound to the attached view.
 */
package com.albeza.albeza_v2.model.query;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * 商户详情界面的model
 */

public class MerchantDetailModel extends BasePresenter implements ApiCallbacks.StringAcceptCallback<MenchantDetailInfo.DataBean> {



    /**
     * Throws IllegalStateException when the view or the callback is null; merchantNo is passed
     * through without any check.
     */
    @Override
    public void onResult(String merchantNo, Callbacks.ResultCallback<MenchantDetailInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== getMerchantDetails mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // onErrorResumeNext hands errors to ErrorResumeFunction, and the source that function
        // returns replaces the failed stream.
        getApi().getMerchantDetails(merchantNo)
                .compose(RxSchedulers.<MenchantDetailInfo.DataBean>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<MenchantDetailInfo.DataBean>())
                .as(view.<MenchantDetailInfo.DataBean>bindAutoDispose())
                .subscribe(new HttpObserver<MenchantDetailInfo.DataBean>() {

                    @Override
                    public void onSuccess(String requestID, int code, MenchantDetailInfo.DataBean data, int tag) {
                        callback.onSuccess(requestID, data);
                    }

                    // The callback receives only the request ID and message; the status code is
                    // not forwarded.
                    @Override
                    public void onFailure(String requestID, int code, String msg) {
                        callback.onFailure(requestID, msg);
                    }

                });
    }

    /**
     * Only the model is given to BasePresenter.
     */
    public MerchantDetailModel(BaseModel model) {
        super(model);
    }

}
