/*
 * Binds ServiceQuotaAct's list and complete button to views looked up by id, and sets them back to
 * null on unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;

public class ServiceQuotaAct_ViewBinding implements Unbinder {
    private ServiceQuotaAct target;

    @UiThread
    public ServiceQuotaAct_ViewBinding(ServiceQuotaAct target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceQuotaAct_ViewBinding(ServiceQuotaAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the view is absent or of
        // another type.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CommonLinerRecyclerView.class);
        target.btn_complete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btn_complete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceQuotaAct target = this.target;
        // target is set to null after the first unbind, so a second call fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.btn_complete = null;
    }
}
