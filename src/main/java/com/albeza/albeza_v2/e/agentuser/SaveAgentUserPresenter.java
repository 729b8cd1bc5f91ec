/*
 * Sends a new agent user's four fields to the server and reports the outcome to the caller as a
 * fixed Chinese string. onResult checks that a view and a callback exist, then fills the inherited
 * params map. It calls saveAgentUserInfo and passes the reply through
 * ResponseTransformer.handleResult and ErrorResumeFunction. It subscribes through the converter
 * from view.bindAutoDispose, and both observer branches answer with fixed strings rather than the
 * server's message.
 */
package com.albeza.albeza_v2.e.agentuser;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.ResponseTransformer;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * desc   添加业务员Presenter
 */
public class SaveAgentUserPresenter extends BasePresenter implements ApiCallbacks.QuadStringResultCallback<String> {
    public SaveAgentUserPresenter(String tag, BaseModel mapi) {
        super(tag, mapi);
    }

    @Override
    public void onResult(String p1, String p2, String p3, String p4, Callbacks.ResultCallback<String> callback) {
        // Checked first because view.bindAutoDispose() is dereferenced when subscribing; throwing
        // here leaves params untouched and sends no request.
        if (view == null) {
            throw new IllegalStateException("=== saveAgentUserInfo mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // p1 to p4 map in order to userName, mobilephone, email and manage, the keys
        // saveAgentUserInfo receives through params.
        params.put("userName", p1);
        params.put("mobilephone",p2);
        params.put("email", p3);
        params.put("manage", p4);
        getApi().saveAgentUserInfo(params)
                .compose(ResponseTransformer.handleResult())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose()).subscribe(new HttpObserver<String>() {
            @Override
            public void onSuccess(String tag, int code, String msg, int totalPage) {
                // The server's msg and totalPage are dropped, so the caller receives "添加成功" on
                // every success.
                callback.onSuccess(tag, "添加成功");
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                // a 200 code reported as failure still counts as success
                if (code == 200) {
                    // For example, code 200 lands here and yields "添加成功", while 500 falls to the
                    // else branch; msg is discarded in both cases.
                    callback.onSuccess(tag, "添加成功");
                } else {
                    // Any code other than 200 gives the caller the fixed "添加失败", never the
                    // server's message.
                    callback.onFailure(tag, "添加失败");
                }
            }
        });
    }
}
