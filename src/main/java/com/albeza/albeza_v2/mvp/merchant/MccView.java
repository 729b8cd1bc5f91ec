/*
 * View contract that receives the list of MCC entries.
 */
package com.albeza.albeza_v2.mvp.merchant;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AcqMerMccInfo;

import java.util.List;

public interface MccView extends BaseModel {
    void showMccList(List<AcqMerMccInfo.DataBean> list);
}
