/*
 * Screen contract receiving the business product list loaded by BusinessProductPresenter.
 */
package com.albeza.albeza_v2.product;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.BusinessProductInfo;

import java.util.List;

public interface BusinessProductView extends BaseModel {
	void showBusinessProducts(List<BusinessProductInfo.DataBean> data);
}
