/*
 * Receives either the agreement list or a plain message string, and the presenter uses the message
 * for failures.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.AgreementSignListRsBean;

import java.util.List;

public interface AgreementView extends BaseModel {
    void showMessage(String msg);

    void showAgreements(List<AgreementSignListRsBean.DataBean> result);
}
