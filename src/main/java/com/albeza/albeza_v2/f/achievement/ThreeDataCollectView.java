/*
 * View contract for the data summary screen, receiving a single summary bean rather than a list.
 */
package com.albeza.albeza_v2.f.achievement;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ThreeDataCollectInfo;

/**
 * 数据汇总View接口
 */

public interface ThreeDataCollectView extends BaseModel {
    void showThreeDataCollect(ThreeDataCollectInfo.DataBean data);
}
