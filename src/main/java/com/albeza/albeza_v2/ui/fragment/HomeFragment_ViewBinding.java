/*
 * Connects a HomeFragment to its inflated view tree. The constructor looks up each required child
 * by id in the given root, casts it to the field's type and stores it on the fragment. It also
 * hooks three count views to the fragment's click handlers. unbind undoes all of this, may run
 * only once per binding, and leaves the fragment's bound fields null. The binding keeps the target
 * and the three clickable views so that unbind can reach them later.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_yunsbhb.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value is how a second unbind call is detected.
     */
    private HomeFragment target;
    /**
     * The three clickable views are kept only so unbind can remove their listeners. Unlike the
     * other lookups, they are fetched as plain Views first and cast separately.
     */
    private View todayTradeCountView;
    private View myBisCountView;
    private View newBisCountView;

    /**
     * Must run on the main thread. A lookup fails with an exception naming the field when its id
     * is absent from the given root or the view has another type, so the layout must contain every
     * id used here.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View view) {
        this.target = target;

        target.llRoot = Utils.findRequiredViewAsType(
                view, R.id.llRoot, "field 'llRoot'", LinearLayout.class);

        target.titleBar = Utils.findRequiredViewAsType(
                view, R.id.titlebar, "field 'titleBar'", TitleBar.class);

        target.refreshLayout = Utils.findRequiredViewAsType(
                view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);

        target.verticalTextview = Utils.findRequiredViewAsType(
                view, R.id.vtv_notice_content2, "field 'verticalTextview'", VerticalTextview.class);

        target.gv_shop = Utils.findRequiredViewAsType(
                view, R.id.gv_shop, "field 'gv_shop'", ScrollGridView.class);

        target.advPager = Utils.findRequiredViewAsType(
                view, R.id.rl_adv, "field 'advPager'", RelativeLayout.class);

        target.rLayout_todayTrade_count = Utils.findRequiredViewAsType(
                view, R.id.rLayout_todayTrade_count, "field 'rLayout_todayTrade_count'", ConstraintLayout.class);

        // The description names both the field and the click method because this one view serves
        // both. The raw View is kept for listener removal, and the cast copy goes to the fragment.
        View todayTradeCountView =
                Utils.findRequiredView(view, R.id.stv_todayTrade_count, "field 'stv_todayTrade_count' and method 'onClickTodayTradeCount'");

        target.stv_todayTrade_count = Utils.castView(
                todayTradeCountView, R.id.stv_todayTrade_count, "field 'stv_todayTrade_count'", SuperTextView.class);

        this.todayTradeCountView = todayTradeCountView;

        // The debouncing listener drops rapid repeat clicks, so a double tap does not fire the
        // handler twice; doClick forwards straight to the fragment.
        todayTradeCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onClickTodayTradeCount();

            }
        });

        View myBisCountView = Utils.findRequiredView(view, R.id.stv_myBis_count, "field 'stv_myBis_count' and method 'onClickMymerchant'");

        target.stv_myBis_count = Utils.castView(
                myBisCountView, R.id.stv_myBis_count, "field 'stv_myBis_count'", SuperTextView.class);

        this.myBisCountView = myBisCountView;

        myBisCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onClickMymerchant();

            }
        });

        target.ctl_notice_content = Utils.findRequiredViewAsType(
                view, R.id.ctl_notice_content, "field 'ctl_notice_content'", ConstraintLayout.class);

        View newBisCountView = Utils.findRequiredView(view, R.id.stv_newBis_count, "field 'stv_newBis_count' and method 'onClickMymerchantToday'");

        target.stv_newBis_count = Utils.castView(
                newBisCountView, R.id.stv_newBis_count, "field 'stv_newBis_count'", SuperTextView.class);

        this.newBisCountView = newBisCountView;

        newBisCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onClickMymerchantToday();

            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

        HomeFragment target = this.target;

        // Guards against a second unbind: the first call nulls the target, so a repeat call throws
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The fragment's fields are nulled so it holds no views from a destroyed tree.
        this.target = null;
        target.llRoot = null;
        target.titleBar = null;
        target.refreshLayout = null;
        target.verticalTextview = null;
        target.gv_shop = null;
        target.advPager = null;
        target.rLayout_todayTrade_count = null;
        target.stv_todayTrade_count = null;
        target.stv_myBis_count = null;
        target.ctl_notice_content = null;
        target.stv_newBis_count = null;
        
        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures the fragment, so leaving it attached would keep the fragment reachable from the
        // view.
        todayTradeCountView.setOnClickListener(null);
        todayTradeCountView = null;

        myBisCountView.setOnClickListener(null);
        myBisCountView = null;

        newBisCountView.setOnClickListener(null);
        newBisCountView = null;
    }
}
