/*
 * View contract that shows a page of merchants together with the total count reported by the
 * model.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;

import java.util.List;

public interface MerchantManagerView extends BaseModel {

    void showMerchantManager(List<MerchantManagerInfo.DataBean> merchantManager, int total);
}
