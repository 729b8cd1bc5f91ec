/*
 * View contract for the achievement page; showAchievement receives the same DataBean row type used
 * by the detail screen.
 */
package com.albeza.albeza_v2.f.achievement;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;

import java.util.List;

/**
 * 业绩View
 */

public interface AchievementView extends BaseModel {
    void showAchievement(List<AchievementDetailInfo.DataBean> datas);
}
