/*
 * Binds ServiceRateAct's ListView and next button to views looked up by id, and sets them back to
 * null on unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class ServiceRateAct_ViewBinding implements Unbinder {
    private ServiceRateAct target;

    @UiThread
    public ServiceRateAct_ViewBinding(ServiceRateAct target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceRateAct_ViewBinding(ServiceRateAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the view is missing or has
        // the wrong type.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceRateAct target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.btn_next = null;
    }
}
