/*
 * Screen contract that shows one transaction data detail bean fetched by
 * TransOrderDataDetailPresenter.
 */
package com.albeza.albeza_v2.transorder2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;

public interface TransOrderDataDetailView extends BaseModel {
	void showTransOrderDetail(TransOrderDataDetailInfo.DataBean bean);
}
