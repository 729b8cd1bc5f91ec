/*
 * Fetches the feedback problem categories and passes the returned DataBean to a caller's
 * ResultCallback. onResult takes no query input. After checking that view and callback are set, it
 * calls getProblemTypeList through the shared scheduler, error-resume and view-bound auto-dispose
 * chain, and forwards success data and failure messages unchanged.
 */
package com.albeza.albeza_v2.feedback;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ProblemTypeInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;

/**
 * 问题反馈 获取分类
 */
public class ProblemTypeRequest extends BasePresenter implements ApiCallbacks.SimpleAckCallback<ProblemTypeInfo.DataBean> {

    public ProblemTypeRequest(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(ResultCallback resultCallback) {
        if(view == null){throw new IllegalStateException("=== reqProblemType mView is null===");}
        if(resultCallback == null){throw new IllegalStateException("=== resultCallBack is null===");}

        getApi().getProblemTypeList().compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<ProblemTypeInfo.DataBean>(name) {

                    @Override
                    public void onSuccess(String action, int retryNum, ProblemTypeInfo.DataBean answerData, int total) {
                        // The observer's total argument is not passed on; only action and the bean
                        // reach the caller.
                        resultCallback.onSuccess(action, answerData);
                    }

                    @Override
                    public void onFailure(String action, int retryNum, String errMessage) {
                        // Unlike DevicesManageRequest, there is no special case for retryNum here;
                        // every failure goes to onFailure.
                        resultCallback.onFailure(action, errMessage);
                    }
                });
    }
}
