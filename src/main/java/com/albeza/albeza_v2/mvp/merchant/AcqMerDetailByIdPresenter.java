/*
 * Loads merchant detail for a merchant id and an agent number through AcqMerDetailPresenter2 and
 * shows it on an AcqMerDetailByIdView, with loading shown for the length of the request.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.acqmer.AcqMerDetailPresenter2;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnPairResult;

public class AcqMerDetailByIdPresenter extends BasePresenter<AcqMerDetailByIdView> implements OnPairResult {

    private AcqMerDetailPresenter2 acqMerDetailByIdTask;

    @Override
    public void onResult(String mercId, String agentNo) {
        if(!isViewAttached())
            return;

        mView.showLoading();
        // The task is built from the view alone, with no tag argument.
        acqMerDetailByIdTask = new AcqMerDetailPresenter2(mView);
        acqMerDetailByIdTask.onResult(mercId, agentNo, new ResultCallback<AcqMerDetailInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, AcqMerDetailInfo.DataBean result) {
                // Here the result or error reaches the view before the loading indicator is
                // hidden, the reverse of the order the sibling presenters use.
                mView.showAcqMerDetailById(result);
                mView.hideLoading();
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.showError(error);
                mView.hideLoading();
            }
        });
    }
}
