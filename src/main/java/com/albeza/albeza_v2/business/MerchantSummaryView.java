/*
 * View contract that shows the merchant summary produced when toggle runs.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.MerchantSummary;

public interface MerchantSummaryView extends BaseModel {

    void showMerchantSummary(MerchantSummary.DataBean merchantSummary);
}
