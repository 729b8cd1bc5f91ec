/*
 * Submits edited merchant info, together with a string map of extra parameters, through
 * AcqMerInfoSubmitPresenter and reports the string outcome to an AcqMerResultView. Loading is
 * shown before the submit and hidden in both callbacks before the result or the error.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.acqmer.AcqMerInfoSubmitPresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnMerDetailLoaded;

import java.util.HashMap;

public class AcqMerInfoPresenter extends BasePresenter<AcqMerResultView> implements OnMerDetailLoaded {

    private AcqMerInfoSubmitPresenter acqMerInfoTask;

    @Override
    public void onLoaded(AcqMerDetailInfo.DataBean.AcqMerInfoBean info, HashMap<String, String> params) {
        if(!isViewAttached())
            return;

        mView.showLoading();
        acqMerInfoTask = new AcqMerInfoSubmitPresenter(mView);
        acqMerInfoTask.onResult(info, params, new ResultCallback() {
            @Override
            public void onSuccess(String tag, Object resultObj) {
                // The raw callback delivers an Object, which is cast to String for
                // showAcqMerResult; any other type would throw ClassCastException.
                String result = (String)resultObj;
                mView.hideLoading();
                mView.showAcqMerResult(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.hideLoading();
                mView.showError(error);
            }
        });
    }
}
