/*
 * Requests a list of AppInfo entries and hands it to an AppListView, wrapping the request in the
 * view's loading indicator. Each onFinish call builds a new AppInfoPresenter around the attached
 * view and replaces the stored one. The callback hides loading on both outcomes, then shows either
 * the list or the error message.
 */
package com.albeza.albeza_v2.contract;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.AppInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnFinish;
import com.albeza.albeza_v2.model.common.AppInfoPresenter;

import java.util.List;

public class AppListPresenter extends BasePresenter<AppListView> implements OnFinish{
    @Override
    public void onFinish() {
        // With no attached view there is nothing to report to, so no request is started.
        if(!isViewAttached()) return;

        mView.showLoading();
        appListApi = new AppInfoPresenter(mView);
        appListApi.onResult(new ResultCallback<List<AppInfo>>() {
            @Override
            public void onSuccess(String msgId, List<AppInfo> infoList) {
                mView.hideLoading();
                mView.showAppList(infoList);
            }

            @Override
            public void onFailure(String msgId, String msg) {
                mView.hideLoading();
                mView.showError(msg);
            }
        });
    }

    private AppInfoPresenter appListApi;
}
