/*
 * Looks up the fragment's refresh layout and result list in a source view and stores them in its
 * fields; unbind later sets those fields back to null. The constructor must run before unbind, and
 * unbind works only once per instance.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GetAgentQuotaListFragment_ViewBinding implements Unbinder {
    private GetAgentQuotaListFragment target;

    @UiThread
    public GetAgentQuotaListFragment_ViewBinding(GetAgentQuotaListFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetAgentQuotaListFragment target = this.target;
        // A second unbind finds target already null and throws, so the fields are cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.lv_result = null;
    }
}
