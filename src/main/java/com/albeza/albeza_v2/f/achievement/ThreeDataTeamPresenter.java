/*
 * Fetches team data with no parameters. retry creates the same-named e.threedata model with its
 * simple name and the view. It sends the resulting list to showTeam or the message to showError,
 * without any loading state.
 */
package com.albeza.albeza_v2.f.achievement;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnRetry;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;

import java.util.List;

/**
 * 团队数据P层
 */

public class ThreeDataTeamPresenter extends BasePresenter<ThreeDataTeamView> implements OnRetry{
    private com.albeza.albeza_v2.e.threedata.ThreeDataTeamPresenter model;

    @Override
    public void retry() {
        if (!isViewAttached()) return;
        // Every call starts a fresh model and request, so calling retry again after a failure
        // repeats the whole fetch.
        model = new com.albeza.albeza_v2.e.threedata.ThreeDataTeamPresenter(com.albeza.albeza_v2.e.threedata.ThreeDataTeamPresenter.class.getSimpleName(), view);
        model.onResult(new ResultCallback<List<ThreeDataTeamInfo.DataBean>>() {
            @Override
            public void onSuccess(String msg, List<ThreeDataTeamInfo.DataBean> datas) {
                view.showTeam(datas);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
