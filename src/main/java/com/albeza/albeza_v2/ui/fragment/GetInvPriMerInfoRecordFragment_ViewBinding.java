/*
 * Looks up the fragment's recycler view and refresh layout in a source view and writes them into
 * its fields, then clears both fields again on unbind. The binding holds the fragment until
 * unbind, which may be called only once.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GetInvPriMerInfoRecordFragment_ViewBinding implements Unbinder {
    private GetInvPriMerInfoRecordFragment target;

    @UiThread
    public GetInvPriMerInfoRecordFragment_ViewBinding(GetInvPriMerInfoRecordFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", CommonLinerRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetInvPriMerInfoRecordFragment target = this.target;
        // Target is nulled before the fields, so any later unbind call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
