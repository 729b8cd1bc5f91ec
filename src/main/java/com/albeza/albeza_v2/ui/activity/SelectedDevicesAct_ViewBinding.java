/*
 * Binds the two @BindView fields of SelectedDevicesAct to views looked up by id, and sets them
 * back to null on unbind.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectedDevicesAct_ViewBinding implements Unbinder {
    private SelectedDevicesAct target;

    @UiThread
    public SelectedDevicesAct_ViewBinding(SelectedDevicesAct target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectedDevicesAct_ViewBinding(SelectedDevicesAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, with the quoted field name in the message, if the id is
        // missing or the view has the wrong type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedDevicesAct target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
    }
}
