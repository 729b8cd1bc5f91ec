/*
 * Binds the one button of SecSettingStep2Act from the root view by id and clears it in unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class SecSettingStep2Act_ViewBinding implements Unbinder {
    private SecSettingStep2Act target;

    @UiThread
    public SecSettingStep2Act_ViewBinding(SecSettingStep2Act target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecSettingStep2Act_ViewBinding(SecSettingStep2Act target, View source) {
        this.target = target;

        // Fails at once if the layout lacks btn_next or it is not a Button.
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecSettingStep2Act target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btn_next = null;
    }
}
