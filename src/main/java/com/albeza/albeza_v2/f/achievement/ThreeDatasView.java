/*
 * View contract whose showTrend receives a ThreeDatasInfo bean, distinct from TrendView's method
 * of the same name.
 */
package com.albeza.albeza_v2.f.achievement;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ThreeDatasInfo;

/**
 * 三项数据View接口
 */

public interface ThreeDatasView extends BaseModel {
    void showTrend(ThreeDatasInfo.DataBean data);

}
