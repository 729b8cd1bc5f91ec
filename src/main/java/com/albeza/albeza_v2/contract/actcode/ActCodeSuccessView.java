package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.view.BaseModel;

/**
 * 激活码提交成功的数量
 */
public interface ActCodeSuccessView extends BaseModel {

    /**
     * 显示提交成功的数量
     */
    void showSuccessCount(int count);
}
