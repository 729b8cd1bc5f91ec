/*
 * Binds the eight BasicInfoActivity view fields to their views by id and clears them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument form
 * searches any given root. Each lookup uses findRequiredViewAsType, which throws with the quoted
 * field name if the id is missing or the view has another type. unbind nulls every bound field and
 * may run only once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  private BasicInfoActivity target;

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // The decor view is the root of the whole window, so ids from the activity's content layout
    // are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target, View source) {
    this.target = target;

    // Only these eight fields are set here; the presenter field is filled through its own
    // annotation.
    target.let_lawyer = Utils.findRequiredViewAsType(source, R.id.let_lawyer, "field 'let_lawyer'", LabelEditText.class);
    target.let_idCardNo = Utils.findRequiredViewAsType(source, R.id.let_idCardNo, "field 'let_idCardNo'", LabelEditText.class);
    target.sv_basic_data = Utils.findRequiredViewAsType(source, R.id.sv_basic_data, "field 'sv_basic_data'", ScrollView.class);
    target.tv_basic_add_sno = Utils.findRequiredViewAsType(source, R.id.tv_basic_add_sno, "field 'tv_basic_add_sno'", TextView.class);
    target.rl_device = Utils.findRequiredViewAsType(source, R.id.rl_device, "field 'rl_device'", RelativeLayout.class);
    target.ll_basic_data_addSn = Utils.findRequiredViewAsType(source, R.id.ll_basic_data_addSn, "field 'll_basic_data_addSn'", LinearLayout.class);
    target.let_sno = Utils.findRequiredViewAsType(source, R.id.let_sno, "field 'let_sno'", LabelEditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.let_lawyer = null;
    target.let_idCardNo = null;
    target.sv_basic_data = null;
    target.tv_basic_add_sno = null;
    target.rl_device = null;
    target.ll_basic_data_addSn = null;
    target.let_sno = null;
    target.btn_next = null;
  }
}
