/*
 * Finds the ten views of the server-address test screen under a root view and stores each one in
 * the matching TestUpdateIPAct field. These are three address labels, the radio group and its
 * three buttons, the message text, the custom address input and its confirm button. unbind nulls
 * those fields and the held activity, which makes it usable once per binding.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class TestUpdateIPAct_ViewBinding implements Unbinder {
  private TestUpdateIPAct target;

  @UiThread
  public TestUpdateIPAct_ViewBinding(TestUpdateIPAct target) {
    // Searches from the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestUpdateIPAct_ViewBinding(TestUpdateIPAct target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the quoted field name appears in the
    // message.
    target.tv_test_url = Utils.findRequiredViewAsType(source, R.id.tv_test_url, "field 'tv_test_url'", TextView.class);
    target.tv_quasiproduction_url = Utils.findRequiredViewAsType(source, R.id.tv_quasiproduction_url, "field 'tv_quasiproduction_url'", TextView.class);
    target.te_official_url = Utils.findRequiredViewAsType(source, R.id.te_official_url, "field 'te_official_url'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.rb_test = Utils.findRequiredViewAsType(source, R.id.rb_test, "field 'rb_test'", RadioButton.class);
    target.rb_quasiproduction = Utils.findRequiredViewAsType(source, R.id.rb_quasiproduction, "field 'rb_quasiproduction'", RadioButton.class);
    target.rb_official = Utils.findRequiredViewAsType(source, R.id.rb_official, "field 'rb_official'", RadioButton.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.et_custom_address = Utils.findRequiredViewAsType(source, R.id.et_custom_address, "field 'et_custom_address'", EditText.class);
    target.btn_custom_confirm = Utils.findRequiredViewAsType(source, R.id.btn_custom_confirm, "field 'btn_custom_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestUpdateIPAct target = this.target;
    // A null target means unbind already ran. The exception turns a double unbind into a visible
    // error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_test_url = null;
    target.tv_quasiproduction_url = null;
    target.te_official_url = null;
    target.radiogroup = null;
    target.rb_test = null;
    target.rb_quasiproduction = null;
    target.rb_official = null;
    target.msg = null;
    target.et_custom_address = null;
    target.btn_custom_confirm = null;
  }
}
