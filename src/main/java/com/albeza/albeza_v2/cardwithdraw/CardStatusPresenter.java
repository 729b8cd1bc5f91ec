/*
 * Marks a settlement card as the default by sending its card id through defaultSettleCard, and
 * reports the string reply to a ResultCallback. The id goes into the inherited params map. A
 * failure callback that still carries code 200 is reported to the caller as a success with the
 * message text.
 */
package com.albeza.albeza_v2.cardwithdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class CardStatusPresenter extends BasePresenter implements
    ApiCallbacks.CodeCallback <String> {

  private static final String TAG = "j";

  public CardStatusPresenter(BaseModel mModel) {
    super(mModel);
  }

  @Override
  public void onResult(String cardId, final Callbacks.ResultCallback <String> resultCallback) {
    // The view is used below without a check, so it must be set before this call, or
    // bindAutoDispose() fails.
    if (resultCallback == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    // put replaces any earlier cardId, so reusing the presenter sends only the latest card.
    params.put("cardId", cardId);
    getApi().defaultSettleCard(params)
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction <>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver <String>(TAG) {
          @Override public void onSuccess(String methodName, int objectCode, String s, int code) {
            resultCallback.onSuccess(methodName, s);
          }

          @Override public void onFailure(String methodName, int errorCode, String errorMsg) {
            if (errorCode == 200) {
              // 失败回调中 code 为 200 时按成功处理
              resultCallback.onSuccess(methodName, errorMsg);
            } else {
              resultCallback.onFailure(methodName, errorMsg);
            }
          }
        });
  }
}
