/*
 * View contract that receives the single ServiceInfo.DataBean loaded by ServiceInfoPresenter.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.view.BaseView;
import com.albeza.albeza_v2.bean.ServiceInfo;

public interface ServiceInfoView extends BaseView {

    void showServiceInfo(ServiceInfo.DataBean result);
}
