/*
 * View contract that receives merchant parameters, whether fetched or read from the cache.
 */
package com.albeza.albeza_v2.business;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;

public interface MerchantParamsView extends BaseModel {

    void showMerchantParams(MerchantParamsInfo.DataBean params);
}
