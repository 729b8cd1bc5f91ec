/*
 * Binds the entry activity's views: the constructor looks up four views under the given root,
 * stores them in the activity's fields and puts a click listener on the entry button that calls
 * onClickBtnEntry. unbind reverses this, clearing the fields and detaching the listener; it can
 * run only once, because a second call finds no target and throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ReceivingmerchantEntryAct_ViewBinding implements Unbinder {
  private ReceivingmerchantEntryAct target;

  private View viewBtnEntry;

  @UiThread
  public ReceivingmerchantEntryAct_ViewBinding(ReceivingmerchantEntryAct target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingmerchantEntryAct_ViewBinding(final ReceivingmerchantEntryAct target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lv_receivingmerchantentry = Utils.findRequiredViewAsType(source, R.id.lv_receivingmerchantentry, "field 'lv_receivingmerchantentry'", ListView.class);
    target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
    // The button view is kept in viewBtnEntry so unbind can still remove its listener after the
    // activity field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_entry, "field 'btn_entry' and method 'onClickBtnEntry'");
    target.btn_entry = Utils.castView(view, R.id.btn_entry, "field 'btn_entry'", Button.class);
    viewBtnEntry = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // calls onClickBtnEntry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnEntry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingmerchantEntryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lv_receivingmerchantentry = null;
    target.go_up = null;
    target.btn_entry = null;

    viewBtnEntry.setOnClickListener(null);
    viewBtnEntry = null;
  }
}
