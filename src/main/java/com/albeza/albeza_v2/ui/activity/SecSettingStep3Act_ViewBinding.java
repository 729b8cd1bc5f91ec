/*
 * Binds the step marker, the password field and the save button of SecSettingStep3Act from the
 * root view by id, and clears them all in unbind. A missing view or a wrong type stops binding
 * with an error.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class SecSettingStep3Act_ViewBinding implements Unbinder {
    private SecSettingStep3Act target;

    @UiThread
    public SecSettingStep3Act_ViewBinding(SecSettingStep3Act target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecSettingStep3Act_ViewBinding(SecSettingStep3Act target, View source) {
        this.target = target;

        // Each lookup checks both that the id exists and that the view has the expected type.
        target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
        target.iv_step2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'iv_step2'", ImageView.class);
        target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
        target.let_safe_pwd = Utils.findRequiredViewAsType(source, R.id.let_safe_pwd, "field 'let_safe_pwd'", LabelEditText.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Bindings can be released only once; a repeat call throws.
        SecSettingStep3Act target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the guard above sees that the first call
        // happened.
        this.target = null;

        target.iv_dot = null;
        target.iv_step2 = null;
        target.tv_step2 = null;
        target.let_safe_pwd = null;
        target.btn_save = null;
    }
}
