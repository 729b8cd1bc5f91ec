/*
 * View contract that receives the merchant rows taken from the list in MerInfo.DataBean.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.view.BaseView;
import com.albeza.albeza_v2.bean.MerInfo;

import java.util.List;

public interface MerInfoView extends BaseView {

    void showMerList(List<MerInfo.DataBean.ListBean> list);
}
