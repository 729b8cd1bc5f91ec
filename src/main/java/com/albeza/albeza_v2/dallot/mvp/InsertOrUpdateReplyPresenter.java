/*
 * Submits a reply record for the attached view. onRecord shows loading and hands every argument to
 * a new InsertOrUpdateReplyModel. Both callbacks hide loading first, then pass either the
 * InsertOrUpdateReplyInfo to showInsertOrUpdateReply or the failure message to showError.
 */
package com.albeza.albeza_v2.dallot.mvp;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.InsertOrUpdateReplyInfo;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.orderservice.InsertOrUpdateReplyModel;
import com.albeza.albeza_v2.callback2.Callbacks.OnReplayRecord;

import java.util.List;

public class InsertOrUpdateReplyPresenter extends BasePresenter<InsertOrUpdateReplyView> implements OnReplayRecord {
	private InsertOrUpdateReplyModel replyRequest;

	@Override
	public void onRecord(String message, String userId, boolean optionStatus, ReplayRecordInfo.ListBean data, List<String> phones, List<String> paths) {
		// With no view attached, nothing is sent and no loading appears, since every later step
		// needs view.
		if (!isViewAttached())
			return;

		view.showLoading();
		// Each call builds a new model, which replaces the one held in the field.
		replyRequest = new InsertOrUpdateReplyModel(InsertOrUpdateReplyModel.class.getSimpleName(), view);
		replyRequest.onResult(message, userId, optionStatus, data, phones, paths, new ResultCallback<InsertOrUpdateReplyInfo>() {
			@Override
			public void onSuccess(String msg, InsertOrUpdateReplyInfo data) {
				view.hideLoading();
				view.showInsertOrUpdateReply(data);
			}

			@Override
			public void onFailure(String code, String msg) {
				view.hideLoading();
				view.showError(msg);
			}
		});
	}
}
