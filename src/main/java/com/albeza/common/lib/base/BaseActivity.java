/*
 * Gives each plain screen the shared frame and the same start-up order. onCreate inflates the
 * library frame, puts the subclass layout inside it, colours the title and status bars, binds
 * views, and then calls setupViews, setupData and setListeners in that order. Later hooks can
 * therefore rely on views made ready by earlier ones. The binder is released in onDestroy.
 */
package com.albeza.common.lib.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the plain (presenter-less) screens: a title bar in the colour of getBarColorId() above
 * the screen's layout, ButterKnife binding, then setupViews, setupData and setListeners.
 * Permission results go to the EasyPermissions callbacks.
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    protected Activity mContext;
    private Unbinder unbinder;

    protected abstract int getContentView();

    protected abstract String setTitle();

    /**
     * The colour resource of the title bar and the status bar.
     */
    protected abstract int getBarColorId();

    public void setupViews() {
    }

    public void setupData() {
    }

    public void setListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        LinearLayout frame = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lib_activity_base, null);
        // Inflated into the frame and attached to it, so the screen's layout sits under the title
        // bar in the same container.
        LayoutInflater.from(this).inflate(getContentView(), frame, true);
        setContentView(frame);
        int barColor = getResources().getColor(getBarColorId());
        frame.findViewById(R.id.lib_toolbar).setBackgroundColor(barColor);
        getWindow().setStatusBarColor(barColor);
        TextView title = frame.findViewById(R.id.lib_title);
        title.setText(setTitle());
        View back = frame.findViewById(R.id.iv_back);
        back.setOnClickListener(v -> finish());
        // Bound only after setContentView, since ButterKnife looks up the fields' views in the
        // finished hierarchy.
        unbinder = ButterKnife.bind(this);
        setupViews();
        setupData();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on is what makes EasyPermissions call this activity's granted and
        // denied callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
