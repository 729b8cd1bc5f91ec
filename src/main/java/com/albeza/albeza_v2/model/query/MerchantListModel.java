/*
 * Fetches one page of the merchant list with listMerchantInfo using the caller's page values and
 * filter map. Unlike the other models here, it passes the status code and tag through to a
 * PagedResultCallback. The request runs through the shared transformers and is bound to the
 * attached view before subscription.
 */
package com.albeza.albeza_v2.model.query;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;
import java.util.Map;

/**
 * 商户列表M层
 */

public class MerchantListModel extends BasePresenter implements ApiCallbacks.IntMapBundleCallback<List<MerchantManagerInfo.DataBean>> {



    /**
     * The params argument hides the inherited params field, so the caller's map is sent, not the
     * presenter's. A null view or callback throws IllegalStateException first.
     */
    @Override
    public void onResult(int pageNo, int pageSize, Map<String, Object> params, Callbacks.PagedResultCallback<List<MerchantManagerInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== listMerchantInfo mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // pageNo, pageSize and the map go to the API unchanged; errors are routed through
        // ErrorResumeFunction.
        getApi().listMerchantInfo(pageNo, pageSize, params)
                .compose(RxSchedulers.<List<MerchantManagerInfo.DataBean>>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<List<MerchantManagerInfo.DataBean>>())
                .as(view.<List<MerchantManagerInfo.DataBean>>bindAutoDispose())
                .subscribe(new HttpObserver<List<MerchantManagerInfo.DataBean>>() {

                    // code and tag are forwarded along with the data, so the caller receives
                    // everything HttpObserver reports.
                    @Override
                    public void onSuccess(String requestID, int code, List<MerchantManagerInfo.DataBean> data, int tag) {
                        callback.onSuccess(requestID, code, data, tag);
                    }

                    // Failures also carry the status code, unlike the plain ResultCallback models.
                    @Override
                    public void onFailure(String requestID, int code, String msg) {
                        callback.onFailure(requestID, code, msg);
                    }

                });
    }

    /**
     * Built from the model only; the observer is unnamed.
     */
    public MerchantListModel(BaseModel model) {
        super(model);
    }

}
