/*
 * Binds the safe-phone screen's views into the fields of a SetSafePhoneAct and releases them
 * later. The constructor looks up six views by ID inside a source view and assigns each to its
 * field. unbind drops the target reference before nulling the fields, so a second call finds no
 * target and throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class SetSafePhoneAct_ViewBinding implements Unbinder {
  private SetSafePhoneAct target;

  @UiThread
  public SetSafePhoneAct_ViewBinding(SetSafePhoneAct target) {
    // The window's decor view is the search root, so every ID below must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSafePhoneAct_ViewBinding(SetSafePhoneAct target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class, and the
    // quoted string names the field in that error.
    target.let_safe_phone = Utils.findRequiredViewAsType(source, R.id.let_safe_phone, "field 'let_safe_phone'", LabelEditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    target.btn_captcha = Utils.findRequiredViewAsType(source, R.id.btn_captcha, "field 'btn_captcha'", Button.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.iv_del_all = Utils.findRequiredViewAsType(source, R.id.iv_del_all, "field 'iv_del_all'", ImageView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSafePhoneAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.let_safe_phone = null;
    target.et_sms_code = null;
    target.btn_captcha = null;
    target.btn_next = null;
    target.iv_del_all = null;
    target.tv_tip = null;
  }
}
