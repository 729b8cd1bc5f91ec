/*
 * Fetches the agreement sign list, which takes no request parameters, and forwards the resulting
 * list to a caller-supplied ResultCallback. Each onResult call builds one Rx chain: the shared
 * RxSchedulers transformer, then ErrorResumeFunction for stream errors, then
 * view.bindAutoDispose() for the subscription. Because of that last step, view must already be set
 * when onResult runs.
 */
package com.albeza.albeza_v2.cardwithdraw;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AgreementSignListRsBean;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.List;

public class AgreementSignListPresenter extends BasePresenter implements ApiCallbacks.SimpleResultCallback<List<AgreementSignListRsBean.DataBean>>{
    public AgreementSignListPresenter(BaseModel model) {
        super(model);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<List<AgreementSignListRsBean.DataBean>> resultCallback) {
        getApi().getAgreementSignList()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<AgreementSignListRsBean.DataBean>>() {
                    @Override
                    public void onSuccess(String respTag, int respCode, List<AgreementSignListRsBean.DataBean> 协议签署状态列表rsBean, int newHttpStatusCode) {
                        // Only the tag and the list reach the caller; respCode and
                        // newHttpStatusCode are not forwarded.
                        resultCallback.onSuccess(respTag, 协议签署状态列表rsBean);
                    }

                    @Override
                    public void onFailure(String respTag, int errCode, String errMsg) {
                        // errCode is dropped here, so callers can tell failures apart only by
                        // respTag and errMsg.
                        resultCallback.onFailure(respTag, errMsg);
                    }
                });
    }
}
