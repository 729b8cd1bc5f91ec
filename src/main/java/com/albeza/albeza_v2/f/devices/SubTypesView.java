/*
 * View contract that receives the list of sub-type entries loaded by SubTypesPresenter.
 */
package com.albeza.albeza_v2.f.devices;

import com.albeza.common.lib.mvp.base.view.BaseView;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;

import java.util.List;

public interface SubTypesView extends BaseView {

    void showSubTypes(List<ActSubTypesInfo.DataBean> dataBeans);
}
