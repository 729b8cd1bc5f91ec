/*
 * View for the happy-back search: one method receives the result list and the other receives the
 * failure text.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.HappyBackInfo;

import java.util.List;

public interface HappyBackView extends BaseModel {
    void showLoadError(String error);
    void showHappyBackList(List<HappyBackInfo> happyBackInfoList);
}
