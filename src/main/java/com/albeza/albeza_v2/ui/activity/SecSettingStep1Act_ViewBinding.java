/*
 * Looks up each view by id in the given root and stores it in the matching field of
 * SecSettingStep1Act, then clears those fields in unbind. A missing view or a wrong type makes
 * binding fail at once rather than leave a null field.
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

public class SecSettingStep1Act_ViewBinding implements Unbinder {
    private SecSettingStep1Act target;

    @UiThread
    public SecSettingStep1Act_ViewBinding(SecSettingStep1Act target) {
        // With no root given, it searches the activity window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecSettingStep1Act_ViewBinding(SecSettingStep1Act target, View source) {
        this.target = target;

        // The string names the field in the error raised when a view is missing or has the wrong
        // type.
        target.let_safe_phone = Utils.findRequiredViewAsType(source, R.id.let_safe_phone, "field 'let_safe_phone'", LabelEditText.class);
        target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
        target.btn_captcha = Utils.findRequiredViewAsType(source, R.id.btn_captcha, "field 'btn_captcha'", Button.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        target.iv_del_all = Utils.findRequiredViewAsType(source, R.id.iv_del_all, "field 'iv_del_all'", ImageView.class);
        target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
        target.tv_step1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_step1'", TextView.class);
        target.iv_step2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'iv_step2'", ImageView.class);
        target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecSettingStep1Act target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of running
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The view fields are cleared so the activity no longer holds the views.
        target.let_safe_phone = null;
        target.et_sms_code = null;
        target.btn_captcha = null;
        target.btn_next = null;
        target.iv_del_all = null;
        target.iv_dot = null;
        target.tv_step1 = null;
        target.iv_step2 = null;
        target.tv_step2 = null;
    }
}
