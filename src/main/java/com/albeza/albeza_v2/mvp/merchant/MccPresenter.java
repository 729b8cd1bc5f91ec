/*
 * Loads the MCC list through AcqMerMccPresenter each time hide() is called and shows it on an
 * MccView. The method takes no input, so every call issues the same request. Loading is shown
 * first and is cleared on either outcome.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.acqmer.AcqMerMccPresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.AcqMerMccInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnHide;

import java.util.List;

public class MccPresenter extends BasePresenter<MccView> implements OnHide {

    private AcqMerMccPresenter mccListTask;

    @Override
    public void hide() {
        if(!isViewAttached())
            return;

        mView.showLoading();
        mccListTask = new AcqMerMccPresenter(mView);
        // The received list is handed straight to showMccList with no filtering or checks.
        mccListTask.onResult(new ResultCallback<List<AcqMerMccInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<AcqMerMccInfo.DataBean> result) {
                mView.hideLoading();
                mView.showMccList(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.hideLoading();
                mView.showError(error);
            }
        });
    }
}
