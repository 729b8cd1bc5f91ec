package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Looks up the activity's six annotated views in a root view and assigns them to its fields; the
 * one-argument constructor uses the window's decor view as that root. unbind sets the same fields
 * back to null.
 */
public class MerchantManagerAct_ViewBinding implements Unbinder {
    private MerchantManagerAct target;

    @UiThread
    public MerchantManagerAct_ViewBinding(MerchantManagerAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantManagerAct_ViewBinding(MerchantManagerAct target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here, and the
        // quoted field name appears in the message.
        target.lv_merchantRecord = Utils.findRequiredViewAsType(source, R.id.lv_merchantRecord, "field 'lv_merchantRecord'", CommonLinerRecyclerView.class);
        target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.tv_tagtotal = Utils.findRequiredViewAsType(source, R.id.tv_tagtotal, "field 'tv_tagtotal'", TextView.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        target.dropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'dropDownView'", DropDownView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantManagerAct target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_merchantRecord = null;
        target.go_up = null;
        target.refreshLayout = null;
        target.tv_tagtotal = null;
        target.tv_reset = null;
        target.dropDownView = null;
    }
}
