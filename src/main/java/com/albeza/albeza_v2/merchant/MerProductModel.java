/*
 * Loads the product list for a bpType value and serial number and hands it to a result callback.
 * onResult adds the UserManager agent number, bp_type and sn to the inherited params map, sends
 * getMerProductList, and maps the observer's outcome onto the callback. A view must be attached
 * first, as its bindAutoDispose converter wraps the subscription.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.MerProductInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class MerProductModel extends BasePresenter
        implements ApiCallbacks.UploadCallback<List<MerProductInfo.DataBean>> {

    public MerProductModel(String tag, BaseModel bll) {
        super(tag, bll);
    }

    @Override
    public void onResult(String bpType, String sn, Callbacks.ResultCallback<List<MerProductInfo.DataBean>> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== reqMerProductList mView is null===");
        }
        // Checking the callback before the puts means a null callback leaves params unchanged.
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // agentNo here comes from getAgentNo, whereas InsertMerModel sends getUserId under the
        // same key.
        params.put("agentNo", UserManager.getInstance().getAgentNo());
        params.put("bp_type", bpType);
        params.put("sn", sn);
        getApi().getMerProductList(params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>()) .
                as(view.bindAutoDispose()).subscribe(new HttpObserver<List<MerProductInfo.DataBean>>() {
            @Override
            public void onSuccess(String msg, int code, List<MerProductInfo.DataBean> data, int pot) {
                resultCallBack.onSuccess(msg, data);
            }

            @Override
            public void onFailure(String msg, int code, String data) {
                // a 200 code without data is reported as an empty success
                if (200 == code) {
                    // Callers therefore must accept a null list on success, not only an empty one.
                    resultCallBack.onSuccess(msg, null);
                } else {
                    resultCallBack.onFailure(msg, data);
                }
            }
        });
    }

}
