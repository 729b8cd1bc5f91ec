package com.albeza.albeza_v2.contract;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.PubDataInfo;

/**
 * View that receives the loaded public data.
 */
public interface PubDataView extends BaseModel {

    void showPubData(PubDataInfo.DataBean pubData);
}
