/*
 * Loads the data trend for a level and a team agent. onChange builds a DataTrendPresenter bound to
 * the view and passes both strings. The resulting bean goes to showTrend or the message to
 * showError.
 */
package com.albeza.albeza_v2.f.achievement;

import android.support.annotation.NonNull;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.callback2.Callbacks.OnPairChange;
import com.albeza.albeza_v2.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.e.threedata.DataTrendPresenter;

/**
 * 数据趋势P层
 */

public class TrendPresenter extends BasePresenter<TrendView> implements OnPairChange {
    private DataTrendPresenter model;

    @Override
    public void onChange(@NonNull String level, @NonNull String teamAgentNo) {
        // Returns before creating a model when no view is attached, so no request is sent.
        if (!isViewAttached()) return;
        model = new DataTrendPresenter(view);
        model.onResult(level, teamAgentNo, new ResultCallback<DataTrendInfo.DataBean>() {
            @Override
            public void onSuccess(String msg, DataTrendInfo.DataBean data) {
                view.showTrend(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showError(msg);
            }
        });
    }
}
