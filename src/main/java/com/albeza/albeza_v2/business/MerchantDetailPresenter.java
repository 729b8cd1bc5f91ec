/*
 * Loads one merchant's details by merNo and drives two view updates: the detail itself, and the
 * agent product-update switch read from the same result. Loading is shown before the request and
 * hidden on either outcome.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.model.query.MerchantDetailModel;
import com.albeza.albeza_v2.callback2.Callbacks;

public class MerchantDetailPresenter extends BasePresenter<MerchantDetailView> implements Callbacks.OnValueResult {

    private MerchantDetailModel merchantDetailModel;


    @Override
    public void onValue(String merNo) {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();
        merchantDetailModel = new MerchantDetailModel(view);
        merchantDetailModel.onResult(merNo, new ResultCallback<MenchantDetailInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, MenchantDetailInfo.DataBean result) {
                view.hideLoading();
                // A null result ends quietly after loading is hidden, so no detail, no switch
                // state and no error reach the view.
                if(result==null){
                    return;
                }
                view.showAcqMerDetail(result);
                // Runs after showAcqMerDetail, so the view already has the detail when the switch
                // is set.
                view.showAgentUpdateBpSwitch(result.isOpenAgentUpdateBpSwitch());
            }

            @Override
            public void onFailure(String tag, String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
            }
        });
    }
}
