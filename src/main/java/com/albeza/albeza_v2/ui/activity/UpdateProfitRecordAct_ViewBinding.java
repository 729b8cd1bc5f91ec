/*
 * Binds refreshLayout and lv_result from the activity window's view tree onto an
 * UpdateProfitRecordAct, and clears both fields again on unbind. Both views are required lookups.
 * unbind may be called only once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class UpdateProfitRecordAct_ViewBinding implements Unbinder {
  private UpdateProfitRecordAct target;

  @UiThread
  public UpdateProfitRecordAct_ViewBinding(UpdateProfitRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateProfitRecordAct_ViewBinding(UpdateProfitRecordAct target, View source) {
    this.target = target;

    // RefreshLayout is an interface, so the view found under this id must implement it or the cast
    // check fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProfitRecordAct target = this.target;
    // A repeated unbind throws because the reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lv_result = null;
  }
}
