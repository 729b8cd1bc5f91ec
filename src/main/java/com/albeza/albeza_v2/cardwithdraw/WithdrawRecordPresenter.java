/*
 * Queries one page of withdrawal records and passes the page's DataBean or the error message to a
 * ResultCallback. Page number and size are sent as separate string arguments, and the caller's map
 * carries the remaining filters.
 */
package com.albeza.albeza_v2.cardwithdraw;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.Map;

public class WithdrawRecordPresenter extends BasePresenter implements
    ApiCallbacks.PagedListCallback <WithdrawRecordInfo.DataBean> {

  private static final String TAG = "m";

  public WithdrawRecordPresenter(BaseModel mModel) {
    super(mModel);
  }

  /**
   * The params argument shadows the inherited field, so only the caller's map is sent. view and
   * resultCallback must be non-null, as neither is checked before use.
   */
  @Override
  public void onResult(@NonNull int pageNo, @NonNull int pageSize, @NonNull Map <String, Object> params, final Callbacks.ResultCallback <WithdrawRecordInfo.DataBean> resultCallback) {
    // Concatenation turns the ints into decimal strings; for example, pageNo 3 becomes "3".
    getApi().queryWithdrawRecordList("" + pageNo, "" + pageSize, params)
        .compose(RxSchedulers.applySchedulers())
        .onErrorResumeNext(new ErrorResumeFunction <>())
        .as(view.bindAutoDispose())
        .subscribe(new HttpObserver <WithdrawRecordInfo.DataBean>(TAG) {

          // Both int codes are dropped, and only the DataBean is forwarded.
          @Override public void onSuccess(String methodName, int flag, WithdrawRecordInfo.DataBean dataBeans, int reqCode) {
            resultCallback.onSuccess(methodName, dataBeans);
          }

          @Override public void onFailure(String methodName, int errorCode, String errorMsg) {
            resultCallback.onFailure(methodName, errorMsg);
          }
        });
  }

}
