/*
 * Fetches the withdraw function switch for one agent and forwards the returned DataBean to a
 * ResultCallback. agent_no goes directly to getWithdrawFunctionSwitch as an argument, and the
 * inherited params map is not touched. A null callback is rejected before the request. view is
 * used without a check and must be set.
 */
package com.albeza.albeza_v2.cardwithdraw;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;
import com.albeza.albeza_v2.callback.ApiCallbacks;

public class WithdrawFunctionSwitchPresenter extends BasePresenter implements ApiCallbacks.AccountQueryCallback<GetWithdrawFunctionSwitchRsBean.DataBean>{
    public WithdrawFunctionSwitchPresenter(BaseModel model) {
        super(model);
    }

    /**
     * Tag handed to HttpObserver, used as is.
     */
    private static final String TAG = "g";

    @Override
    public void onResult(String agent_no, final Callbacks.ResultCallback<GetWithdrawFunctionSwitchRsBean.DataBean> resultCallBack) {
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // agent_no is passed as given; unlike agentNo in the statistics presenters, it is not
        // filtered through TextUtils.isEmpty.
        getApi().getWithdrawFunctionSwitch(agent_no)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<GetWithdrawFunctionSwitchRsBean.DataBean>(TAG) {
                    @Override
                    public void onSuccess(String requestTag, int code, GetWithdrawFunctionSwitchRsBean.DataBean responseObj, int resultId) {
                        resultCallBack.onSuccess(requestTag, responseObj);
                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String errorMsg) {
                        // errorCode is dropped; callers get only tag and message.
                        resultCallBack.onFailure(tag, errorMsg);
                    }

                });
    }
}
