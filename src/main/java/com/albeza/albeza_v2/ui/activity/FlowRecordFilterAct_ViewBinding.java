/*
 * Attaches the title bar, date entry layout and confirm button of a FlowRecordFilterAct layout to
 * its fields by resource id, and detaches them in unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_yunsbhb.R;

public class FlowRecordFilterAct_ViewBinding implements Unbinder {
  private FlowRecordFilterAct target;

  @UiThread
  public FlowRecordFilterAct_ViewBinding(FlowRecordFilterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowRecordFilterAct_ViewBinding(FlowRecordFilterAct target, View source) {
    this.target = target;

    // Lookups are required and typed, so a missing or wrongly typed view throws here with the
    // field name; the two date inputs are not bound here and are found later by the activity.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.entry_date = Utils.findRequiredViewAsType(source, R.id.entry_date, "field 'entry_date'", LinearLayout.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowRecordFilterAct target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.entry_date = null;
    target.btn_confirm = null;
  }
}
