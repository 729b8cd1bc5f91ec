/*
 * Adds to BaseModel one call, showBalance, which takes a ProfitDayInfo.DataBean.
 */
package com.albeza.albeza_v2.profit3;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ProfitDayInfo;

public interface ProfitDayView extends BaseModel {
    void showBalance(ProfitDayInfo.DataBean data);
}
