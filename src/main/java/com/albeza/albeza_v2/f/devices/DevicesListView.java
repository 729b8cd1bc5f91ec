/*
 * View contract that receives the callback's clazz tag, a list of device rows and an integer count
 * from the list request.
 */
package com.albeza.albeza_v2.f.devices;

import com.albeza.common.lib.mvp.base.view.BaseView;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;

import java.util.List;

public interface DevicesListView extends BaseView {

    void showDevices(String clazz, List<DevicesManageListInfo.DataBean> result, int count);
}
