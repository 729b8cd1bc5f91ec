/*
 * Connects the four @BindView fields of ActCodeLowerActivity to their views under a root view, and
 * clears them on unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2_yunsbhb.R;

public class ActCodeLowerActivity_ViewBinding implements Unbinder {
    private ActCodeLowerActivity target;

    @UiThread
    public ActCodeLowerActivity_ViewBinding(ActCodeLowerActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActCodeLowerActivity_ViewBinding(ActCodeLowerActivity target, View source) {
        this.target = target;

        // Each lookup casts to the declared type; the quoted text names the field when a view is
        // missing.
        target.lrt_selected_num = Utils.findRequiredViewAsType(source, R.id.lrt_selected_num, "field 'lrt_selected_num'", LeftRightText.class);
        target.lrt_can_lower = Utils.findRequiredViewAsType(source, R.id.lrt_can_lower, "field 'lrt_can_lower'", LeftRightText.class);
        target.hiv_receiver = Utils.findRequiredViewAsType(source, R.id.hiv_receiver, "field 'hiv_receiver'", HorizontalItemView.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActCodeLowerActivity target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lrt_selected_num = null;
        target.lrt_can_lower = null;
        target.hiv_receiver = null;
        target.btn_confirm = null;
    }
}
