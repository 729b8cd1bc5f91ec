/*
 * Binds the settings screen's views into the fields of a SettingActivity and releases them later.
 * The constructor resolves nine views by ID inside a source view. unbind first drops its own
 * target reference and then nulls every field, so a repeated unbind throws instead of touching a
 * cleared activity.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.albeza_v2_yunsbhb.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the search root, so the IDs must be present in the layout set as
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the ID is missing or the view is not of the stated class, and
    // the quoted string names the field in that error.
    target.hiv_update_login_pwd = Utils.findRequiredViewAsType(source, R.id.hiv_update_login_pwd, "field 'hiv_update_login_pwd'", HorizontalItemView.class);
    target.hiv_update_money_pwd = Utils.findRequiredViewAsType(source, R.id.hiv_update_money_pwd, "field 'hiv_update_money_pwd'", HorizontalItemView.class);
    target.hiv_update_phone = Utils.findRequiredViewAsType(source, R.id.hiv_update_phone, "field 'hiv_update_phone'", HorizontalItemView.class);
    target.hiv_feedback = Utils.findRequiredViewAsType(source, R.id.hiv_feedback, "field 'hiv_feedback'", HorizontalItemView.class);
    target.hiv_PrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.hiv_PrivacyAgreement, "field 'hiv_PrivacyAgreement'", HorizontalItemView.class);
    target.hiv_callphone = Utils.findRequiredViewAsType(source, R.id.hiv_callphone, "field 'hiv_callphone'", HorizontalItemView.class);
    // The divider is bound as a plain View with no type check, since only its visibility is used.
    target.line_callphone = Utils.findRequiredView(source, R.id.line_callphone, "field 'line_callphone'");
    target.hiv_about = Utils.findRequiredViewAsType(source, R.id.hiv_about, "field 'hiv_about'", HorizontalItemView.class);
    target.btn_exit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btn_exit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Reading and clearing the field before nulling the views makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hiv_update_login_pwd = null;
    target.hiv_update_money_pwd = null;
    target.hiv_update_phone = null;
    target.hiv_feedback = null;
    target.hiv_PrivacyAgreement = null;
    target.hiv_callphone = null;
    target.line_callphone = null;
    target.hiv_about = null;
    target.btn_exit = null;
  }
}
