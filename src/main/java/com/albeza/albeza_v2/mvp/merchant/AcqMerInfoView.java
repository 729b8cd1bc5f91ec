/*
 * View contract that receives one page of merchant list data.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AcqMerInfo;

public interface AcqMerInfoView extends BaseModel {
    void showAcqMerDetail(AcqMerInfo.DataBean info);
}
