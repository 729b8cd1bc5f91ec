/*
 * Fetches the settlement card list and passes it, or the error message, to a ResultCallback. The
 * request takes no parameters, the observer is built with the TAG constant, and each outcome is
 * forwarded unchanged.
 */
package com.albeza.albeza_v2.cardwithdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

public class BankCardListPresenter extends BasePresenter implements
    ApiCallbacks.StatusCallback <List <BankCardInfo.DataBean>> {

  private static final String TAG = "i";

  public BankCardListPresenter(BaseModel mModel) {
    super(mModel);
  }

  @Override
  public void onResult(final Callbacks.ResultCallback <List <BankCardInfo.DataBean>> resultCallback) {
    // Only the callback is checked. The view must already be set, because view.bindAutoDispose()
    // is called while the chain below is built.
    if (resultCallback == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    getApi().getSettlementCardList()
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction <>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver <List<BankCardInfo.DataBean>>(TAG) {
      // Both int codes are ignored, and the list is forwarded as received.
      @Override public void onSuccess(String methodName, int flag, List <BankCardInfo.DataBean> dataBeans, int llResCode) {
        resultCallback.onSuccess(methodName, dataBeans);
      }

      @Override public void onFailure(String methodName, int code, String errorMsg) {
        resultCallback.onFailure(methodName, errorMsg);
      }
    });
  }
}
