/*
 * Binds ProfitSetActivity's view fields by id and wires btn_confirm to onClickUpdateAgentShare
 * through a DebouncingOnClickListener. clickTarget keeps the button view so unbind can remove that
 * listener after the activity's fields have been nulled. The one-argument constructor searches
 * from the window's decor view, and a missing or mistyped view makes the lookup throw. unbind may
 * run only once, because it nulls target and a second call throws.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

public class ProfitSetActivity_ViewBinding implements Unbinder {
    private ProfitSetActivity target;

    /**
     * Kept apart from target.btn_confirm because unbind nulls that field before it detaches the
     * listener.
     */
    private View clickTarget;

    @UiThread
    public ProfitSetActivity_ViewBinding(ProfitSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitSetActivity_ViewBinding(ProfitSetActivity target, View source) {
        this.target = target;

        target.tv_servicename = Utils.findRequiredViewAsType(source, R.id.tv_servicename, "field 'tv_servicename'", SuperTextView.class);
        target.tv_separatemode = Utils.findRequiredViewAsType(source, R.id.tv_separatemode, "field 'tv_separatemode'", SuperTextView.class);
        target.tv_availabilitydate = Utils.findRequiredViewAsType(source, R.id.tv_availabilitydate, "field 'tv_availabilitydate'", SuperTextView.class);

        target.let_cost = Utils.findRequiredViewAsType(source, R.id.let_cost, "field 'let_cost'", LabelEditText.class);
        target.let_separate = Utils.findRequiredViewAsType(source, R.id.let_separate, "field 'let_separate'", LabelEditText.class);
        target.let_poundage = Utils.findRequiredViewAsType(source, R.id.let_poundage, "field 'let_poundage'", LabelEditText.class);

        target.ll_max_poundage = Utils.findRequiredViewAsType(source, R.id.ll_max_poundage, "field 'll_max_poundage'", LinearLayout.class);
        target.tv_tipcost = Utils.findRequiredViewAsType(source, R.id.tv_tipcost, "field 'tv_tipcost'", TextView.class);

        View view;

        // findRequiredView followed by castView lets the error text name both the field and the
        // click method, so a missing button reports both uses.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClickUpdateAgentShare'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        clickTarget = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled, so quick double taps do not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUpdateAgentShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitSetActivity target = this.target;
        // target doubles as the bound flag, so clearing it right after the check makes any
        // repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_servicename = null;
        target.tv_separatemode = null;
        target.tv_availabilitydate = null;

        target.let_cost = null;
        target.let_separate = null;
        target.let_poundage = null;
        target.ll_max_poundage = null;
        target.tv_tipcost = null;

        target.btn_confirm = null;

        // Removing the listener drops the listener's reference to the activity along with the
        // button.
        clickTarget.setOnClickListener(null);
        clickTarget = null;
    }
}
