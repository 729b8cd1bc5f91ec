/*
 * Screen contract showing a survey order's detail and the message returned by its status update.
 */
package com.albeza.albeza_v2.dallot.mvp;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.SurveyOrderDetailInfo;

public interface SurveyOrderDetailView extends BaseModel {
	void showSurveyOrderDetail(SurveyOrderDetailInfo data);

	void showSurveyMessage(String msg);
}
