/*
 * Loads one page of detail lines for a flow record identified by id, and reports them with a total
 * count through a CodedResultCallback. onResult writes the page number, a fixed page size and the
 * id into the inherited params map. It then calls getSnSendAndRecDetail through the shared
 * scheduler, error-resume and view-bound auto-dispose chain.
 */
package com.albeza.albeza_v2.flow;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.CodedResultCallback;

import java.util.List;

/**
 * 流水详情
 */
public class FlowDetailRequest extends BasePresenter implements ApiCallbacks.IntStringDataCallback<List<String>> {

    public FlowDetailRequest(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(int pageNo, String id, CodedResultCallback<List<String>> resultCallback) {
        if(view == null){throw new IllegalStateException("=== devFlowDetail mView is null===");}
        if(resultCallback == null){throw new IllegalStateException("=== resultCallBack is null===");}

        // Parameters are sent as strings, so pageNo 3 becomes "3". pageSize is fixed at "10" and
        // the caller cannot change it.
        params.put("pageNo","" +pageNo);
        params.put("pageSize","10");
        params.put("id",id);

        getApi().getSnSendAndRecDetail(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<List<String>>() {

                    @Override
                    public void onSuccess(String action, int retryNum, List<String> re, int total) {
                        resultCallback.onSuccess(action, re, total);
                    }

                    @Override
                    public void onFailure(String action, int retryNum, String errMessage) {
                        // Every failure goes to onFailure; there is no retryNum special case here.
                        resultCallback.onFailure(action, errMessage);
                    }
                });
    }
}
