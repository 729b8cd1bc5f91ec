/*
 * Binds the list and the refresh layout of a WithdrawRecordAct from a source view tree, by default
 * the window's decor view, and nulls both fields on unbind. A missing or mistyped id fails at bind
 * time, and a second unbind throws because the target is cleared first.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WithdrawRecordAct_ViewBinding implements Unbinder {
  private WithdrawRecordAct target;

  @UiThread
  public WithdrawRecordAct_ViewBinding(WithdrawRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordAct_ViewBinding(WithdrawRecordAct target, View source) {
    this.target = target;

    // Both views must exist in the layout, otherwise binding throws and names the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CommonLinerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
