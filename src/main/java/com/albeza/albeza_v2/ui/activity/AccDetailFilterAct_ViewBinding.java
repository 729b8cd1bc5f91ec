/*
 * Binds AccDetailFilterAct's eight id-bound views into its fields and nulls them on unbind. The
 * two date edits and the radio button array are not set here; initView fills them once these
 * bindings exist.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2_yunsbhb.R;

public class AccDetailFilterAct_ViewBinding implements Unbinder {
  private AccDetailFilterAct target;

  @UiThread
  public AccDetailFilterAct_ViewBinding(AccDetailFilterAct target) {
    // The decor view is the default search root, so views anywhere in the activity's window
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccDetailFilterAct_ViewBinding(AccDetailFilterAct target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in quotes, if the id is missing or the view is
    // not of the given class.
    target.entry_date = Utils.findRequiredViewAsType(source, R.id.entry_date, "field 'entry_date'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbtn_week = Utils.findRequiredViewAsType(source, R.id.rbtn_week, "field 'rbtn_week'", RadioButton.class);
    target.rbtn_month = Utils.findRequiredViewAsType(source, R.id.rbtn_month, "field 'rbtn_month'", RadioButton.class);
    target.rbtn_three_month = Utils.findRequiredViewAsType(source, R.id.rbtn_three_month, "field 'rbtn_three_month'", RadioButton.class);
    target.rbtn_six_month = Utils.findRequiredViewAsType(source, R.id.rbtn_six_month, "field 'rbtn_six_month'", RadioButton.class);
    target.hiv_type = Utils.findRequiredViewAsType(source, R.id.hiv_type, "field 'hiv_type'", HorizontalItemView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccDetailFilterAct target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views. The same eight fields are
    // cleared that the constructor set.
    target.entry_date = null;
    target.radioGroup = null;
    target.rbtn_week = null;
    target.rbtn_month = null;
    target.rbtn_three_month = null;
    target.rbtn_six_month = null;
    target.hiv_type = null;
    target.btn_confirm = null;
  }
}
