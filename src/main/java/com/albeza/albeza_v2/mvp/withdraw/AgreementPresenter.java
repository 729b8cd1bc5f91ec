/*
 * Loads the list of signed agreements on refresh. Each call builds a new sign-list task, which
 * reports a list of DataBean entries to showAgreements or an error text to showMessage. No loading
 * indicator is shown, and on failure the code is dropped so that only the message reaches the
 * view.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgreementSignListRsBean;
import com.albeza.albeza_v2.callback2.Callbacks.OnRefresh;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.cardwithdraw.AgreementSignListPresenter;

import java.util.List;

public class AgreementPresenter extends BasePresenter<AgreementView> implements
        OnRefresh {
    private AgreementSignListPresenter agreementTask;

    @Override
    public void refresh() {
        agreementTask = new AgreementSignListPresenter(view);
        agreementTask.onResult(new Callbacks.ResultCallback<List<AgreementSignListRsBean.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<AgreementSignListRsBean.DataBean> result) {
                view.showAgreements(result);
            }

            @Override
            public void onFailure(String code, String error) {
                view.showMessage(error);
            }
        });
    }
}
