/*
 * Requests transaction order detail data for a query date and scope, optionally limited to an
 * agent number, and forwards the data bean or the failure message to a callback. Filters go
 * through the inherited params map, and unlike the other models it is built without a name.
 */
package com.albeza.albeza_v2.transorder;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class TransOrderDataDetailModel extends BasePresenter implements ApiCallbacks.TripleStringResultCallback<TransOrderDataDetailInfo.DataBean> {

    /**
     * Uses the one-argument BasePresenter constructor, so no name is passed; the HttpObserver
     * below is also created without one.
     */
    public TransOrderDataDetailModel(BaseModel iview) {
        super(iview);
    }

    @Override
    public void onResult(String agentNo, String queryDate, String queryScope, final Callbacks.ResultCallback<TransOrderDataDetailInfo.DataBean> resultCallback) {
        if (view == null) {
            throw new IllegalStateException("=== transOrderDataDetail mView is null===");
        }

        if (resultCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // agentNo is added only when TextUtils.isEmpty is false, that is, when it is neither null
        // nor ""; queryDate and queryScope are put unconditionally, even when null.
        if (!TextUtils.isEmpty(agentNo)) params.put("agentNo",agentNo);
        params.put("queryDate",queryDate);
        params.put("queryScope",queryScope);

      getApi().transOrderDataDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>()) // 错误异常 处理这个里面都是
                .as(view.bindAutoDispose()) // 绑定
                .subscribe(new HttpObserver<TransOrderDataDetailInfo.DataBean>() { // 订阅数据返回成功 错误信息
                   @Override
                   public void onSuccess(String apiName,int code,TransOrderDataDetailInfo.DataBean data, int extra) {
                       // The HTTP code and extra int are dropped; the callback gets only the API
                       // name and the data bean.
                       resultCallback.onSuccess(apiName,data);
                   }

                   @Override
                   public void onFailure(String apiName,int code,String msg) {
                       resultCallback.onFailure(apiName,msg);
                   }
               });

    }
}
