/*
 * Connects MyFragment's view fields and its click handler to the views of the inflated layout, and
 * undoes this on unbind. Each required view is found by id and cast to the field's type, and a
 * failure names the field in its message. Six clickable views are kept in their own fields and
 * routed to onViewClick through debouncing listeners, so that unbind can detach them again.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_yunsbhb.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * These references are kept only so unbind can remove each click listener.
   */
  private View btnProfitTxClick;
  private View btnSubsidyTxClick;
  private View tvAgentNoClick;
  private View hivSettleCardClick;
  private View btnAdjustTxClick;
  private View llIncomeDetailsClick;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.tv_profit_account = Utils.findRequiredViewAsType(source, R.id.tv_profit_account, "field 'tv_profit_account'", TextView.class);
    target.tv_activity_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_activity_subsidy, "field 'tv_activity_subsidy'", TextView.class);
    // One lookup serves both the field and the click listener, and the message names both uses
    // because either one needs the view.
    view = Utils.findRequiredView(source, R.id.btn_profit_tx, "field 'btn_profitTx' and method 'onViewClick'");
    target.btn_profitTx = Utils.castView(view, R.id.btn_profit_tx, "field 'btn_profitTx'", TextView.class);
    btnProfitTxClick = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first one, so a double tap does not run the withdraw check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each clickable view passes itself, and onViewClick switches on its id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subsidy_tx, "field 'btn_subsidy_tx' and method 'onViewClick'");
    target.btn_subsidy_tx = Utils.castView(view, R.id.btn_subsidy_tx, "field 'btn_subsidy_tx'", Button.class);
    btnSubsidyTxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_my_merName = Utils.findRequiredViewAsType(source, R.id.tv_my_merName, "field 'tv_my_merName'", TextView.class);
    target.tv_my_phone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tv_my_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agentNo, "field 'tv_agentNo' and method 'onViewClick'");
    target.tv_agentNo = Utils.castView(view, R.id.tv_agentNo, "field 'tv_agentNo'", TextView.class);
    tvAgentNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ll_account = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hiv_mySettleCard, "field 'hiv_mySettleCard' and method 'onViewClick'");
    target.hiv_mySettleCard = Utils.castView(view, R.id.hiv_mySettleCard, "field 'hiv_mySettleCard'", HorizontalItemView.class);
    hivSettleCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvActivityAdjustLabel = Utils.findRequiredViewAsType(source, R.id.tv_activity_adjust_label, "field 'tvActivityAdjustLabel'", TextView.class);
    target.tvActivityAdjust = Utils.findRequiredViewAsType(source, R.id.tv_activity_adjust, "field 'tvActivityAdjust'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_adjust_tx, "field 'btnAdjustTx' and method 'onViewClick'");
    target.btnAdjustTx = Utils.castView(view, R.id.btn_adjust_tx, "field 'btnAdjustTx'", Button.class);
    btnAdjustTxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ctlAdjustContainer = Utils.findRequiredViewAsType(source, R.id.ctl_adjust_container, "field 'ctlAdjustContainer'", ConstraintLayout.class);
    // Income details has a click handler but no field, so llIncomeDetailsClick is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_income_details, "method 'onViewClick'");
    llIncomeDetailsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws, so the owner must call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment holds no views after its view is destroyed.
    target.titleBar = null;
    target.tv_profit_account = null;
    target.tv_activity_subsidy = null;
    target.btn_profitTx = null;
    target.btn_subsidy_tx = null;
    target.tv_role = null;
    target.tv_my_merName = null;
    target.tv_my_phone = null;
    target.tv_agentNo = null;
    target.ll_account = null;
    target.hiv_mySettleCard = null;
    target.tvActivityAdjustLabel = null;
    target.tvActivityAdjust = null;
    target.btnAdjustTx = null;
    target.ctlAdjustContainer = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the fragment.
    btnProfitTxClick.setOnClickListener(null);
    btnProfitTxClick = null;
    btnSubsidyTxClick.setOnClickListener(null);
    btnSubsidyTxClick = null;
    tvAgentNoClick.setOnClickListener(null);
    tvAgentNoClick = null;
    hivSettleCardClick.setOnClickListener(null);
    hivSettleCardClick = null;
    btnAdjustTxClick.setOnClickListener(null);
    btnAdjustTxClick = null;
    llIncomeDetailsClick.setOnClickListener(null);
    llIncomeDetailsClick = null;
  }
}
