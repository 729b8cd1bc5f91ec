/*
 * Fills MerInfoListAct's four @BindView fields by looking up their ids in a source view, and nulls
 * those fields again on unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MerInfoListAct_ViewBinding implements Unbinder {
    private MerInfoListAct target;


    @UiThread
    public MerInfoListAct_ViewBinding(MerInfoListAct target) {
        // With no source view given, lookups run in the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerInfoListAct_ViewBinding(MerInfoListAct target, View source) {
        this.target = target;
        // Each lookup is required, so a missing id or a view of the wrong type throws instead of
        // leaving the field null.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CommonLinerRecyclerView.class);
        target.btn_insert_merchant = Utils.findRequiredViewAsType(source, R.id.btn_insert_merchant, "field 'btn_insert_merchant'", Button.class);
        target.go_up = Utils.findRequiredViewAsType(source, R.id.go_up, "field 'go_up'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerInfoListAct target = this.target;
        if (target == null) {
            // Unbinding works only once; a second call finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.listview = null;
        target.btn_insert_merchant = null;
        target.go_up = null;

    }
}
