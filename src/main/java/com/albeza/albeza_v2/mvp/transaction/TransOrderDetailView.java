/*
 * View contract for the transaction detail screen, receiving one TransOrderDetailInfo bean for the
 * requested order.
 */
package com.albeza.albeza_v2.mvp.transaction;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.TransOrderDetailInfo;

/**
 * 交易详情View
 */

public interface TransOrderDetailView extends BaseModel {
    void showTransOrderDetail(TransOrderDetailInfo.DataBean datas);
}
