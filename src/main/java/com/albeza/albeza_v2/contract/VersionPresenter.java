/*
 * Checks the version through a CheckVersionPresenter and reports to a VersionView. accept starts a
 * new request, tagged with that class's simple name. Success passes the CheckVersionInfo to
 * showVersion; failure calls showError and then onVersionCheckFailed. No loading indicator is
 * used.
 */
package com.albeza.albeza_v2.contract;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnAccept;
import com.albeza.albeza_v2.model.common.CheckVersionPresenter;

public class VersionPresenter extends BasePresenter<VersionView> implements OnAccept {
    @Override
    public void accept() {
        if(!isViewAttached()) return;

        versionApi = new CheckVersionPresenter(CheckVersionPresenter.class.getSimpleName(), mView);
        versionApi.onResult(new ResultCallback<CheckVersionInfo>() {
            @Override
            public void onSuccess(String msgId, CheckVersionInfo info) {
                mView.showVersion(info);
            }

            @Override
            public void onFailure(String msgId, String msg) {
                // onVersionCheckFailed is reached only on this path, after the error message has
                // been shown.
                mView.showError(msg);
                mView.onVersionCheckFailed();
            }
        });
    }

    private CheckVersionPresenter versionApi;
}
