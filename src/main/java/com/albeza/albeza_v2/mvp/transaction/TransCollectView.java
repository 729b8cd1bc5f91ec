/*
 * View contract shared by the summary and the paged detail requests, with one display method for
 * each bean type.
 */
package com.albeza.albeza_v2.mvp.transaction;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2.bean.TransDetailInfo;

/**
 * 交易汇总及明细View
 */

public interface TransCollectView extends BaseModel {
    void showTransCollect(TransCollectInfo.DataBean datas);

    void showTransDetail(TransDetailInfo.DataBean datas);
}
