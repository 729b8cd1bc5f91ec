/*
 * Submits a cash password through handlerCashPassword and reports the string reply to a
 * ResultCallback. onResult checks the view and the callback, puts the password into the inherited
 * params map and sends that map. A failure that still carries code 200 is treated as a success.
 */
package com.albeza.albeza_v2.cardwithdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class CashPasswordPresenter extends BasePresenter implements
    ApiCallbacks.StringResultCallback<String> {
  public CashPasswordPresenter(BaseModel mModel) {
    super(mModel);
  }

  @Override
  public void onResult(String password, final Callbacks.ResultCallback<String> resultCallBack) {
    // Checked because the chain below calls view.bindAutoDispose().
    if (view == null) {
      throw new IllegalStateException("=== handlerCashPassword mView is null===");
    }
    if (resultCallBack == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    // The value stays in the presenter's params map after the request, and a later call replaces
    // it under the same key.
    params.put("password", password);
    getApi().handlerCashPassword(params)
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction<>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver<String>() {
          // Only the data string reaches the caller; flag and llResCode are dropped.
          @Override public void onSuccess(String methodName, int flag, String dataBeans, int llResCode) {
            resultCallBack.onSuccess(methodName, dataBeans);
          }

          @Override public void onFailure(String methodName, int code, String errorMsg) {
            if (code == 200) {
              // 失败回调中 code 为 200 时按成功处理
              resultCallBack.onSuccess(methodName, errorMsg);
            } else {
              resultCallBack.onFailure(methodName, errorMsg);
            }
          }
        });
  }
}
