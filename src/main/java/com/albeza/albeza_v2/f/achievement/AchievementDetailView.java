/*
 * View contract for the achievement detail screen, adding one method that receives the list of
 * detail rows on success.
 */
package com.albeza.albeza_v2.f.achievement;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;

import java.util.List;

/**
 * 业绩详情View
 */

public interface AchievementDetailView extends BaseModel {
    void showAchievementDetail(List<AchievementDetailInfo.DataBean> datas);
}
