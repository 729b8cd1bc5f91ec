/*
 * Binds each view field of ThreeDataCollectAct to its view in the layout and clears those fields
 * again. Both constructors look up all ten views by id under a source view, which defaults to the
 * activity's decor view. unbind nulls the same fields and can succeed only once per binding.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_yunsbhb.R;

public class ThreeDataCollectAct_ViewBinding implements Unbinder {
    private ThreeDataCollectAct target;

    @UiThread
    public ThreeDataCollectAct_ViewBinding(ThreeDataCollectAct target) {
        // The decor view covers the whole window, so any id in the activity's content can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThreeDataCollectAct_ViewBinding(ThreeDataCollectAct target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time when a view is absent or has another type, and
        // the field name in the message identifies which binding failed.
        target.ll_showingAgent = Utils.findRequiredViewAsType(source, R.id.view_showing_agent, "field 'll_showingAgent'", LinearLayout.class);
        target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        target.tv_transSum = Utils.findRequiredViewAsType(source, R.id.tv_transSum, "field 'tv_transSum'", TextView.class);
        target.tv_transSum_label = Utils.findRequiredViewAsType(source, R.id.tv_transSum_label, "field 'tv_transSum_label'", TextView.class);
        target.tv_merchantSum = Utils.findRequiredViewAsType(source, R.id.tv_merchantSum, "field 'tv_merchantSum'", TextView.class);
        target.tv_actMerSum = Utils.findRequiredViewAsType(source, R.id.tv_actMerSum, "field 'tv_actMerSum'", TextView.class);
        target.tv_devSumOrActMer_label = Utils.findRequiredViewAsType(source, R.id.tv_devSumOrActMer_label, "field 'tv_devSumOrActMer_label'", TextView.class);
        target.tv_devSumOrActMer = Utils.findRequiredViewAsType(source, R.id.tv_devSumOrActMer, "field 'tv_devSumOrActMer'", TextView.class);
        target.tv_lastUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_lastUpdateTime, "field 'tv_lastUpdateTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreeDataCollectAct target = this.target;
        // A second call finds target already null and throws, so each binding is cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same ten fields set in the constructor, nulled so the activity no longer
        // holds its views after unbinding.
        target.ll_showingAgent = null;
        target.tv_agentName = null;
        target.tv_reset = null;
        target.tv_transSum = null;
        target.tv_transSum_label = null;
        target.tv_merchantSum = null;
        target.tv_actMerSum = null;
        target.tv_devSumOrActMer_label = null;
        target.tv_devSumOrActMer = null;
        target.tv_lastUpdateTime = null;
    }
}
