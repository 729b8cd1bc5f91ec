/*
 * View contract for the app list: the BaseModel callbacks plus one method that receives the loaded
 * AppInfo entries.
 */
package com.albeza.albeza_v2.contract;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AppInfo;

import java.util.List;

public interface AppListView extends BaseModel {
    void showAppList(List<AppInfo> appInfoList);
}
