/*
 * View contract that receives one TerminalApplyRecordInfo.DataBean of apply records loaded by
 * TerminalApplyPresenter.
 */
package com.albeza.albeza_v2.presenter.terminal2;

import com.albeza.common.lib.mvp.base.view.BaseView;
import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;

public interface TerminalApplyView extends BaseView {

    void showApplyRecord(TerminalApplyRecordInfo.DataBean result);
}
