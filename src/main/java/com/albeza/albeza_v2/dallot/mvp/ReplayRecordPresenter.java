/*
 * Loads reply records when a status changes. onStatus passes the old status, the new status and no
 * to a new ReplyRecordModel, then forwards the ReplayRecordInfo or the failure message to the
 * view.
 */
package com.albeza.albeza_v2.dallot.mvp;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.orderservice.ReplyRecordModel;
import com.albeza.albeza_v2.callback2.Callbacks.OnStatusChange;

public class ReplayRecordPresenter extends BasePresenter<ReplayRecordView> implements OnStatusChange {
	private ReplyRecordModel replayRecordRequest;

	@Override
	public void onStatus(int oldStatus, int newStatus, @NonNull String no) {
		if (!isViewAttached())
			return;

		// No loading indicator is toggled around this request, so the view receives only the
		// result or the error.
		replayRecordRequest = new ReplyRecordModel(ReplyRecordModel.class.getSimpleName(), view);
		replayRecordRequest.onResult(oldStatus, newStatus, no, new ResultCallback<ReplayRecordInfo>() {
			@Override
			public void onSuccess(String msg, ReplayRecordInfo data) {
				view.showReplayRecord(data);
			}

			@Override
			public void onFailure(String code, String msg) {
				view.showError(msg);
			}
		});
	}
}
