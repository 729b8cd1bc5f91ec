/*
 * Loads one page of notices for a tab through a MsgListPresenter and shows them on a NoticeView.
 * onResult forwards tab, page and pageSize unchanged. Success passes the list back together with
 * the tab it was requested for; failure shows the message.
 */
package com.albeza.albeza_v2.notice;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.base.Callbacks.CodedResultCallback;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnTripleIntResult;
import com.albeza.albeza_v2.model.message.MsgListPresenter;

import java.util.List;

public class NoticePresenter extends BasePresenter<NoticeView> implements OnTripleIntResult {
    private static final String TAG = "a";

    @Override
    public void onResult(final int tab, int page, int pageSize) {
        if (!isViewAttached()) return;

        // A new MsgListPresenter tagged with TAG replaces noticeApi on each call.
        noticeApi = new MsgListPresenter(TAG, mView);
        noticeApi.onResult(tab, page, pageSize, new CodedResultCallback<List<NoticeInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<NoticeInfo.DataBean> notices, int num) {
                mView.showNotices(notices, tab);
            }

            @Override
            public void onFailure(String tag, String msg) {
                mView.showError(msg);
            }
        });
    }

    private MsgListPresenter noticeApi;
}
