/*
 * Fetches one page of a user list through UserListPresenter and hands it to a PersonInfoView. The
 * list is filtered by agent node, login name and mobile phone. Unlike the other presenters here,
 * it never shows or hides a loading indicator.
 */
package com.albeza.albeza_v2.mvp.agentuser;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.PersonInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnFormPageResult;
import com.albeza.albeza_v2.e.agentuser.UserListPresenter;

public class PersonInfoPresenter extends BasePresenter<PersonInfoView> implements OnFormPageResult {

    private UserListPresenter personTask;

    @Override
    public void onResult(int pageNo, int pageSize, String agentNode,
                         String loginName, String mobilePhone) {
        if(!isViewAttached())
            return;

        personTask = new UserListPresenter(UserListPresenter.class.getSimpleName(), mView);
        personTask.onResult(pageNo, pageSize, agentNode, loginName, mobilePhone, new ResultCallback<PersonInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, PersonInfo.DataBean result) {
                mView.showPersonInfo(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                // Failures with a null or empty message are dropped without any view update; only
                // a non-empty message reaches showError.
                if(!TextUtils.isEmpty(error)) {
                    mView.showError(error);
                }
            }
        });
    }
}
