/*
 * View contract for the merchant detail screen and the on or off state of its agent product-update
 * switch.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;

public interface MerchantDetailView extends BaseModel {

    void showAcqMerDetail(MenchantDetailInfo.DataBean result);

    void showAgentUpdateBpSwitch(boolean open);
}
