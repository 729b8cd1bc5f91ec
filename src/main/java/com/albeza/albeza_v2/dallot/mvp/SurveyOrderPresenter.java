/*
 * Fetches survey orders for a selection. onSelected passes action, appAction and the
 * SelectBySyskeyInfo to a new SurveyOrderModel, then sends the SurveyOrderInfo to showSurveyOrders
 * or the failure message to showError. No loading indicator is toggled here.
 */
package com.albeza.albeza_v2.dallot.mvp;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.orderservice.SurveyOrderModel;
import com.albeza.albeza_v2.callback2.Callbacks.OnSelected;

public class SurveyOrderPresenter extends BasePresenter<SurveyOrderView> implements OnSelected {
	private SurveyOrderModel surveyOrderRequest;

	@Override
	public void onSelected(int action, int appAction, @NonNull SelectBySyskeyInfo selectBySyskeyInfo) {
		if (!isViewAttached())
			return;

		// A fresh model for each selection replaces the one held in surveyOrderRequest.
		surveyOrderRequest = new SurveyOrderModel(SurveyOrderModel.class.getSimpleName(), view);
		surveyOrderRequest.onResult(action, appAction, selectBySyskeyInfo, new ResultCallback<SurveyOrderInfo>() {
			@Override
			public void onSuccess(String msg, SurveyOrderInfo data) {
				view.showSurveyOrders(data);
			}

			@Override
			public void onFailure(String code, String msg) {
				view.showError(msg);
			}
		});
	}
}
