/*
 * View contract that receives the list of HardWareInfo.DataBean entries loaded by
 * HardWarePresenter.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.view.BaseView;
import com.albeza.albeza_v2.bean.HardWareInfo;

import java.util.List;

public interface HardWareView extends BaseView {

    void showHardWare(List<HardWareInfo.DataBean> result);
}
