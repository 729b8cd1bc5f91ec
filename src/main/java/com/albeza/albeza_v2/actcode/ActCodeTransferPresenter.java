/*
 * Transfers an activation code. codeNo and the caller's params go to divideNfcActivationCode, and
 * the outcome is relayed to a ResultCallback as an ActCodeResultInfo.DataBean or as msg and desc.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;

import java.util.Map;

/**
 * 激活码调拨模型
 */
public class ActCodeTransferPresenter extends BasePresenter implements ApiCallbacks.StringMapCallback<ActCodeResultInfo.DataBean> {

    /**
     * tag and model go to BasePresenter; there are no fields here.
     */
    public ActCodeTransferPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(String codeNo, Map<String, Object> params, final Callbacks.ResultCallback<ActCodeResultInfo.DataBean> callback) {
        // Both guards throw IllegalStateException before the request is created.
        if (view == null) throw new IllegalStateException("=== assignParentCode mView is null===");
        if (callback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // codeNo is a separate argument and is not written into params, so the map the caller
        // passes is not modified here.
        getApi().divideNfcActivationCode(codeNo, params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<ActCodeResultInfo.DataBean>() {
                    // Success keeps msg and info only; failure keeps msg and desc and drops code.
                    @Override
                    public void onSucceed(String msg, int code, ActCodeResultInfo.DataBean info, int captcha) {
                        callback.onSuccess(msg, info);
                    }

                    @Override
                    public void onFailed(String msg, int code, String desc) {
                        callback.onFailure(msg, desc);
                    }
                });
    }

}
