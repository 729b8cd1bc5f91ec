/*
 * Sends a bank code to the settle-account check endpoint and returns the resulting
 * OpenBankNameInfo or the error message to a ResultCallback. The code is passed directly as the
 * API argument rather than through params, and each observer outcome is forwarded unchanged.
 */
package com.albeza.albeza_v2.acqmer;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.OpenBankNameInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class OpenBankNamePresenter extends BasePresenter implements
    ApiCallbacks.NonNullStringFetchCallback<OpenBankNameInfo> {

  public OpenBankNamePresenter(String name, BaseModel mModel) {
    super(name, mModel);
  }

  @Override
  public void onResult(@NonNull final String bankCode, final Callbacks.ResultCallback <OpenBankNameInfo> resultCallback) {
    // The view is checked before the callback because the chain dereferences it through
    // bindAutoDispose().
    if (view == null) {
      throw new IllegalStateException("=== checkSettleAccountNo mView is null===");
    }
    if (resultCallback == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    getApi().checkSettleAccountNo(bankCode)
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction <>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver <OpenBankNameInfo>() {
          @Override public void onSuccess(String methodName, int code, OpenBankNameInfo openBankNameInfo, int code2) {
            resultCallback.onSuccess(methodName, openBankNameInfo);
          }

          @Override public void onFailure(String methodName, int code, String errorMsg) {
            resultCallback.onFailure(methodName, errorMsg);
          }
        });
  }
}
