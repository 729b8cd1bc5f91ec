/*
 * Requests profit account detail with caller-supplied filters and returns the DataBean or the
 * error message to a ResultCallback. onResult merges the caller's map into the inherited params
 * map and sends the merged map through getProfitDetail. Each observer outcome is forwarded
 * unchanged, and the observer is built with the inherited name field.
 */
package com.albeza.albeza_v2.profit;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.ProfitAccInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class ProfitAccDetailPresenter extends BasePresenter implements
    ApiCallbacks.MapUnbindCallback<ProfitAccInfo.DataBean> {

  public ProfitAccDetailPresenter(String name, BaseModel mModel) {
    super(name, mModel);
  }

  @Override
  public void onResult(Map <String, Object> params, final Callbacks.ResultCallback <ProfitAccInfo.DataBean> resultCallback) {
    // The view is checked because the chain calls view.bindAutoDispose().
    if (view == null) {
      throw new IllegalStateException("=== reqAccDetail mView is null===");
    }
    if (resultCallback == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    // The caller's entries are copied into the inherited map, and the request below sends that
    // merged map.
    this.params.putAll(params);
    // putAll never removes keys, so entries from an earlier call remain. Sending {type=a, page=1}
    // and then {page=2} makes the second request carry both type=a and page=2.
    getApi().getProfitDetail(this.params)
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction <>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver <ProfitAccInfo.DataBean>(name) {

          @Override public void onSuccess(String methodName, int code, ProfitAccInfo.DataBean dataBeen, int code1) {
            resultCallback.onSuccess(methodName, dataBeen);
          }

          @Override public void onFailure(String methodName, int code, String errorMsg) {
            resultCallback.onFailure(methodName, errorMsg);
          }
        });
  }


}
