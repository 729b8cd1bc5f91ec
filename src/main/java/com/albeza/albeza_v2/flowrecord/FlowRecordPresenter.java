/*
 * Loads one page of flow records. onInput passes the page number, page size, start and end dates
 * and sn to a new FlowRecordListRequest, then hands the returned DataBean list to showFlowRecords
 * or the failure message to showError.
 */
package com.albeza.albeza_v2.flowrecord;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.FlowRecordInfo;
import com.albeza.albeza_v2.base.Callbacks.CodedResultCallback;
import com.albeza.albeza_v2.flow.FlowRecordListRequest;
import com.albeza.albeza_v2.callback2.Callbacks.OnFiveInput;

import java.util.List;

public class FlowRecordPresenter extends BasePresenter<FlowRecordView> implements OnFiveInput {
	private FlowRecordListRequest flowRecordRequest;

	@Override
	public void onInput(int pageNo, int pageSize, String startDate, String endDate, String sn) {
		if (!isViewAttached())
			return;

		flowRecordRequest = new FlowRecordListRequest(FlowRecordListRequest.class.getSimpleName(), view);
		flowRecordRequest.onResult(pageNo, pageSize, startDate, endDate, sn, new CodedResultCallback<List<FlowRecordInfo.DataBean>>() {
			@Override
			public void onSuccess(String msg, List<FlowRecordInfo.DataBean> songs, int index) {
				// The int from the coded callback is passed as the view's totalCount argument.
				view.showFlowRecords(songs, index);
			}

			@Override
			public void onFailure(String code, String msg) {
				view.showError(msg);
			}
		});
	}
}
