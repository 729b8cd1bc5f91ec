/*
 * View contract for the team screen; showTeam receives the list of team rows from the request.
 */
package com.albeza.albeza_v2.f.achievement;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;

import java.util.List;

/**
 * 团队View接口
 */

public interface ThreeDataTeamView extends BaseModel {
    void showTeam(List<ThreeDataTeamInfo.DataBean> datas);
}
