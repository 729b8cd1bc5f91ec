/*
 * Loads service data for an agent and a login name and shows it in ServiceInfoView. onPairDone
 * returns early when no view is attached. Otherwise it shows loading and sends a new ServiceModel
 * request, hiding loading on success before showing the data.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnPairDone;
import com.albeza.albeza_v2.merchant.ServiceModel;

public class ServiceInfoPresenter extends BasePresenter<ServiceInfoView> implements OnPairDone {

    private ServiceModel model;

    @Override
    public void onPairDone(String agent, String loginName) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new ServiceModel(ServiceModel.class.getSimpleName(), view);
        // agent and loginName are passed to the model in that order.
        model.onResult(agent, loginName, new ResultCallback<ServiceInfo.DataBean>() {
            @Override
            public void onSuccess(String clazz, ServiceInfo.DataBean result) {
                view.hideLoading();
                view.showServiceInfo(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.hideLoading();
            }
        });
    }
}
