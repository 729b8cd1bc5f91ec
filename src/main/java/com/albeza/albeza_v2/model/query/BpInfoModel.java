/*
 * Queries the business products that can replace the one identified by bpNo and sends the list, or
 * a failure message, to a ResultCallback with the request ID. The call runs through the shared
 * scheduler and error-resume transformers and is bound to the attached view.
 */
package com.albeza.albeza_v2.model.query;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

import java.util.List;

/**
 * 可替换业务产品列表M层
 */

public class BpInfoModel extends BasePresenter implements ApiCallbacks.StringCancelCallback<List<BpInfo.DataBean>> {
    /**
     * Throws IllegalStateException for a missing view or callback; bpNo is not checked and goes to
     * listCanReplaceBpInfo as given.
     */
    @Override
    public void onResult(String bpNo, Callbacks.ResultCallback<List<BpInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== listCanReplaceBpInfo mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().listCanReplaceBpInfo(bpNo)
                .compose(RxSchedulers.<List<BpInfo.DataBean>>ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<List<BpInfo.DataBean>>())
                .as(view.<List<BpInfo.DataBean>>bindAutoDispose())
                .subscribe(new HttpObserver<List<BpInfo.DataBean>>() {
                    @Override
                    public void onSuccess(String requestID, int code, List<BpInfo.DataBean> data, int tag) {
                        callback.onSuccess(requestID, data);
                    }

                    // Only the request ID and message are forwarded; the code is dropped.
                    @Override
                    public void onFailure(String requestID, int code, String msg) {
                        callback.onFailure(requestID, msg);
                    }
                });
    }

    /**
     * Takes only the model; no name is given to BasePresenter.
     */
    public BpInfoModel(BaseModel model) {
        super(model);
    }

}
