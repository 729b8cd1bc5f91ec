/*
 * Validates four bank-account fields and submits them for a base-information check, reporting the
 * outcome to a BankAccountView. onResult rejects the first empty field and fills the shared params
 * map. It then shows loading and passes the map to a new BaseInfoCheckPresenter. The callback
 * hides loading and routes the reply to a success message or an error.
 */
package com.albeza.albeza_v2.contract;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.CheckBaseInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnQuadResult;
import com.albeza.albeza_v2.model.common.BaseInfoCheckPresenter;

import java.util.HashMap;
import java.util.Map;

public class BankAccountPresenter extends BasePresenter<BankAccountView> implements OnQuadResult{
    @Override
    public void onResult(String bankAccountName, String bankAccountNo, String idCardNo, String phoneNO) {
        if(!isViewAttached()) return;

        // Fields are checked in a fixed order and only the first empty one is reported. With name
        // and phone both empty, only the name message appears. TextUtils.isEmpty treats null and
        // an empty string alike, and no request is made in either case.
        if (TextUtils.isEmpty(bankAccountName)) {
            mView.showError("银行卡开户名不能为空");
            return;
        }

        if (TextUtils.isEmpty(bankAccountNo)) {
            mView.showError("银行卡账号不能为空");
            return;
        }

        if (TextUtils.isEmpty(idCardNo)) {
            mView.showError("身份证号不能为空");
            return;
        }

        if (TextUtils.isEmpty(phoneNO)) {
            mView.showError("手机号不能为空");
            return;
        }

        // The map lives across calls, so clearing it drops any entries left from an earlier
        // submission before the four keys are written.
        params.clear();
        params.put("account_name",bankAccountName);
        params.put("account_no",bankAccountNo);
        params.put("id_card_no",idCardNo);
        params.put("mobilephone",phoneNO);

        mView.showLoading();
        bankAccountApi = new BaseInfoCheckPresenter(mView);
        bankAccountApi.onResult(params, new ResultCallback<CheckBaseInfo>() {
            @Override
            public void onSuccess(String msgId, CheckBaseInfo info) {
                mView.hideLoading();
                // A reply that arrives can still be a rejection: status false sends the reply's
                // message to showError instead of showSuccessMessage.
                if (info.isStatus()) {
                    mView.showSuccessMessage(info.getMsg());
                } else {
                    mView.showError(info.getMsg());
                }
            }

            @Override
            public void onFailure(String msgId, String msg) {
                mView.hideLoading();
                mView.showError(msg);
            }
        });
    }

    /**
     * Request parameters written by onResult; kept as a field and reused on every call.
     */
    Map<String, Object> params = new HashMap<>();

    private BaseInfoCheckPresenter bankAccountApi;
}
