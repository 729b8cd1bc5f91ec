package com.albeza.albeza_v2.mvp.statistics;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.MerchantWarning;
import com.albeza.albeza_v2.bean.MonthSumTransAmountInfo;
import com.albeza.albeza_v2.bean.ViewDataTrendInfo;

import java.util.List;

/**
 * Display side of the dashboard, with one method per query result: trend, month sum and warning
 * list. The showError that the presenter also calls comes through BaseModel.
 */
public interface DashboardView extends BaseModel {
    void showMonthSum(MonthSumTransAmountInfo.DataBean result);

    void showTrend(ViewDataTrendInfo.DataBean result);

    void showWarnings(List<MerchantWarning> result);
}
