/*
 * Sends an edited agent user's six fields to the server and reports a fixed success or failure
 * string. onResult guards against a missing view or callback and writes the fields into the
 * inherited params map. It calls updateAgentUserInfo and sends the reply through
 * ResponseTransformer.handleResult and ErrorResumeFunction. It subscribes through the converter
 * from view.bindAutoDispose, and the observer turns each outcome into "修改成功" or "修改失败".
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
 * desc   编辑业务员Presenter
 */
public class UpdateAgentUserPresenter extends BasePresenter implements ApiCallbacks.SextStringQueryCallback<String> {

    public UpdateAgentUserPresenter(String tag, BaseModel mapi) {
        super(tag, mapi);
    }

    @Override
    public void onResult(String p1, String p2, String p3, String p4, String p5, String p6,Callbacks.ResultCallback<String> callback) {
        // Both checks run before params is written, so a bad call throws IllegalStateException
        // without sending anything.
        if (view == null) {
            throw new IllegalStateException("=== updateAgentUserInfo mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // p1 to p6 map in order to userId, userName, mobilephone, email, manage and status;
        // swapping arguments at a call site silently sends the wrong field.
        params.put("userId", p1);
        params.put("userName",p2);
        params.put("mobilephone",p3);
        params.put("email", p4);
        params.put("manage", p5);
        params.put("status",p6);
        getApi().updateAgentUserInfo(params)
                .compose(ResponseTransformer.handleResult())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose()).subscribe(new HttpObserver<String>() {
            @Override
            public void onSuccess(String tag, int code, String msg, int totalPage) {
                // The returned msg is ignored and every success reports the fixed "修改成功".
                callback.onSuccess(tag, "修改成功");
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                // a 200 code reported as failure still counts as success
                if (code == 200) {
                    // A failure carrying code 200, for example, is still reported as "修改成功"; code
                    // 400 would give "修改失败".
                    callback.onSuccess(tag, "修改成功");
                } else {
                    callback.onFailure(tag, "修改失败");
                }
            }
        });
    }
}
