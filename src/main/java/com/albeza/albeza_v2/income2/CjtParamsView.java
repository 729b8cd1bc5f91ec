/*
 * View that receives the CJTParams data bean once the parameter request succeeds.
 */
package com.albeza.albeza_v2.income2;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.CJTParams;

public interface CjtParamsView extends BaseModel {
    void showCjtParams(CJTParams.DataBean dataBean);
}
