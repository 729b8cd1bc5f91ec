/*
 * Queries a page of flow records filtered by operation type and a date range, and reports the rows
 * and a total count through a CodedResultCallback. onResult writes the paging and filter values
 * into the inherited params map. It then calls getSnSendAndRecInfo through the shared scheduler,
 * error-resume and view-bound auto-dispose chain.
 */
package com.albeza.albeza_v2.flow;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.FlowRecordInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.CodedResultCallback;

import java.util.List;

/**
 * 查询流水记录
 */
public class FlowRecordListRequest extends BasePresenter implements ApiCallbacks.IntStringDetailCallback<List<FlowRecordInfo.DataBean>> {

    public FlowRecordListRequest(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(int pageNo, int pageSize, String oper_type, String startDate, String endDate, CodedResultCallback<List<FlowRecordInfo.DataBean>> resultCallback) {
        if(view == null){throw new IllegalStateException("=== flowRecordList mView is null===");}
        if(resultCallback == null){throw new IllegalStateException("=== resultCallBack is null===");}

        // Both paging ints are turned into strings by concatenation, so pageNo 2 and pageSize 20
        // are sent as "2" and "20".
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", pageSize + "");
        params.put("oper_type",oper_type);
        // The caller's startDate and endDate go out under the keys date_start and date_end
        // unchanged; no format or ordering check is made here.
        params.put("date_start",startDate);
        params.put("date_end",endDate);


        getApi().getSnSendAndRecInfo(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<FlowRecordInfo.DataBean> >() {


                    @Override
                    public void onSuccess(String action, int retryNum, List<FlowRecordInfo.DataBean>  re, int total) {
                        // total is forwarded unchanged next to the list of records.
                        resultCallback.onSuccess(action, re, total);
                    }

                    @Override
                    public void onFailure(String action, int retryNum, String errMessage) {
                        resultCallback.onFailure(action, errMessage);
                    }
                });
    }
}
