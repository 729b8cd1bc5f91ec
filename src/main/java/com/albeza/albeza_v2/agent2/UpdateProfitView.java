/*
 * View that receives profit update data from UpdateProfitPresenter through showProfitUpdate.
 */
package com.albeza.albeza_v2.agent2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;

public interface UpdateProfitView extends BaseModel {
    void showProfitUpdate(UpdatePofitInfo.DataBean dataBean);
}
