/*
 * Fetches achievement rows for a card selection. onSubmit passes level, current type, type and the
 * date range to a new AchievementPagePresenter built around the view. It then sends the list to
 * showAchievement or the failure message to showError. Unlike the detail presenter, it shows no
 * loading state.
 */
package com.albeza.albeza_v2.f.achievement;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnCardSubmit;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.e.threedata.AchievementPagePresenter;

import java.util.List;

/**
 * 业绩P层
 */

public class AchievementPresenter extends BasePresenter<AchievementView> implements OnCardSubmit {

    private AchievementPagePresenter model;

    @Override
    public void onSubmit(@NonNull int level, @NonNull int currentType, @NonNull String type, String beginDate, String endDate) {
        // Does nothing while no view is attached, and then no model is created and no request is
        // sent.
        if (!isViewAttached()) return;
        model = new AchievementPagePresenter(view);
        model.onResult(level, currentType, type, beginDate, endDate, new ResultCallback<List<AchievementDetailInfo.DataBean>>() {
            @Override
            public void onSuccess(String msg, List<AchievementDetailInfo.DataBean> data) {
                view.showAchievement(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
