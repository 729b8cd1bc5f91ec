/*
 * Connects the views of the login-password screen to its annotated fields and later clears them.
 * The one-argument constructor searches the activity's decor view, and the two-argument one
 * searches any given root. Each id is looked up as a required view of the stated type. unbind can
 * succeed only once: it drops its own target reference first, so a second call throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class UpdateLoginPwdAct_ViewBinding implements Unbinder {
  private UpdateLoginPwdAct target;

  @UiThread
  public UpdateLoginPwdAct_ViewBinding(UpdateLoginPwdAct target) {
    // The decor view is the window's root, so every id in the activity's layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLoginPwdAct_ViewBinding(UpdateLoginPwdAct target, View source) {
    this.target = target;

    target.et_old_pwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", EditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'et_pwd_confirm'", EditText.class);
    target.cb_show_old_pwd = Utils.findRequiredViewAsType(source, R.id.cb_show_old_pwd, "field 'cb_show_old_pwd'", CheckBox.class);
    target.cb_show_new_pwd = Utils.findRequiredViewAsType(source, R.id.cb_show_new_pwd, "field 'cb_show_new_pwd'", CheckBox.class);
    target.cb_show_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd_confirm, "field 'cb_show_pwd_confirm'", CheckBox.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.layout_old_pwd = Utils.findRequiredViewAsType(source, R.id.layout_old_pwd, "field 'layout_old_pwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateLoginPwdAct target = this.target;
    // Guards against unbinding twice; after the first call the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views while the activity object may still be referenced
    // elsewhere.
    target.et_old_pwd = null;
    target.et_new_pwd = null;
    target.et_pwd_confirm = null;
    target.cb_show_old_pwd = null;
    target.cb_show_new_pwd = null;
    target.cb_show_pwd_confirm = null;
    target.btn_confirm = null;
    target.layout_old_pwd = null;
  }
}
