/*
 * View contract for the data detail screen, receiving one ThreeDataDetaiIsInfo bean on success.
 */
package com.albeza.albeza_v2.f.achievement;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ThreeDataDetaiIsInfo;

/**
 * 数据详情View接口
 */

public interface ThreeDataDetailView extends BaseModel {
    void showThreeDataDetail(ThreeDataDetaiIsInfo.DataBean data);
}
