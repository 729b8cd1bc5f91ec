/*
 * Adds one display that takes the whole record page DataBean from the query.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.WithdrawRecordInfo;

public interface WithdrawRecordView extends BaseModel {
    void showRecords(WithdrawRecordInfo.DataBean result);
}
