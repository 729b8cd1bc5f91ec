/*
 * Signs an agreement for a card by sending its card id and an acqName value, and reports the
 * server's string reply to a ResultCallback. onResult puts both values into the inherited params
 * map and posts the map through signAgreement. A failure that still carries code 200 is turned
 * into a success carrying the message text.
 */
package com.albeza.albeza_v2.cardwithdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class AcqNamePresenter extends BasePresenter implements ApiCallbacks.PhoneVerifyCallback<String> {

  public AcqNamePresenter(BaseModel mModel) {
    super(mModel);
  }


  @Override
  public void onResult(String cardId, String vercode, final Callbacks.ResultCallback<String> resultCallBack) {
    // The view is checked because the chain calls view.bindAutoDispose().
    if (view == null) {
      throw new IllegalStateException("=== withdrawDeposit mView is null===");
    }
    if (resultCallBack == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    params.put("cardId", cardId);
    // The second parameter, named vercode, is sent under the key acqName.
    params.put("acqName", vercode);
    getApi().signAgreement(params)
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction <>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver <String>() {

          // The data string goes to the caller, and llResCode and retCode are dropped.
          @Override public void onSuccess(String methodName, int llResCode, String dataBeans, int retCode) {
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
