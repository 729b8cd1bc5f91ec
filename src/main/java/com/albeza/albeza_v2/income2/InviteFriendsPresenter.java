/*
 * Fetches invite-friends data for a month range and agent level through the income package's
 * InviteFriendsPresenter. The DataBean goes to showInviteFriends, and any error goes to showError.
 */
package com.albeza.albeza_v2.income2;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.InviteFriendsInfo;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.callback2.Callbacks.OnPickResult;

public class InviteFriendsPresenter extends BasePresenter<InviteFriendsView> implements OnPickResult {

    /**
     * Written fully qualified since that model shares this class's simple name.
     */
    private com.albeza.albeza_v2.income.InviteFriendsPresenter model;

    @Override
    public void onPick(int startMonth, int endMonth, String agentLevel) {
        if (!isViewAttached()) return;
        // A new model is created for each pick, bound to the current view; both months and the
        // level pass through unchanged.
        model = new com.albeza.albeza_v2.income.InviteFriendsPresenter(view);
        model.onResult(startMonth, endMonth, agentLevel, new ResultCallback<InviteFriendsInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, InviteFriendsInfo.DataBean result) {
                view.showInviteFriends(result);
            }

            @Override
            public void onFailure(String tag, String error) {
                view.showError(error);
            }
        });
    }
}
