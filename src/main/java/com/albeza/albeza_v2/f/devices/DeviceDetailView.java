/*
 * View contract for the device detail screen, which receives one DevicesManageInfo.DataBean to
 * display.
 */
package com.albeza.albeza_v2.f.devices;

import com.albeza.common.lib.mvp.base.view.BaseView;
import com.albeza.albeza_v2.bean.DevicesManageInfo;

public interface DeviceDetailView extends BaseView {

    void showDetail(DevicesManageInfo.DataBean result);
}
