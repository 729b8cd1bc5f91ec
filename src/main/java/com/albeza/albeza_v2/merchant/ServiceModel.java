/*
 * Fetches service settings for a bp id and mobile phone and passes the single DataBean to a result
 * callback. onResult fills the inherited params map with the caller's values and two UserManager
 * agent numbers, sends getServiceInfoByParams, and forwards success or failure. A view must be
 * attached first, because its bindAutoDispose converter wraps the subscription.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class ServiceModel extends BasePresenter
        implements ApiCallbacks.AddressCallback<ServiceInfo.DataBean> {

    public ServiceModel(String tag, BaseModel bll) {
        super(tag, bll);
    }

    @Override
    public void onResult(String bpId, String mobilePhone, Callbacks.ResultCallback<ServiceInfo.DataBean> resultCallBack) {
        if (null == view) {
            // The message names reqMerProductList, the same text MerProductModel uses, so it alone
            // does not tell which model threw.
            throw new IllegalStateException("=== reqMerProductList mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // bp_id and mobilephone come from the caller and the two agent numbers from the
        // UserManager singleton; all four overwrite same-named keys already in params.
        params.put("bp_id", bpId);
        params.put("mobilephone", mobilePhone);
        params.put("agent_no", UserManager.getInstance().getAgentNo());
        params.put("one_agent_no", UserManager.getInstance().getOneAgentNo());
        getApi().getServiceInfoByParams(params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>()) .
                as(view.bindAutoDispose()).subscribe(new HttpObserver<ServiceInfo.DataBean>() {
            @Override
            public void onSuccess(String msg, int code, ServiceInfo.DataBean data, int pot) {
                // Only msg and data are forwarded; the code and pot values are dropped.
                resultCallBack.onSuccess(msg, data);
            }

            @Override
            public void onFailure(String msg, int code, String data) {
                resultCallBack.onFailure(msg, data);
            }
        });
    }
}
