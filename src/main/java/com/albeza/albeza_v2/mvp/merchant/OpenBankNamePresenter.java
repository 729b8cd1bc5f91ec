/*
 * Looks up the opening bank name for a sub-bank code and shows only that name on an
 * OpenBankNameView. The lookup goes through the acqmer package's OpenBankNamePresenter, a
 * different class with the same simple name.
 */
package com.albeza.albeza_v2.mvp.merchant;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.OpenBankNameInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnNoticeResult;

public class OpenBankNamePresenter extends BasePresenter<OpenBankNameView> implements OnNoticeResult {

    private com.albeza.albeza_v2.acqmer.OpenBankNamePresenter openBankNameTask;

    @Override
    public void onNotice(String subBankCode) {
        if(!isViewAttached())
            return;

        // A null or empty code ends the call before loading is shown, so no request is sent and
        // the view stays unchanged.
        if(TextUtils.isEmpty(subBankCode))
            return;

        mView.showLoading();
        openBankNameTask = new com.albeza.albeza_v2.acqmer.OpenBankNamePresenter(
                com.albeza.albeza_v2.acqmer.OpenBankNamePresenter.class.getSimpleName(), mView);
        openBankNameTask.onResult(subBankCode, new ResultCallback<OpenBankNameInfo>() {
            @Override
            public void onSuccess(String tag, OpenBankNameInfo result) {
                mView.hideLoading();
                // Only getBankName() of the returned OpenBankNameInfo reaches the view.
                mView.showOpenBankName(result.getBankName());
            }

            @Override
            public void onFailure(String tag, String error) {
                mView.hideLoading();
                mView.showError(error);
            }
        });
    }
}
