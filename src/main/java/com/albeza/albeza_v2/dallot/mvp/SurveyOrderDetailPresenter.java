/*
 * Serves the survey order detail screen through two independent requests keyed by order number.
 * accept fetches the detail for showSurveyOrderDetail. reject sends the order number and the user
 * id to UpdateReplyStatusModel and reports the outcome. Each request shows loading before it
 * starts and hides it when its callback runs, and each keeps its own model field, replaced on
 * every call.
 */
package com.albeza.albeza_v2.dallot.mvp;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.CommInfo;
import com.albeza.albeza_v2.bean.SurveyOrderDetailInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.orderservice.SurveyOrderDetailModel;
import com.albeza.albeza_v2.orderservice.UpdateReplyStatusModel;
import com.albeza.albeza_v2.callback2.Callbacks.OnDualAction;

public class SurveyOrderDetailPresenter extends BasePresenter<SurveyOrderDetailView> implements OnDualAction {
	private SurveyOrderDetailModel surveyOrderDetailRequest;
	private UpdateReplyStatusModel submitRequest;

	@Override
	public void accept(@NonNull String orderNo) {
		if (!isViewAttached())
			return;

		view.showLoading();
		surveyOrderDetailRequest = new SurveyOrderDetailModel(SurveyOrderDetailModel.class.getSimpleName(), view);
		surveyOrderDetailRequest.onResult(orderNo, new ResultCallback<SurveyOrderDetailInfo>() {
			@Override
			public void onSuccess(String msg, SurveyOrderDetailInfo data) {
				view.hideLoading();
				view.showSurveyOrderDetail(data);
			}

			@Override
			public void onFailure(String code, String msg) {
				view.hideLoading();
				view.showError(msg);
			}
		});
	}


	@Override
	public void reject(@NonNull String orderNo) {
		if (!isViewAttached())
			return;
		view.showLoading();
		// The user id is read from UserManager each time reject runs rather than held in a field.
		String userId = UserManager.getInstance().getUserId();
		submitRequest = new UpdateReplyStatusModel(UpdateReplyStatusModel.class.getSimpleName(), view);
		submitRequest.onResult(orderNo, userId, new ResultCallback<CommInfo>() {
			@Override
			public void onSuccess(String msg, CommInfo data) {
				view.hideLoading();
				// A successful call can still carry a refusal: isStatus on the returned CommInfo
				// decides whether its msg goes to showSurveyMessage or to showError.
				if (data.isStatus()) {
					view.showSurveyMessage(data.getMsg());
				} else {
					view.showError(data.getMsg());
				}
			}

			@Override
			public void onFailure(String code, String msg) {
				view.hideLoading();
				view.showError(msg);
			}
		});
	}
}
