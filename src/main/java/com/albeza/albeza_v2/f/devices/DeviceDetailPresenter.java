/*
 * Loads one device's detail from four string inputs and hands it to DeviceDetailView, with a
 * loading state shown around the request. onInput returns early and sends nothing when no view is
 * attached. Otherwise it builds a fresh DevicesManageRequest, and the callback sends success to
 * showDetail and failure to showError, hiding loading after each.
 */
package com.albeza.albeza_v2.f.devices;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnQuadInput;
import com.albeza.albeza_v2.devices.DevicesManageRequest;

public class DeviceDetailPresenter extends BasePresenter<DeviceDetailView> implements OnQuadInput {

    private DevicesManageRequest model;

    @Override
    public void onInput(String first, String second, String third, String fourth) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // Each call creates a new request object and stores it in the field, replacing any earlier
        // one.
        model = new DevicesManageRequest(DevicesManageRequest.class.getSimpleName(),view);
        model.onResult(first, second, third, fourth, new ResultCallback<DevicesManageInfo.DataBean>() {
            @Override
            public void onSuccess(String clazz, DevicesManageInfo.DataBean result) {
                view.showDetail(result);
                view.hideLoading();
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
                view.hideLoading();
            }
        });
    }
}
