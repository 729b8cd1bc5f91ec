/*
 * View contract that receives merchant detail loaded by merchant id.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;

public interface AcqMerDetailByIdView extends BaseModel {
    void showAcqMerDetailById(AcqMerDetailInfo.DataBean info);
}
