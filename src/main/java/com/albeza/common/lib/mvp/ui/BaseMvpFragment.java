/*
 * Skeleton of a fragment whose view may be created and destroyed many times, as in a pager. Each
 * view gets its own ButterKnife binding, presenters and request scope, set up in onViewCreated and
 * torn down in onDestroyView. AppBus registration spans the whole fragment, from onCreate to
 * onDestroy. setUserVisibleHint and onViewCreated both lead into becomeVisible, which runs
 * onLazyLoad only once per fragment instance.
 */
package com.albeza.common.lib.mvp.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albeza.common.lib.bean.Result;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.mvp.base.view.BaseModel;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.Collections;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.CompletableSubject;

/**
 * Base of the app's fragments: the layout from getLayoutId() (or getLayoutResId()), ButterKnife
 * binding, the presenters named in @PresenterBinding, and visibility hooks for fragments in a
 * pager: onVisible/onInvisible each time, onLazyLoad the first time the fragment is seen.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseModel {
    /**
     * mContext and context both hold the context given to onAttach.
     */
    protected Context mContext;
    protected Context context;
    protected Activity activity;
    protected View rootView;
    /** The fragment's arguments, or an empty bundle. */
    protected Bundle mBundle;
    /** Extras for the next screen this fragment opens. */
    protected Bundle bundle = new Bundle();

    /**
     * Starts empty, so getPresenter returns null before the first view is created.
     */
    private List<BasePresenter> presenters = Collections.emptyList();
    private Unbinder unbinder;
    /**
     * True only between onViewCreated and onDestroyView; visibility changes outside that window
     * are ignored.
     */
    private boolean viewCreated;
    /**
     * Never reset, so onLazyLoad runs once even if the view is recreated.
     */
    private boolean lazyLoaded;
    /**
     * Replaced for every view, because a completed subject cannot start again.
     */
    private CompletableSubject destroyed = CompletableSubject.create();

    /**
     * A subclass must return a nonzero id from this or from getLayoutResId; getLayoutId takes
     * precedence.
     */
    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    /**
     * The four init hooks run in this order, after presenters exist.
     */
    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * onVisible and onInvisible fire only while the view exists; onInvisible is called on every
     * hide.
     */
    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onLazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when none were set, hence the fallback to an empty bundle.
        mBundle = getArguments() != null ? getArguments() : new Bundle();
        AppBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId() != 0 ? getLayoutId() : getLayoutResId();
        rootView = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        destroyed = CompletableSubject.create();
        // A recreated view gets new presenter instances, and the old ones were detached in
        // onDestroyView.
        presenters = BasePresenter.createAll(this, this);
        initView();
        initViews();
        initListener();
        initData();
        viewCreated = true;
        // A hint set to true before the view existed was ignored by setUserVisibleHint, so it is
        // acted on here.
        if (getUserVisibleHint()) {
            becomeVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            becomeVisible();
        } else {
            onInvisible();
        }
    }

    private void becomeVisible() {
        onVisible();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        // Completing the scope here disposes requests tied to this view before the presenters are
        // detached.
        destroyed.onComplete();
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy to match the registration in onCreate, not in the per-view
        // callbacks.
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public P getPresenter() {
        // Returns null when no view has been created yet or no PresenterBinding is present.
        return presenters.isEmpty() ? null : (P) presenters.get(0);
    }

    public void goActivity(String path) {
        // Navigates from the host activity, so any result goes to the activity, not to this
        // fragment.
        ARouter.getInstance().build(path).navigation(getActivity());
    }

    public void goActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(getActivity());
    }

    /**
     * Opens the screen at the path; its result comes back to this fragment's onActivityResult.
     */
    public void goActivityForResult(String path, int requestCode) {
        goActivityForResult(path, null, requestCode);
    }

    public void goActivityForResult(String path, Bundle bundle, int requestCode) {
        // LogisticsCenter.completion resolves the path into its destination class, so a plain
        // Intent can be built from it.
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(path).with(bundle);
        com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard);
        android.content.Intent intent = new android.content.Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // Uses the fragment's own startActivityForResult, so the result arrives in this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showLoading() {
        // Loading is shown by the host activity when it implements BaseModel; otherwise nothing is
        // shown.
        if (getActivity() instanceof BaseModel) {
            ((BaseModel) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseModel) {
            ((BaseModel) getActivity()).hideLoading();
        }
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showNetworkError(int code, String msg) {
        showError(msg);
    }

    @Override
    public <T> AutoDisposeConverter<Result<T>> bindAutoDispose() {
        // Captures the current view's subject, so a converter obtained for one view still ends
        // with that view after destroyed is replaced.
        final CompletableSubject scope = destroyed;
        return AutoDispose.autoDisposable(() -> scope);
    }
}
