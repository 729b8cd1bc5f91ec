/*
 * Binds the fragment's six annotated view fields to views looked up by id in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransDetailFragment_ViewBinding implements Unbinder {
    private TransDetailFragment target;

    @UiThread
    public TransDetailFragment_ViewBinding(TransDetailFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into that exception message.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_totalAmount = Utils.findRequiredViewAsType(source, R.id.ll_totalAmount, "field 'll_totalAmount'", LinearLayout.class);
        target.tv_totalAmount= Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tv_totalAmount'", TextView.class);
        target.tv_filter_tip = Utils.findRequiredViewAsType(source, R.id.tv_filter_tip, "field 'tv_filter_tip'", TextView.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransDetailFragment target = this.target;
        // target is nulled on the first unbind, so a second unbind fails here instead of quietly
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.listView = null;
        target.refreshLayout = null;
        target.ll_totalAmount = null;
        target.tv_totalAmount = null;
        target.tv_filter_tip = null;
        target.tv_reset = null;
    }
}
