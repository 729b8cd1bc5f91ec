/*
 * Binds CommonSelectViewActivity's layout_content container when constructed and clears it on
 * unbind; nulling target marks the binding as released.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class CommonSelectViewActivity_ViewBinding implements Unbinder {
    private CommonSelectViewActivity target;

    @UiThread
    public CommonSelectViewActivity_ViewBinding(CommonSelectViewActivity target) {
        // Searches from the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonSelectViewActivity_ViewBinding(CommonSelectViewActivity target, View source) {
        this.target = target;

        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonSelectViewActivity target = this.target;
        // A repeated unbind throws here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_content = null;
    }
}
