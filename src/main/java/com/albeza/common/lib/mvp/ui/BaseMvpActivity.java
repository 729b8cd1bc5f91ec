/*
 * Skeleton of a screen. onCreate wraps the subclass layout in a shared title-bar frame, binds
 * views, creates presenters and registers on AppBus, then calls initView, initData and
 * eventOnClick in that order. onDestroy undoes these steps. It first ends the request scope, so
 * that bound subscriptions stop before presenters lose their view. The helper methods set up the
 * title bar, open screens by ARouter path and show loading or error feedback.
 */
package com.albeza.common.lib.mvp.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.bean.Result;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.CompletableSubject;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's screens: a title bar above the screen's layout, ButterKnife binding, the
 * presenters named in @PresenterBinding, navigation by route path, and the loading and error
 * feedback of {@link BaseModel}. A screen whose setTitle() gives null shows no title bar.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseModel {
    /**
     * Always this activity, set in onCreate.
     */
    protected Activity mContext;
    /** The extras this screen was opened with, or an empty bundle. */
    protected Bundle bundle;
    protected View mToolbar;
    protected ImageView mBack;
    protected TextView mTitle;
    protected TextView mRightTitle;
    /**
     * The optional second icon in the title bar, hidden until setRightCenterResource is called.
     */
    private ImageView mRightCenterIcon;

    /**
     * Presenters in PresenterBinding order; index 0 is the one getPresenter returns.
     */
    private List<BasePresenter> presenters;
    private Unbinder unbinder;
    private ProgressDialog loading;
    /**
     * Completes once, in onDestroy; every converter from bindAutoDispose uses it as its end
     * signal.
     */
    private final CompletableSubject destroyed = CompletableSubject.create();

    /**
     * Layout resource id of the screen body, inflated under the title bar.
     */
    protected abstract int getContentView();

    /**
     * Title text, or null to hide the title bar. Not to be confused with the setTitle(String)
     * setter below.
     */
    protected abstract String setTitle();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void eventOnClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getExtras returns null when the screen was opened without extras, hence the fallback to
        // an empty bundle.
        bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        int layoutId = getContentView();
        // The base layout's root must be a LinearLayout, or this cast fails. It is inflated
        // without a parent, and the screen body is then appended as its last child.
        LinearLayout frame = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lib_activity_base, null);
        LayoutInflater.from(this).inflate(layoutId, frame, true);
        setContentView(frame);
        mToolbar = frame.findViewById(R.id.lib_toolbar);
        mBack = frame.findViewById(R.id.iv_back);
        mTitle = frame.findViewById(R.id.lib_title);
        mRightTitle = frame.findViewById(R.id.lib_right_title);
        mRightCenterIcon = frame.findViewById(R.id.lib_right_center_icon);
        // The default back action only finishes the screen; setLeftOnClickListener replaces it.
        mBack.setOnClickListener(v -> finish());
        String title = setTitle();
        if (title == null) {
            mToolbar.setVisibility(View.GONE);
        } else {
            mTitle.setText(title);
        }
        // Binding comes after setContentView, so the views exist, and before the init hooks, so
        // they can use the bound fields.
        unbinder = ButterKnife.bind(this);
        // Presenters are created before initView and initData, so those hooks can already use
        // getPresenter and the injected fields.
        presenters = BasePresenter.createAll(this, this);
        AppBus.getInstance().register(this);
        initView();
        initData();
        eventOnClick();
    }

    @Override
    protected void onDestroy() {
        AppBus.getInstance().unregister(this);
        // Completing the scope disposes the bound requests before the presenters are detached, so
        // no response reaches a presenter that has lost its view.
        destroyed.onComplete();
        // Dismisses a dialog that is still showing so it does not outlive its window.
        hideLoading();
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        // Unbinds last, after everything that might still touch the bound views.
        unbinder.unbind();
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public P getPresenter() {
        // Returns null when the screen has no PresenterBinding. The cast is unchecked, so a first
        // presenter that is not a P fails only where the result is used.
        return presenters.isEmpty() ? null : (P) presenters.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int id) {
        // Unchecked: a wrong T throws ClassCastException at the caller, not here.
        return (T) findViewById(id);
    }

    /**
     * Changes the text only; it does not show a bar that a null setTitle() hid.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRightTitle(String text, View.OnClickListener listener) {
        mRightTitle.setText(text);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(listener);
    }

    /** An icon left of the right title's text. */
    public void setRightDrawableLeft(int resId) {
        setRightResource(resId);
    }

    /** An icon at the right end of the title bar (shown by the right title view). */
    public void setRightResource(int resId) {
        // The icon goes into the text view's left drawable slot and replaces any earlier one; the
        // view is made visible even when its text is empty.
        mRightTitle.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mRightTitle.setVisibility(View.VISIBLE);
    }

    public void setRightResource(int resId, View.OnClickListener listener) {
        setRightResource(resId);
        mRightTitle.setOnClickListener(listener);
    }

    /** A second icon, left of the right one. */
    public void setRightCenterResource(int resId, View.OnClickListener listener) {
        mRightCenterIcon.setImageResource(resId);
        mRightCenterIcon.setVisibility(View.VISIBLE);
        mRightCenterIcon.setOnClickListener(listener);
    }

    /** An icon right of the title, e.g. the arrow of a title that opens a choice. */
    public void setTitleRightIcon(int resId) {
        // Uses the title's right drawable slot; passing 0 removes the icon.
        mTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setTitleRightIcon(int resId, View.OnClickListener listener) {
        setTitleRightIcon(resId);
        mTitle.setOnClickListener(listener);
    }

    public void setBackResource(int resId) {
        mBack.setImageResource(resId);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        // Replaces the default finish() action of the back icon.
        mBack.setOnClickListener(listener);
    }

    public void isShowToolbar(boolean show) {
        mToolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Dark (true) or light status bar text.
     */
    protected void setStatusBarTextLight(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and false clears it. All other system UI flags
        // are kept because the current value is read first.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Draws the screen under a see-through status bar. */
    protected void setTranslucentStatus(boolean on) {
        if (on) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Opens the screen at the path on top of a cleared task, e.g. login after logout. */
    public void goTopActivity(String path) {
        // NEW_TASK with CLEAR_TASK removes every activity of the task before the target starts, so
        // pressing back will not return to it.
        ARouter.getInstance().build(path)
                .withFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(this);
    }

    public void goActivity(String path) {
        ARouter.getInstance().build(path).navigation(this);
    }

    public void goActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(this);
    }

    /** Opens the screen at the path with these Intent flags, e.g. CLEAR_TOP. */
    public void goActivity(String path, int flags) {
        ARouter.getInstance().build(path).withFlags(flags).navigation(this);
    }

    public void goActivityForResult(String path, int requestCode) {
        // The result arrives in this activity's onActivityResult with the given request code.
        ARouter.getInstance().build(path).navigation(this, requestCode);
    }

    public void goActivityForResult(String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(this, requestCode);
    }

    public void goActivityForResult(String path, Bundle bundle, int flags, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).withFlags(flags).navigation(this, requestCode);
    }

    @Override
    public void showLoading() {
        // A single dialog is created on first use and reused afterwards. It cannot be cancelled by
        // the user, so hideLoading must always follow.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
            loading.setCancelable(false);
        }
        // Showing a dialog on a finishing activity would fail, so the call is skipped then; the
        // dialog stays created but hidden.
        if (!isFinishing()) {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        // Null or empty messages are dropped silently.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showNetworkError(int code, String msg) {
        // The code is ignored here; screens override this to react to it, such as
        // ErrorResumeFunction.NETWORK_ERROR.
        showError(msg);
    }

    @Override
    public <T> AutoDisposeConverter<Result<T>> bindAutoDispose() {
        // A subscription bound after onDestroy is disposed at once, because the scope has already
        // completed.
        return AutoDispose.autoDisposable(() -> destroyed);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so EasyPermissions can deliver its callbacks to this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
