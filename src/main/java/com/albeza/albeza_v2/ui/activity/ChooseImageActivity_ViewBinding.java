/*
 * Binds the five views of ChooseImageActivity's layout into its fields when constructed and clears
 * them again on unbind. The target reference doubles as the bound or unbound flag, so unbind works
 * only once per instance.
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

import com.albeza.albeza_v2_yunsbhb.R;

public class ChooseImageActivity_ViewBinding implements Unbinder {
    private ChooseImageActivity target;

    @UiThread
    public ChooseImageActivity_ViewBinding(ChooseImageActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseImageActivity_ViewBinding(ChooseImageActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes Butter Knife
        // throw, and the message names the field.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
        target.tv_remark_title = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'tv_remark_title'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.btn_camrea = Utils.findRequiredViewAsType(source, R.id.btn_camrea, "field 'btn_camrea'", Button.class);
        target.btn_album = Utils.findRequiredViewAsType(source, R.id.btn_album, "field 'btn_album'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseImageActivity target = this.target;
        // A second unbind call fails here because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tv_remark_title = null;
        target.tv_remark = null;
        target.btn_camrea = null;
        target.btn_album = null;
    }
}
