/*
 * Loads one page of the user management list and hands the decoded page object to the caller.
 * onResult validates the view and callback and puts three filters into the inherited params map.
 * It calls queryUserList with the page number and size as separate arguments. The reply goes
 * through ResponseTransformer.handleResult and ErrorResumeFunction, and the observer passes the
 * result or error message through unchanged.
 */
package com.albeza.albeza_v2.e.agentuser;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.mvp.rx.observer.HttpObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.ResponseTransformer;
import com.albeza.albeza_v2.bean.PersonInfo;
import com.albeza.albeza_v2.callback.ApiCallbacks;
import com.albeza.albeza_v2.base.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks;

/**
 * desc   用户管理列表Presenter
 */
public class UserListPresenter extends BasePresenter implements ApiCallbacks.IntStringsQueryCallback<PersonInfo.DataBean> {



    public UserListPresenter(String tag, BaseModel mapi) {
        super(tag, mapi);

    }


    /**
     * pageNo and pageSize go to queryUserList as their own arguments, not as params entries, while
     * the three strings become filters.
     */
    @Override
    public void onResult(int pageNo, int pageSize, String phone, String is_state, String data, Callbacks.ResultCallback<PersonInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== queryUserList mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // The parameter names differ from the keys: phone is sent as manage, is_state as status
        // and data as mobilephone.
        params.put("manage", phone);
        params.put("status", is_state);
        params.put("mobilephone",data);

        getApi().queryUserList(pageNo,pageSize,params)
                .compose(ResponseTransformer.handleResult())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose()).subscribe(new HttpObserver<PersonInfo.DataBean>() {
                    @Override
                    public void onSuccess(String tag, int code, PersonInfo.DataBean msg, int totalPage) {
                        // The page object is forwarded as-is; the observer's totalPage value is
                        // not passed on.
                        callback.onSuccess(tag, msg);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        // The error message is forwarded unchanged, unlike the agent save and
                        // update presenters, which substitute fixed text.
                        callback.onFailure(tag,msg);
                    }
                });
    }
}
