/*
 * View contract that displays the merchant summary bean fetched by check.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.MerchantSummary;

public interface MerchantSummaryAltView extends BaseModel {

    void showMerchantSummaryAlt(MerchantSummary.DataBean summary);
}
