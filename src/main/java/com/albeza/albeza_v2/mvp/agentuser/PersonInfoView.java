/*
 * View contract that receives one loaded page of person data.
 */
package com.albeza.albeza_v2.mvp.agentuser;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.PersonInfo;

public interface PersonInfoView extends BaseModel {
    void showPersonInfo(PersonInfo.DataBean info);
}
