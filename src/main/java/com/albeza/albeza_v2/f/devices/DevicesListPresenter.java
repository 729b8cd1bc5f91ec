/*
 * Fetches a device list for a parameter map and passes the rows and a count to DevicesListView.
 * onResult skips the request when no view is attached. Otherwise it builds a DevicesListRequest
 * tagged with the caller's clazz and forwards success or failure to the view. Unlike most
 * presenters here, it shows no loading state.
 */
package com.albeza.albeza_v2.f.devices;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.CodedResultCallback;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnNamedResult;
import com.albeza.albeza_v2.devices.DevicesListRequest;

import java.util.List;
import java.util.Map;

public class DevicesListPresenter extends BasePresenter<DevicesListView> implements OnNamedResult {

    private DevicesListRequest model;

    @Override
    public void onResult(String clazz, Map<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        model = new DevicesListRequest(clazz,view);
        model.onResult(map, new CodedResultCallback<List<DevicesManageListInfo.DataBean>>() {
            @Override
            public void onSuccess(String clazz, List<DevicesManageListInfo.DataBean> result, int count) {
                // The callback's clazz and count are forwarded unchanged along with the rows.
                view.showDevices(clazz, result, count);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
