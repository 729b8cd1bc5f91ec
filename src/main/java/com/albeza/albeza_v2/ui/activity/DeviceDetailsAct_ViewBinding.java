/*
 * Finds each of the twelve views that DeviceDetailsAct marks with @BindView under a source view,
 * checks its type and stores it in the matching field, then nulls all twelve fields on unbind. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set when it runs, or the lookups fail.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2_yunsbhb.R;

public class DeviceDetailsAct_ViewBinding implements Unbinder {
  private DeviceDetailsAct target;

  @UiThread
  public DeviceDetailsAct_ViewBinding(DeviceDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailsAct_ViewBinding(DeviceDetailsAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name labels that error. One failure stops binding, so later fields stay
    // unset.
    target.lrt_device_sn = Utils.findRequiredViewAsType(source, R.id.lrt_device_sn, "field 'lrt_device_sn'", LeftRightText.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.lrt_psam = Utils.findRequiredViewAsType(source, R.id.lrt_psam, "field 'lrt_psam'", LeftRightText.class);
    target.lrt_terminal = Utils.findRequiredViewAsType(source, R.id.lrt_terminal, "field 'lrt_terminal'", LeftRightText.class);
    target.lrt_device_state = Utils.findRequiredViewAsType(source, R.id.lrt_device_state, "field 'lrt_device_state'", LeftRightText.class);
    target.lrt_device_model = Utils.findRequiredViewAsType(source, R.id.lrt_device_model, "field 'lrt_device_model'", LeftRightText.class);
    target.lrt_start_time = Utils.findRequiredViewAsType(source, R.id.lrt_start_time, "field 'lrt_start_time'", LeftRightText.class);
    target.lrt_put_time = Utils.findRequiredViewAsType(source, R.id.lrt_put_time, "field 'lrt_put_time'", LeftRightText.class);
    target.lrt_agent_no = Utils.findRequiredViewAsType(source, R.id.lrt_agent_no, "field 'lrt_agent_no'", LeftRightText.class);
    target.lrt_agent_name = Utils.findRequiredViewAsType(source, R.id.lrt_agent_name, "field 'lrt_agent_name'", LeftRightText.class);
    target.lrt_merchant_number = Utils.findRequiredViewAsType(source, R.id.lrt_merchant_number, "field 'lrt_merchant_number'", LeftRightText.class);
    target.lrt_merchant_name = Utils.findRequiredViewAsType(source, R.id.lrt_merchant_name, "field 'lrt_merchant_name'", LeftRightText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailsAct target = this.target;
    // Clearing target first makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that reads them later, such as
    // the copy listener, would hit null.
    target.lrt_device_sn = null;
    target.tv_copy = null;
    target.lrt_psam = null;
    target.lrt_terminal = null;
    target.lrt_device_state = null;
    target.lrt_device_model = null;
    target.lrt_start_time = null;
    target.lrt_put_time = null;
    target.lrt_agent_no = null;
    target.lrt_agent_name = null;
    target.lrt_merchant_number = null;
    target.lrt_merchant_name = null;
  }
}
