package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.model.acqmer.AcqMerDetailModel;
import com.albeza.albeza_v2.model.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.mvp.Contracts.OnAddressResult;

/**
 * Presenter that loads merchant detail, sending the current user token with the key.
 */
public class AcqMerDetailPresenter extends BasePresenter<AcqMerDetailView> implements OnAddressResult {

    private AcqMerDetailModel acqMerDetailTask;

    @Override
    public void onAddress(String key3) {
        if(!isViewAttached())
            return;

        mView.showLoading();
        acqMerDetailTask = new AcqMerDetailModel(mView);
        // The token is read at call time, so each request uses whatever token UserManager holds at
        // that moment.
        String token = UserManager.getInstance().getToken();
        acqMerDetailTask.onResult(key3, token, new ResultCallback<AcqMerDetailInfo.DataBean>() {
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
