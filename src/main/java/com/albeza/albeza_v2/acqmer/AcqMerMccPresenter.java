/*
 * Loads the acquiring-merchant MCC entries, a request that takes no arguments, and passes the list
 * or the error message to a ResultCallback. onResult only checks the view and the callback before
 * building one request chain tied to the view.
 */
package com.albeza.albeza_v2.acqmer;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.AcqMerMccInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class AcqMerMccPresenter extends BasePresenter implements
    ApiCallbacks.SimpleDisableCallback <List <AcqMerMccInfo.DataBean>> {

  public AcqMerMccPresenter(BaseModel mModel) {
    super(mModel);
  }

  @Override
  public void onResult(Callbacks.ResultCallback <List <AcqMerMccInfo.DataBean>> resultCallBack) {
    // A null view would fail at view.bindAutoDispose() while the chain is built, so it is rejected
    // up front with a named exception.
    if (view == null) {
      throw new IllegalStateException("=== getAcqMerMcc mView is null===");
    }
    if (resultCallBack == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    getApi().getAcqMerMcc()
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction <>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver <List <AcqMerMccInfo.DataBean>>() {
          // The list is passed on as received, and both int codes are ignored.
          @Override public void onSuccess(String methodName, int code, List <AcqMerMccInfo.DataBean> dataBeans, int code2) {
            resultCallBack.onSuccess(methodName, dataBeans);
          }

          @Override public void onFailure(String methodName, int code, String errorMsg) {
            resultCallBack.onFailure(methodName, errorMsg);
          }
        });
  }
}
