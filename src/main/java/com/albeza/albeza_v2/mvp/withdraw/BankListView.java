/*
 * clearBankList empties the shown list on failure, and showBankList takes the inner bank info
 * entries rather than the whole DataBean.
 */
package com.albeza.albeza_v2.mvp.withdraw;

import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.albeza_v2.bean.BankListInfo;

import java.util.List;

public interface BankListView extends BaseModel {
    void clearBankList();

    void showBankList(List<BankListInfo.DataBean.BankInfoListBean> result);
}
