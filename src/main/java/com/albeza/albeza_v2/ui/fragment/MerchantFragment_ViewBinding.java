/*
 * Connects a MerchantFragment to its view tree. The constructor finds the list, refresh layout and
 * radio group by id and stores them in the fragment's fields, and unbind clears those fields
 * again. A lookup fails with an exception naming the field when an id is missing or its view has
 * another type.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantFragment_ViewBinding implements Unbinder {

    private MerchantFragment target;

    @UiThread
    public MerchantFragment_ViewBinding(MerchantFragment target, View view) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(
                view, R.id.listview, "field 'listView'", CommonLinerRecyclerView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(
                view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.radioGroup = Utils.findRequiredViewAsType(
                view, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);

    }

    @CallSuper
    @Override
    public void unbind() {

        MerchantFragment target = this.target;

        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.listView = null;
        target.refreshLayout = null;
        target.radioGroup = null;

    }
}
