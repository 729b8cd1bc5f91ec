/*
 * Fetches one acquiring merchant's detail for a merchant name and serial, and hands either the
 * DataBean or the error message to a caller-supplied ResultCallback. onResult checks its inputs
 * and builds one request chain bound to the view. It then maps the observer's two outcomes
 * one-to-one onto the callback.
 */
package com.albeza.albeza_v2.acqmer;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class AcqMerDetailPresenter extends BasePresenter implements
    ApiCallbacks.TwoStringBindCallback <AcqMerDetailInfo.DataBean> {

  public AcqMerDetailPresenter(BaseModel mModel) {
    super(mModel);
  }

  @Override
  public void onResult(String merchantName, String acqSn, Callbacks.ResultCallback <AcqMerDetailInfo.DataBean> resultCallBack) {
    // The view is required because the chain calls view.bindAutoDispose(). Checking first turns a
    // missing view into a named exception instead of a NullPointerException partway through
    // building the chain.
    if (view == null) {
      throw new IllegalStateException("=== getAcqMerInfoDetails mView is null===");
    }
    if (resultCallBack == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    // Both arguments go straight to the API method, and the inherited params map is not used. Both
    // int codes in onSuccess are dropped, so the caller sees only the method name and the data.
    getApi().getAcqMerInfoDetails(merchantName, acqSn)
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction <>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver <AcqMerDetailInfo.DataBean>() {
          @Override public void onSuccess(String methodName, int code, AcqMerDetailInfo.DataBean dataBeans, int code2) {
            resultCallBack.onSuccess(methodName, dataBeans);
          }

          @Override public void onFailure(String methodName, int code, String errorMsg) {
            resultCallBack.onFailure(methodName, errorMsg);
          }
        });
  }
}
