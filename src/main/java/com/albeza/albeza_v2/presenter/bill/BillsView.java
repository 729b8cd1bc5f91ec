/*
 * View contract that receives the list of ShowBill entries loaded by BillsPresenter.
 */
package com.albeza.albeza_v2.presenter.bill;

import com.albeza.common.lib.mvp.base.view.BaseView;
import com.albeza.albeza_v2.bean.ShowBill;

import java.util.List;

public interface BillsView extends BaseView {

    void showBills(List<ShowBill> result);
}
