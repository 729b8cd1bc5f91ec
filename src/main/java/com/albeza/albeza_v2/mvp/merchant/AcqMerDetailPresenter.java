/*
 * Loads merchant detail for the value passed to onAddress and shows the result on an
 * AcqMerDetailView. That value is paired with the current user's agent number from UserManager.
 * The request is done by the acqmer package's class that has the same simple name as this one, so
 * both references to it are fully qualified.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnAddressResult;

public class AcqMerDetailPresenter extends BasePresenter<AcqMerDetailView> implements OnAddressResult {

    private com.albeza.albeza_v2.acqmer.AcqMerDetailPresenter acqMerDetailTask;

    @Override
    public void onAddress(String key3) {
        if(!isViewAttached())
            return;

        mView.showLoading();
        acqMerDetailTask = new com.albeza.albeza_v2.acqmer.AcqMerDetailPresenter(mView);
        // The endpoint's second path segment is the agent number.
        String agentNo = UserManager.getInstance().getAgentNo();
        // key3 is forwarded unchanged as the first request argument, and both callbacks hide
        // loading before updating the view.
        acqMerDetailTask.onResult(key3, agentNo, new ResultCallback<AcqMerDetailInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, AcqMerDetailInfo.DataBean result) {
                mView.hideLoading();
                mView.showAcqMerDetail(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.hideLoading();
                mView.showError(error);
            }
        });
    }
}
