/*
 * View contract that receives the single InsertMerDetailInfo.DataBean loaded by
 * InsertMerDetailPresenter.
 */
package com.albeza.albeza_v2.presenter.merchant;

import com.albeza.common.lib.mvp.base.view.BaseView;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;

public interface InsertMerDetailView extends BaseView {

    void showInsertMerDetail(InsertMerDetailInfo.DataBean result);
}
