/*
 * Screen contract that receives the survey orders from SurveyOrderPresenter.
 */
package com.albeza.albeza_v2.dallot.mvp;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;

public interface SurveyOrderView extends BaseModel {
	void showSurveyOrders(SurveyOrderInfo data);
}
