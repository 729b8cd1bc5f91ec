/*
 * Binds the password-change screen's views onto an UpdateMoneyPwdAct and releases them again. The
 * two-argument constructor looks up each layout id under a root view, casts it to the declared
 * type and stores it in a package-visible field of the activity. unbind nulls those same fields
 * and drops the held activity. Every lookup is required, so the binding must be built after the
 * activity's content view contains all these ids. unbind can run only once.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class UpdateMoneyPwdAct_ViewBinding implements Unbinder {
  private UpdateMoneyPwdAct target;

  @UiThread
  public UpdateMoneyPwdAct_ViewBinding(UpdateMoneyPwdAct target) {
    // The window's decor view is the search root, so an id anywhere in the activity's window is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMoneyPwdAct_ViewBinding(UpdateMoneyPwdAct target, View source) {
    this.target = target;

    target.ll_oldPwd = Utils.findRequiredViewAsType(source, R.id.ll_oldPwd, "field 'll_oldPwd'", LinearLayout.class);
    target.let_oldPwd = Utils.findRequiredViewAsType(source, R.id.let_oldPwd, "field 'let_oldPwd'", LabelEditText.class);
    target.let_newPwd = Utils.findRequiredViewAsType(source, R.id.let_newPwd, "field 'let_newPwd'", LabelEditText.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    target.btn_captcha = Utils.findRequiredViewAsType(source, R.id.btn_captcha, "field 'btn_captcha'", Button.class);
    target.let_safe_phone = Utils.findRequiredViewAsType(source, R.id.let_safe_phone, "field 'let_safe_phone'", LabelEditText.class);
    // layout_safe_phone is bound as a plain View with no cast, unlike the other fields.
    target.layout_safe_phone = Utils.findRequiredView(source, R.id.layout_safe_phone, "field 'layout_safe_phone'");
    target.tv_forgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forgetPwd, "field 'tv_forgetPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMoneyPwdAct target = this.target;
    // A second unbind finds the reference already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding counts as spent even if a later
    // step fails.
    this.target = null;

    target.ll_oldPwd = null;
    target.let_oldPwd = null;
    target.let_newPwd = null;
    target.btn_save = null;
    target.et_sms_code = null;
    target.btn_captcha = null;
    target.let_safe_phone = null;
    target.layout_safe_phone = null;
    target.tv_forgetPwd = null;
  }
}
