/*
 * Removes a settlement card by its id and returns the UnbindSettleCardInfo reply or the error
 * message to a ResultCallback. The id goes into the inherited params map that removeSettleCard
 * receives, and the observer is created with the TAG constant.
 */
package com.albeza.albeza_v2.cardwithdraw;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.UnbindSettleCardInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class UnbindSettleCardPresenter extends BasePresenter implements
    ApiCallbacks.TextResultCallback<UnbindSettleCardInfo> {

  private static final String TAG = "k";

  public UnbindSettleCardPresenter(BaseModel mModel) {
    super(mModel);
  }

  @Override
  public void onResult(@NonNull String cardId, Callbacks.ResultCallback<UnbindSettleCardInfo> resultCallback) {
    // The view is not checked but must be set, since bindAutoDispose() is called on it below.
    if (resultCallback == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    // put replaces any earlier cardId in the shared map, so a reused presenter sends only the
    // latest id.
    params.put("cardId", cardId);
    getApi().removeSettleCard(params)
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction <>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver <UnbindSettleCardInfo>(TAG) {

          @Override public void onSuccess(String methodName, int code, UnbindSettleCardInfo unbindSettleCardInfo, int code2) {
            resultCallback.onSuccess(TAG, unbindSettleCardInfo);
          }

          @Override public void onFailure(String methodName, int code, String errorMsg) {
            resultCallback.onFailure(methodName, errorMsg);
          }
        });
  }
}
