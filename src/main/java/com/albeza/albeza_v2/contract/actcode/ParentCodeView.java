/*
 * View contract that shows the parent activation code bean loaded by its presenter.
 */
package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ParentCodeInfo;

/**
 * 获取上级激活码信息
 */
public interface ParentCodeView extends BaseModel {

    void showParentCode(ParentCodeInfo.DataBean bean);
}
