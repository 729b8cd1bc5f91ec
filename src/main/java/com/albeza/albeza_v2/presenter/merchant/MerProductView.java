/*
 * View contract that receives the list of MerProductInfo.DataBean entries loaded by
 * MerProductPresenter.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.view.BaseView;
import com.albeza.albeza_v2.bean.MerProductInfo;

import java.util.List;

public interface MerProductView extends BaseView {

    void showMerProducts(List<MerProductInfo.DataBean> result);
}
