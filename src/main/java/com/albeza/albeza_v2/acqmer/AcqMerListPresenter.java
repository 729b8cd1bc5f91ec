/*
 * Requests one page of acquiring merchants filtered by audit status, merchant name and a creation
 * time range. It returns the page's DataBean or an error message to a ResultCallback. onResult
 * writes the filters and paging into the inherited params map, sends that map, and forwards each
 * observer outcome unchanged.
 */
package com.albeza.albeza_v2.acqmer;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.AcqMerInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class AcqMerListPresenter extends BasePresenter implements
    ApiCallbacks.SextIntStringCallback <AcqMerInfo.DataBean> {

  public AcqMerListPresenter(BaseModel mModel) {
    super(mModel);
  }

  @Override
  public void onResult(int page, int pageSize, String audit_status, String merName, String createTimeStart, String createTimeEnd, Callbacks.ResultCallback <AcqMerInfo.DataBean> resultCallBack) {
    // The view is checked first because the chain below calls view.bindAutoDispose().
    if (view == null) {
      throw new IllegalStateException("=== getAcqMerInfoList mView is null===");
    }
    if (resultCallBack == null) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    // Each call overwrites these keys in the shared map. A later call on the same presenter, such
    // as loading the next page, therefore replaces the earlier filters and page instead of adding
    // to them.
    params.put("audit_status", audit_status);
    params.put("merchant_name", merName);
    params.put("create_starttime", createTimeStart);
    params.put("create_endtime", createTimeEnd);
    // The ints are sent as decimal strings: page 2 with size 20 goes out as pageNo "2" and
    // pageSize "20".
    params.put("pageNo", String.valueOf(page));
    params.put("pageSize", String.valueOf(pageSize));

    getApi().getAcqMerInfoList(params)
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction <>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver <AcqMerInfo.DataBean>() {
          @Override public void onSuccess(String methodName, int code, AcqMerInfo.DataBean dataBeans, int code2) {
            resultCallBack.onSuccess(methodName, dataBeans);
          }

          @Override public void onFailure(String methodName, int code, String errorMsg) {
            resultCallBack.onFailure(methodName, errorMsg);
          }
        });
  }
}
