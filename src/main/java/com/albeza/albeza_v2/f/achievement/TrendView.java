/*
 * View contract for the trend screen, receiving one DataTrendInfo bean on success.
 */
package com.albeza.albeza_v2.f.achievement;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.DataTrendInfo;

/**
 * 数据趋势View接口
 */

public interface TrendView extends BaseModel {
    void showTrend(DataTrendInfo.DataBean data);
}
