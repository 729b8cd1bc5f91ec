package com.albeza.albeza_v2.contract.actcode;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.ActCodeListInfo;

/**
 * View contract for the activation code list: results with their code and total, and a hook for
 * loads that fail.
 */
public interface ActCodeListView extends BaseModel {

    /**
     * 显示激活码
     */
    void showActCodes(String code, ActCodeListInfo.DataBean data, int pages);

    void onLoadFailed();
}
