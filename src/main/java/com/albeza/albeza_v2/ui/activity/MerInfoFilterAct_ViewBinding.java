/*
 * Connects the filter activity's view fields to the views of its layout and later releases them.
 * The constructor looks up each id in the given root view and stores it in the matching field.
 * unbind nulls the same fields and refuses a second call.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class MerInfoFilterAct_ViewBinding implements Unbinder {
  private MerInfoFilterAct target;

  @UiThread
  public MerInfoFilterAct_ViewBinding(MerInfoFilterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerInfoFilterAct_ViewBinding(MerInfoFilterAct target, View source) {
    this.target = target;

    target.hiv_state = Utils.findRequiredViewAsType(source, R.id.hiv_state, "field 'hiv_state'", HorizontalItemView.class);
    target.let_merName = Utils.findRequiredViewAsType(source, R.id.let_merName, "field 'let_merName'", LabelEditText.class);
    target.let_mobilephone = Utils.findRequiredViewAsType(source, R.id.let_mobilephone, "field 'let_mobilephone'", LabelEditText.class);
    target.hiv_bp = Utils.findRequiredViewAsType(source, R.id.hiv_bp, "field 'hiv_bp'", HorizontalItemView.class);
    // The date inputs are bound from the ids input_1 and input_2, which onClick also uses as its
    // case labels.
    target.et_startTime = Utils.findRequiredViewAsType(source, R.id.input_1, "field 'et_startTime'", EditText.class);
    target.et_endTime = Utils.findRequiredViewAsType(source, R.id.input_2, "field 'et_endTime'", EditText.class);
    target.hiv_pos_type = Utils.findRequiredViewAsType(source, R.id.hiv_pos_type, "field 'hiv_pos_type'", HorizontalItemView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.hiv_agentName = Utils.findRequiredViewAsType(source, R.id.hiv_agentName, "field 'hiv_agentName'", HorizontalItemView.class);
    target.hiv_includeSon = Utils.findRequiredViewAsType(source, R.id.hiv_includeSon, "field 'hiv_includeSon'", HorizontalItemView.class);
    target.hiv_teamId = Utils.findRequiredViewAsType(source, R.id.hiv_teamId, "field 'hiv_teamId'", HorizontalItemView.class);
    target.hiv_subteamId = Utils.findRequiredViewAsType(source, R.id.hiv_subteamId, "field 'hiv_subteamId'", HorizontalItemView.class);
    target.hiv_recommended_source = Utils.findRequiredViewAsType(source, R.id.hiv_recommended_source, "field 'hiv_recommended_source'", HorizontalItemView.class);
    target.let_sno = Utils.findRequiredViewAsType(source, R.id.let_sno, "field 'let_sno'", LabelEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerInfoFilterAct target = this.target;
    // The target is cleared first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hiv_state = null;
    target.let_merName = null;
    target.let_mobilephone = null;
    target.hiv_bp = null;
    target.et_startTime = null;
    target.et_endTime = null;
    target.hiv_pos_type = null;
    target.btn_confirm = null;
    target.hiv_agentName = null;
    target.hiv_includeSon = null;
    target.hiv_teamId = null;
    target.hiv_subteamId = null;
    target.hiv_recommended_source = null;
    target.let_sno = null;
  }
}
