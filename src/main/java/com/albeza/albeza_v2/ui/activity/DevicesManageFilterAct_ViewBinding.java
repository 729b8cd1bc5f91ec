/*
 * Binds eight views of the DevicesManageFilterAct screen to its fields by resource id and clears
 * them again. The one-argument constructor searches under the activity window's decor view. The
 * two-argument constructor does the same lookups under any root view passed in. unbind nulls every
 * field and may run only once per instance.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class DevicesManageFilterAct_ViewBinding implements Unbinder {
  private DevicesManageFilterAct target;

  @UiThread
  public DevicesManageFilterAct_ViewBinding(DevicesManageFilterAct target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this constructor runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicesManageFilterAct_ViewBinding(DevicesManageFilterAct target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another class, so
    // the layout and the field types must agree.
    target.let_sn_min = Utils.findRequiredViewAsType(source, R.id.let_sn_min, "field 'let_sn_min'", LabelEditText.class);
    target.let_sn_max = Utils.findRequiredViewAsType(source, R.id.let_sn_max, "field 'let_sn_max'", LabelEditText.class);
    target.let_terminalId = Utils.findRequiredViewAsType(source, R.id.let_terminalId, "field 'let_terminalId'", LabelEditText.class);
    target.let_merName = Utils.findRequiredViewAsType(source, R.id.let_merName, "field 'let_merName'", LabelEditText.class);
    target.hiv_device_state = Utils.findRequiredViewAsType(source, R.id.hiv_device_state, "field 'hiv_device_state'", HorizontalItemView.class);
    target.hiv_hlf_subtypes = Utils.findRequiredViewAsType(source, R.id.hiv_hlf_subtypes, "field 'hiv_hlf_subtypes'", HorizontalItemView.class);
    target.hiv_agentName = Utils.findRequiredViewAsType(source, R.id.hiv_agentName, "field 'hiv_agentName'", HorizontalItemView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesManageFilterAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail at the check above
    // instead of doing nothing.
    this.target = null;

    target.let_sn_min = null;
    target.let_sn_max = null;
    target.let_terminalId = null;
    target.let_merName = null;
    target.hiv_device_state = null;
    target.hiv_hlf_subtypes = null;
    target.hiv_agentName = null;
    target.btn_confirm = null;
  }
}
