/*
 * Checks an ID-card number through a CardIdValidatePresenter and reports to an IdCardView. onText
 * rejects an empty string, shows loading and starts the request. The callback always hides
 * loading; when a reply arrives, its status is passed to showValidationResult.
 */
package com.albeza.albeza_v2.contract;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.ValidateCardIdInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnText;
import com.albeza.albeza_v2.model.common.CardIdValidatePresenter;

public class IdCardPresenter extends BasePresenter<IdCardView> implements OnText{
    @Override
    public void onText(String str) {
        if(!isViewAttached()) return;

        // An empty or null number is reported at once, without any request or loading indicator.
        if (TextUtils.isEmpty(str)) {
            mView.showError("身份证不能空");
            return;
        }

        mView.showLoading();
        idCardApi = new CardIdValidatePresenter(mView);
        idCardApi.onResult(str, new ResultCallback<ValidateCardIdInfo>() {
            @Override
            public void onSuccess(String msgId, ValidateCardIdInfo info) {
                mView.hideLoading();
                boolean status = info.isStatus();
                // A false status shows the reply's message first and then still calls
                // showValidationResult(false). A request failure calls only showError, so the view
                // gets no validation result.
                if (!status) {
                    mView.showError(info.getMsg());
                }

                mView.showValidationResult(status);
            }

            @Override
            public void onFailure(String msgId, String msg) {
                mView.hideLoading();
                mView.showError(msg);
            }
        });
    }

    private CardIdValidatePresenter idCardApi;
}
