/*
 * onRequest passes agentNo, queryDate and queryScope to a new TransOrderDataDetailModel. It
 * returns the single DataBean or the failure message to the view, with loading shown before the
 * request and hidden in either callback.
 */
package com.albeza.albeza_v2.transorder2;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.transorder.TransOrderDataDetailModel;
import com.albeza.albeza_v2.callback2.Callbacks.OnTripleRequest;

/**
 * Presenter that fetches the transaction data detail of a month for an agent and a scope.
 */
public class TransOrderDataDetailPresenter extends BasePresenter<TransOrderDataDetailView> implements OnTripleRequest {
	private TransOrderDataDetailModel transOrderDetailRequest;

	@Override
	public void onRequest(String agentNo, String queryDate, String queryScope) {
		if (!isViewAttached())
			return;
		view.showLoading();
		// This model takes only the view, without the name string that the other models here
		// receive.
		transOrderDetailRequest = new TransOrderDataDetailModel(view);
		transOrderDetailRequest.onResult(agentNo, queryDate, queryScope, new ResultCallback<TransOrderDataDetailInfo.DataBean>() {
			@Override
			public void onSuccess(String msg, TransOrderDataDetailInfo.DataBean data) {
				view.hideLoading();
				view.showTransOrderDetail(data);
			}

			@Override
			public void onFailure(String code, String msg) {
				view.hideLoading();
				view.showError(msg);
			}
		});
	}
}
