/*
 * Submits a withdrawal for a card, select type, password and amount, and passes the result to a
 * PagedResultCallback. It forwards both response codes on success and the error code on failure,
 * leaving the caller to decide what the codes mean. No code-200 remapping is done here.
 */
package com.albeza.albeza_v2.cardwithdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.WithdrawDepositRsBean;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class WithdrawDepositPresenter extends BasePresenter implements
    ApiCallbacks.TaggedParamsCallback<WithdrawDepositRsBean.DataBean> {
  public WithdrawDepositPresenter(BaseModel mModel) {
    super(mModel);
  }

  @Override public void onResult(String cardId, String selectType, String password, String amount, final Callbacks.PagedResultCallback <WithdrawDepositRsBean.DataBean> resultCallBack) {
    if (view == null) {
      throw new IllegalStateException("=== withdrawDeposit mView is null===");
    }
    if (resultCallBack == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    // Parameters map to the keys cardId, select_type, password and money. The amount string is
    // sent unchanged, with no parsing or range check.
    params.put("cardId", cardId);
    params.put("select_type", selectType);
    params.put("password", password);
    params.put("money", amount);
    getApi().withdrawDeposit(params)
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction<>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver<WithdrawDepositRsBean.DataBean>() {
          @Override public void onSuccess(String methodName, int objectCode, WithdrawDepositRsBean.DataBean dataBeans, int llResCode) {
            resultCallBack.onSuccess(methodName, objectCode, dataBeans, llResCode);
          }

          // The failure code is passed through as is, so a failure carrying code 200 reaches the
          // caller as a failure.
          @Override public void onFailure(String methodName, int code, String errorMsg) {
            resultCallBack.onFailure(methodName, code, errorMsg);
          }
        });
  }


}
