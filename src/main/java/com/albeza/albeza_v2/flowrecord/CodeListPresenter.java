/*
 * Fetches a list of strings for an indexed item. onResult passes index and id to a new
 * FlowDetailRequest, whose coded callback returns the list together with an int index.
 */
package com.albeza.albeza_v2.flowrecord;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.CodedResultCallback;
import com.albeza.albeza_v2.flow.FlowDetailRequest;
import com.albeza.albeza_v2.callback2.Callbacks.OnIndexedResult;

import java.util.List;

public class CodeListPresenter extends BasePresenter<CodeListView> implements OnIndexedResult {
	private FlowDetailRequest codeListRequest;

	@Override
	public void onResult(int index, String id) {
		if (!isViewAttached())
			return;

		codeListRequest = new FlowDetailRequest(FlowDetailRequest.class.getSimpleName(), view);
		codeListRequest.onResult(index, id, new CodedResultCallback<List<String>>() {
			@Override
			public void onSuccess(String msg, List<String> songs, int index) {
				// The title is the index returned by the callback, not the one passed in, turned
				// into text; for example, 3 becomes "3".
				view.showCodeList(String.valueOf(index), songs);
			}

			@Override
			public void onFailure(String code, String msg) {
				view.showError(msg);
			}
		});
	}
}
