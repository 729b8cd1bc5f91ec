/*
 * Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh:SmartRefreshLayout, not served by
 * any registry). A working pull-to-refresh built on the support library's SwipeRefreshLayout,
 * plus load-more: a drag up while the content can't scroll further down starts a load-more and
 * shows the footer at the bottom until finishLoadMore. The layout keeps its own state (idle,
 * refreshing, loading, no more data) and calls the app's listeners.
 *
 * Differences from the library: no XML attributes (srl*), the pull indicator is
 * SwipeRefreshLayout's spinner rather than the header view, and a new refresh clears the
 * "no more data" state so paging can start again from page 1.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /** What the library does when nobody listens: end the refresh or load-more by itself. */
    private static final int UNHANDLED_FINISH_DELAY = 2000;
    private static final String CIRCLE_VIEW_CLASS = "android.support.v4.widget.CircleImageView";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;

    private int state = STATE_NONE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    /** Set once the app chose load-more on or off itself; a listener then no longer turns it on. */
    private boolean manualLoadMore;
    private boolean noMoreData;

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnLoadmoreListener oldLoadmoreListener;
    private SwipeRefreshLayout.OnRefreshListener plainRefreshListener;

    private float downY;
    private boolean loadMoreArmed;
    private View touchedScrollable;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A pull released past the trigger point arrives here.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onPulledToRefresh();
            }
        });
    }

    // ---------------------------------------------------------------- settings

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        super.setEnabled(enabled);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        manualLoadMore = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        refreshHeader = header;
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (refreshFooter != null && refreshFooter != footer) {
            View old = refreshFooter.getView();
            if (old != null && old.getParent() == this) {
                removeView(old);
            }
        }
        // Unlike the library, which adds the footer view to the layout as soon as it is set, this
        // only stores it; showFooter adds it on the first load-more.
        refreshFooter = footer;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(
            com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** The platform listener still works; it is called after the library listener. */
    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        plainRefreshListener = listener;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        oldLoadmoreListener = null;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        return setOnLoadMoreListener(listener);
    }

    @Deprecated
    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadMoreListener = null;
        oldLoadmoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    // ---------------------------------------------------------------- refresh

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /**
     * Schedules a refresh; the listener is called on the main thread after {@code delayed} ms,
     * never inside this call, so the caller may set its listener or adapter afterwards.
     */
    @Override
    public boolean autoRefresh(int delayed) {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != STATE_NONE || !enableRefresh) {
                    return;
                }
                state = STATE_REFRESHING;
                SmartRefreshLayout.super.setRefreshing(true);
                dispatchRefresh();
            }
        }, Math.max(0, delayed));
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The no-argument finishRefresh and finishLoadMore end at once here, unlike the library,
        // whose no-argument versions keep the indicator up for a minimum time after it appeared.
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (state == STATE_REFRESHING) {
                    state = STATE_NONE;
                }
                if (isRefreshing()) {
                    SmartRefreshLayout.super.setRefreshing(false);
                }
            }
        });
        return this;
    }

    /**
     * Keeps the layout's state in step when the spinner is switched on or off directly (as in
     * SwipeRefreshLayout, switching it on calls no listener).
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (!refreshing && state == STATE_REFRESHING) {
            state = STATE_NONE;
        } else if (refreshing && state == STATE_NONE) {
            state = STATE_REFRESHING;
        }
        super.setRefreshing(refreshing);
    }

    private void onPulledToRefresh() {
        if (state == STATE_REFRESHING) {
            return;
        }
        if (state == STATE_LOADING || !enableRefresh) {
            super.setRefreshing(false);
            return;
        }
        state = STATE_REFRESHING;
        dispatchRefresh();
    }

    private void dispatchRefresh() {
        noMoreData = false;
        if (refreshFooter != null) {
            refreshFooter.setLoadmoreFinished(false);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else if (plainRefreshListener == null) {
            finishRefresh(UNHANDLED_FINISH_DELAY);
        }
        if (plainRefreshListener != null) {
            plainRefreshListener.onRefresh();
        }
    }

    // ---------------------------------------------------------------- load more

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (state == STATE_LOADING) {
                    state = STATE_NONE;
                    hideFooter();
                }
            }
        });
        return this;
    }

    @Deprecated
    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        return finishLoadMore(delayed);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (refreshFooter != null) {
            refreshFooter.setLoadmoreFinished(true);
        }
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            hideFooter();
        }
        return this;
    }

    private void startLoadMore() {
        if (state != STATE_NONE || !enableLoadMore || noMoreData) {
            return;
        }
        state = STATE_LOADING;
        showFooter();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else if (oldLoadmoreListener != null) {
            oldLoadmoreListener.onLoadmore(this);
        } else {
            finishLoadMore(UNHANDLED_FINISH_DELAY);
        }
    }

    private void showFooter() {
        if (refreshFooter == null) {
            refreshFooter = new ClassicsFooter(getContext());
        }
        refreshFooter.setLoadmoreFinished(false);
        View footerView = refreshFooter.getView();
        if (footerView == null) {
            return;
        }
        if (footerView.getParent() != this) {
            if (footerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            addView(footerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerView.setVisibility(View.VISIBLE);
    }

    private void hideFooter() {
        View footerView = refreshFooter == null ? null : refreshFooter.getView();
        if (footerView != null && footerView.getParent() == this) {
            footerView.setVisibility(View.GONE);
        }
    }

    private void runAfter(int delayed, Runnable action) {
        if (delayed <= 0) {
            action.run();
        } else {
            handler.postDelayed(action, delayed);
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                loadMoreArmed = true;
                touchedScrollable = findScrollableAt(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Load-more starts here only on an upward drag past the touch slop, and the footer
                // appears without the content moving; by default the library also starts one when
                // the list is scrolled or flung to its end, and pulls the footer up with the
                // content.
                if (loadMoreArmed && downY - ev.getY() > touchSlop
                        && state == STATE_NONE && enableLoadMore && !noMoreData) {
                    View target = scrollTarget();
                    if (target == null || !target.canScrollVertically(1)) {
                        loadMoreArmed = false;
                        startLoadMore();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                loadMoreArmed = false;
                break;
            default:
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && state == STATE_NONE && isRefreshing()) {
            // The pull was released past the trigger point: the refresh starts now rather than when
            // the spinner's animation ends.
            onPulledToRefresh();
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == STATE_LOADING) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        if (state == STATE_LOADING) {
            return false;
        }
        return super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    /** A pull starts only when the list under the finger (or the content) is at its top. */
    @Override
    public boolean canChildScrollUp() {
        View target = scrollTarget();
        return target != null && target.canScrollVertically(-1);
    }

    private View scrollTarget() {
        if (touchedScrollable != null && touchedScrollable.isAttachedToWindow()) {
            return touchedScrollable;
        }
        View content = getContentView();
        if (content == null) {
            return null;
        }
        View scrollable = findFirstScrollable(content);
        return scrollable != null ? scrollable : content;
    }

    private View findScrollableAt(float x, float y) {
        View content = getContentView();
        if (content == null) {
            return null;
        }
        float cx = x + getScrollX() - content.getLeft();
        float cy = y + getScrollY() - content.getTop();
        if (cx < 0 || cy < 0 || cx >= content.getWidth() || cy >= content.getHeight()) {
            return null;
        }
        return findScrollableAt(content, cx, cy);
    }

    private static View findScrollableAt(View view, float x, float y) {
        if (isScrollable(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View found = findScrollableAt(child, cx, cy);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    private static View findFirstScrollable(View view) {
        if (isScrollable(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                View found = findFirstScrollable(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean isScrollable(View view) {
        return view instanceof AbsListView || view instanceof ScrollView
                || view instanceof ScrollingView || view instanceof WebView;
    }

    // ---------------------------------------------------------------- layout

    /*
     * As in the library, a layout file may put a header and a footer around the content: the
     * header is kept as the chosen header (the spinner shows the pull), the footer waits hidden
     * until a load-more.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                // Unlike the library, the header view is taken out of the layout here, so it is
                // never drawn.
                removeViewAt(i);
                refreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && refreshFooter == null) {
                refreshFooter = (RefreshFooter) child;
                child.setVisibility(View.GONE);
            }
        }
    }

    private boolean isSpinner(View child) {
        return CIRCLE_VIEW_CLASS.equals(child.getClass().getName());
    }

    private boolean isFooter(View child) {
        return refreshFooter != null && refreshFooter.getView() == child;
    }

    /** The content: the first child that is neither the spinner nor the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isSpinner(child) && !isFooter(child)) {
                return child;
            }
        }
        return null;
    }

    /*
     * SwipeRefreshLayout measures and places only the first content child it ever saw. Here every
     * content child is measured and placed, so a content view swapped in later (a status layout
     * replacing the list, say) is shown too, and the footer sits at the bottom.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE || isSpinner(child)) {
                continue;
            }
            int heightSpec = isFooter(child)
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int bottomEdge = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE || isSpinner(child)) {
                continue;
            }
            if (isFooter(child)) {
                child.layout(childLeft, bottomEdge - child.getMeasuredHeight(),
                        childLeft + child.getMeasuredWidth(), bottomEdge);
            } else {
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
            }
        }
    }
}
