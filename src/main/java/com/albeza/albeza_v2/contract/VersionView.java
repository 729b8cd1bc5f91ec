/*
 * View contract for version checks: showVersion receives a successful reply, and
 * onVersionCheckFailed follows a failed one.
 */
package com.albeza.albeza_v2.contract;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.CheckVersionInfo;

public interface VersionView extends BaseModel {

    void showVersion(CheckVersionInfo versionInfo);

    void onVersionCheckFailed();

}
