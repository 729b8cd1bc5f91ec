/*
 * Drives a statistics dashboard view through three tag-change callbacks. Each callback starts one
 * query with the given time and filter tag and hands the result to its own view method: onAdd
 * loads trend data, onRemove loads merchant warnings and onUpdate loads the monthly transaction
 * sum. Every failure goes to showError. Each call does nothing while no view is attached;
 * otherwise it builds a fresh task object and replaces the one held in its field.
 */
package com.albeza.albeza_v2.mvp.statistics;

import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MerchantWarning;
import com.albeza.albeza_v2.bean.MonthSumTransAmountInfo;
import com.albeza.albeza_v2.bean.ViewDataTrendInfo;
import com.albeza.albeza_v2.constants.QueryFilterTypes;
import com.albeza.albeza_v2.callback2.Callbacks.OnTagChange;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.presenter.statistics.MerchantEarlyWarningPresenter;
import com.albeza.albeza_v2.presenter.statistics.MonthSumTransAmountPresenter;
import com.albeza.albeza_v2.presenter.statistics.ViewDataTrendPresenter;

import java.util.List;

public class DashboardPresenter extends BasePresenter<DashboardView> implements
        OnTagChange {
    /**
     * Tag string passed only to the trend task's constructor. The warning task gets its class's
     * simple name instead, and the month-sum task gets no tag at all.
     */
    private static final String TAG = "b";
    /**
     * Each task field holds the task from the latest call of its method, and a later call
     * overwrites it.
     */
    private MonthSumTransAmountPresenter monthSumTask;
    private ViewDataTrendPresenter trendTask;
    private MerchantEarlyWarningPresenter warningTask;

    @Override
    public void onAdd(String time, @QueryFilterTypes.FilterTypeDef String tag) {
        if (!isViewAttached())
            return;

        // The time and tag reach the query unchanged, and success delivers a single trend
        // DataBean.
        trendTask = new ViewDataTrendPresenter(TAG, view);
        trendTask.onResult(time, tag, new Callbacks.ResultCallback<ViewDataTrendInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, ViewDataTrendInfo.DataBean result) {
                view.showTrend(result);
            }

            @Override
            public void onFailure(String code, String error) {
                view.showError(error);
            }
        });
    }

    @Override
    public void onRemove(String time, @QueryFilterTypes.FilterTypeDef String tag) {
        if (!isViewAttached())
            return;

        warningTask = new MerchantEarlyWarningPresenter(
                MerchantEarlyWarningPresenter.class.getSimpleName(), view);
        // The warnings arrive as a list and are passed to the view whole.
        warningTask.onResult(time, tag, new Callbacks.ResultCallback<List<MerchantWarning>>() {
            @Override
            public void onSuccess(String tag, List<MerchantWarning> result) {
                view.showWarnings(result);
            }

            @Override
            public void onFailure(String code, String error) {
                view.showError(error);
            }
        });
    }

    @Override
    public void onUpdate(String time, @QueryFilterTypes.FilterTypeDef String tag) {
        if (!isViewAttached())
            return;

        monthSumTask = new MonthSumTransAmountPresenter(view);
        monthSumTask.onResult(time, tag, new Callbacks.ResultCallback<MonthSumTransAmountInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, MonthSumTransAmountInfo.DataBean result) {
                view.showMonthSum(result);
            }

            @Override
            public void onFailure(String code, String error) {
                view.showError(error);
            }
        });
    }
}
