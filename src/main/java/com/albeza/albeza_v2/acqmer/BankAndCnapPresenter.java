/*
 * Looks up bank and CNAP data for a city and a settlement account, and reports it through a
 * ResultCallback. onResult writes its five arguments into the inherited params map and sends that
 * map. A transport success is passed on only when the returned bean's status flag is set;
 * otherwise the bean's message is reported as a failure.
 */
package com.albeza.albeza_v2.acqmer;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class BankAndCnapPresenter extends BasePresenter implements
    ApiCallbacks.SextStringResultCallback <BankAndCnapInfo.DataBean> {

  public BankAndCnapPresenter(BaseModel mModel) {
    super(mModel);
  }

  @Override
  public void onResult(String city_name, String settleAccountNo, String updateFlag, String merchantNo, String acqServiceType, final Callbacks.ResultCallback <BankAndCnapInfo.DataBean> resultCallBack) {
    if (view == null) {
      throw new IllegalStateException("=== getBankAndCnap mView is null===");
    }
    if (resultCallBack == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    // Argument and key names differ: settleAccountNo is sent as account_no and acqServiceType as
    // acq_into_no. Repeated calls overwrite these keys.
    params.put("city_name", city_name);
    params.put("account_no", settleAccountNo);
    params.put("updateFlag", updateFlag);
    params.put("merchant_no", merchantNo);
    params.put("acq_into_no", acqServiceType);
    getApi().getBankAndCnap(params)
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction <>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver <BankAndCnapInfo.DataBean>() {
          @Override public void onSuccess(String methodName, int code, BankAndCnapInfo.DataBean dataBeans, int code2) {
            // Example: a response whose bean has status false and msg "x" reaches the caller as
            // onFailure(methodName, "x") and never as onSuccess.
            if (dataBeans.isStatus()) {
              resultCallBack.onSuccess(methodName, dataBeans);
            } else {
              resultCallBack.onFailure(methodName, dataBeans.getMsg());
            }
          }

          @Override
          public void onFailure(String methodName, int code, String errorMsg) {
            resultCallBack.onFailure(methodName, errorMsg);
          }
        });
  }

}
