/*
 * View contract that receives the BP list for a chosen merchant.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.BpInfo;

import java.util.List;

public interface BpListView extends BaseModel {

    void showBpList(List<BpInfo.DataBean> beans);
}
