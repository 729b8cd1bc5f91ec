/*
 * Loads the detail record for one merchant and hands it to a result callback. onResult adds the
 * UserManager agent node and getOneAgentNo value, plus the given merchant and bp ids, to the
 * inherited params map. It then sends queryMerItemDetails and forwards the observer's outcome. A
 * view must be attached first, because its bindAutoDispose converter wraps the subscription.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

 public class InsertMerDetailModel extends BasePresenter
        implements ApiCallbacks.ContactCallback<InsertMerDetailInfo.DataBean> {

    public InsertMerDetailModel(String tag, BaseModel bll) {
        super(tag, bll);
    }

    @Override
    public void onResult(String merchantNo, String bpId, Callbacks.ResultCallback<InsertMerDetailInfo.DataBean> resultCallBack) {
        // The view check comes first, so a call without an attached view throws before params is
        // changed.
        if (null == view) {
            throw new IllegalStateException("=== reqInsertMerDetail mView is null===");
        }
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // These puts overwrite any same-named keys already in params but leave its other keys in
        // place, so everything else the map holds is sent with this query too.
        params.put("agent_node", UserManager.getInstance().getAgentNode());
        params.put("one_agent_no", UserManager.getInstance().getOneAgentNo());
        params.put("merchant_no", merchantNo);
        params.put("bp_id", bpId);
        getApi().queryMerItemDetails(params)  .compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>()) .
                as(view.bindAutoDispose()).subscribe(new HttpObserver<InsertMerDetailInfo.DataBean>() {
            @Override
            public void onSuccess(String msg, int code, InsertMerDetailInfo.DataBean data, int pot) {
                // Only msg and data reach the callback; the code and pot values are dropped.
                resultCallBack.onSuccess(msg, data);
            }

            @Override
            public void onFailure(String msg, int code, String data) {
                resultCallBack.onFailure(msg, data);
            }
        });
    }
}
