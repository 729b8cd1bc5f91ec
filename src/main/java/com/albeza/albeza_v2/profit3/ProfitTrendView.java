/*
 * Extends BaseModel with showTrend, which receives the whole list of trend entries at once.
 */
package com.albeza.albeza_v2.profit3;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ProfitTrendInfo;

import java.util.List;

public interface ProfitTrendView extends BaseModel {
    void showTrend(List<ProfitTrendInfo.DataBean> data);
}
