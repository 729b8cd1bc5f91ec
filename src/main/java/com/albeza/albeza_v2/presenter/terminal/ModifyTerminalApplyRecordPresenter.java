/*
 * Sends an update for a terminal apply record, combining caller-supplied record fields with the
 * current user id, and reports the String result. onResult checks view and callback, fills six
 * keys of the inherited params map, and posts it via updateModifyTerminalApplyRecord. Error code
 * 200 is treated as success, with errorMsg as the returned value.
 */
package com.albeza.albeza_v2.presenter.terminal;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.callback.ApiCallbacks;

/**
 * @createContent : 修改终端申请记录
 */
public class ModifyTerminalApplyRecordPresenter extends BasePresenter implements ApiCallbacks.StringNonNullQueryCallback<String> {

    public ModifyTerminalApplyRecordPresenter(String tag, BaseModel model) {
        super(tag, model);
    }

    @Override
    public void onResult(String recordId, @NonNull String recordStatus, String recordRemark, String terminalSN, String merChantCode, @NonNull Callbacks.ResultCallback<String> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== updateModifyTerminalApplyRecord mView is null===");
        }
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The user id is read from the UserManager singleton inside onResult, so it reflects
        // UserManager's state when the call runs, not when the presenter was constructed.
        String userId = UserManager.getInstance().getUserId();
        // Each of the six keys is overwritten on every call, so values from an earlier call on the
        // same presenter do not carry over.
        params.put("user_id", userId);
        params.put("record_id", recordId);
        // recordStatus is marked @NonNull; the other record fields carry no annotation and are put
        // as given.
        params.put("record_status", recordStatus);
        params.put("record_remark", recordRemark);
        params.put("ter_sn", terminalSN);
        params.put("merchant_no", merChantCode);

        getApi().updateModifyTerminalApplyRecord(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new HttpObserver<String>(name) {
                    @Override
                    public void onSuccess(String requestTag, int code, String responseObj, int resultId) {
                        resultCallBack.onSuccess(requestTag, responseObj);
                    }

                    @Override
                    public void onFailure(String tag, int errorCode, String errorMsg) {
                        // 200 without a body still counts as success
                        if (200 == errorCode) {
                            // (200, "updated") reaches the caller as onSuccess(tag, "updated"),
                            // while (400, "bad") goes to onFailure(tag, "bad").
                            resultCallBack.onSuccess(tag, errorMsg);
                        } else {
                            resultCallBack.onFailure(tag, errorMsg);
                        }
                    }


                });
    }
}
