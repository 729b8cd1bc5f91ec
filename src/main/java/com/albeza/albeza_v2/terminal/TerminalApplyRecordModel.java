/*
 * Requests one page of terminal apply records filtered by status for the current agent and passes
 * the page data to a coded result callback. onResult puts record_status and user_id into the
 * inherited params map, passes inx and size as separate arguments to getTerminalApplyRecordPage,
 * and forwards the observer's outcome. The pot value is kept on success. A view must be attached
 * first, since its bindAutoDispose converter wraps the subscription.
 */
package com.albeza.albeza_v2.terminal;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

public class TerminalApplyRecordModel extends BasePresenter
        implements ApiCallbacks.IntStringNonNullCallback2<TerminalApplyRecordInfo.DataBean> {


    public TerminalApplyRecordModel(String tag, BaseModel bll) {
        super(tag, bll);
    }

    @Override
    public void onResult(int inx, int size, @NonNull String recordStatus, @NonNull Callbacks.CodedResultCallback<TerminalApplyRecordInfo.DataBean> resultCallBack) {
        if (null == view) {
            throw new IllegalStateException("=== getTerminalApplyRecord mView is null===");
        }
        // @NonNull is only an annotation and does not stop a null at runtime, so this explicit
        // check is what actually throws.
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // user_id is filled from getAgentNo, not getUserId.
        String user_id = UserManager.getInstance().getAgentNo();
        params.put("record_status", recordStatus);
        params.put("user_id", user_id);
        // Paging values travel as their own arguments rather than through params, so they do not
        // linger in the map.
        getApi().getTerminalApplyRecordPage(inx, size, params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>()) .
                as(view.bindAutoDispose()).subscribe(new HttpObserver<TerminalApplyRecordInfo.DataBean>(name) {
            @Override
            public void onSuccess(String msg, int code, TerminalApplyRecordInfo.DataBean data, int pot) {
                // Unlike the plain result callbacks, the coded callback also receives pot.
                resultCallBack.onSuccess(msg, data, pot);
            }

            @Override
            public void onFailure(String msg, int code, String data) {
                resultCallBack.onFailure(msg, data);
            }
        });
    }
}
