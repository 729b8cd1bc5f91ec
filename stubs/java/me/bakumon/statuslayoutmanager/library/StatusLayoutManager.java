/*
 * Stand-in for StatusLayoutManager 1.0.x (me.bakumon.statuslayoutmanager, not served by any
 * registry): swaps a content view for a loading, empty or error view in the same place of its
 * parent (same index, same layout params), and back (showSuccessLayout). Layouts come from the
 * Builder (a layout id or a view); without one, a plain default is built in code: a spinner with
 * "加载中...", "暂无数据" or "出错啦~", the last two with a "重试" click view that reaches the
 * OnStatusChildClickListener.
 */
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StatusLayoutManager {

    private static final String DEFAULT_LOADING_TEXT = "加载中...";
    private static final String DEFAULT_EMPTY_TEXT = "暂无数据";
    private static final String DEFAULT_ERROR_TEXT = "出错啦~";
    private static final String DEFAULT_CLICK_TEXT = "重试";
    private static final int NO_ID = 0;

    private final View contentLayout;
    private final Context context;
    private final int loadingLayoutId;
    private final int emptyLayoutId;
    private final int errorLayoutId;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;
    private final String defaultLoadingText;
    private final String defaultEmptyText;
    private final String defaultErrorText;
    private final boolean defaultEmptyClickViewVisible;
    private final boolean defaultErrorClickViewVisible;
    private final int emptyClickViewId;
    private final int errorClickViewId;
    private final int defaultBackgroundColor;
    private final OnStatusChildClickListener onStatusChildClickListener;

    private ViewGroup parent;
    private int indexInParent;
    private ViewGroup.LayoutParams contentParams;
    private View currentLayout;
    private boolean emptyClickBound;
    private boolean errorClickBound;

    private StatusLayoutManager(Builder builder) {
        this.contentLayout = builder.contentLayout;
        this.context = builder.contentLayout.getContext();
        this.loadingLayoutId = builder.loadingLayoutId;
        this.emptyLayoutId = builder.emptyLayoutId;
        this.errorLayoutId = builder.errorLayoutId;
        this.loadingLayout = builder.loadingLayout;
        this.emptyLayout = builder.emptyLayout;
        this.errorLayout = builder.errorLayout;
        this.defaultLoadingText = builder.defaultLoadingText;
        this.defaultEmptyText = builder.defaultEmptyText;
        this.defaultErrorText = builder.defaultErrorText;
        this.defaultEmptyClickViewVisible = builder.defaultEmptyClickViewVisible;
        this.defaultErrorClickViewVisible = builder.defaultErrorClickViewVisible;
        this.emptyClickViewId = builder.emptyClickViewId;
        this.errorClickViewId = builder.errorClickViewId;
        this.defaultBackgroundColor = builder.defaultBackgroundColor;
        this.onStatusChildClickListener = builder.onStatusChildClickListener;
        this.currentLayout = contentLayout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            loadingLayout = loadingLayoutId != NO_ID ? inflate(loadingLayoutId)
                    : defaultLayout(defaultLoadingText, true, null, false);
        }
        replaceWith(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = emptyLayoutId != NO_ID ? inflate(emptyLayoutId)
                    : defaultLayout(defaultEmptyText, false, DEFAULT_CLICK_TEXT, defaultEmptyClickViewVisible);
        }
        if (!emptyClickBound) {
            bindClick(emptyLayout, emptyClickViewId, true);
            emptyClickBound = true;
        }
        replaceWith(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = errorLayoutId != NO_ID ? inflate(errorLayoutId)
                    : defaultLayout(defaultErrorText, false, DEFAULT_CLICK_TEXT, defaultErrorClickViewVisible);
        }
        if (!errorClickBound) {
            bindClick(errorLayout, errorClickViewId, false);
            errorClickBound = true;
        }
        replaceWith(errorLayout);
    }

    /** Puts the content view back. */
    public void showSuccessLayout() {
        replaceWith(contentLayout);
    }

    // ---------------------------------------------------------------- replacing

    private void replaceWith(View layout) {
        if (!findParent() || currentLayout == layout) {
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        if (index < 0) {
            index = Math.min(indexInParent, parent.getChildCount());
        } else {
            parent.removeViewAt(index);
        }
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parent.addView(layout, index, contentParams);
        currentLayout = layout;
    }

    /** The content's parent is looked up on first use, so the manager may be built early. */
    private boolean findParent() {
        if (parent != null) {
            return true;
        }
        if (!(contentLayout.getParent() instanceof ViewGroup)) {
            return false;
        }
        parent = (ViewGroup) contentLayout.getParent();
        indexInParent = parent.indexOfChild(contentLayout);
        contentParams = contentLayout.getLayoutParams();
        return true;
    }

    // ---------------------------------------------------------------- layouts

    private View inflate(int layoutId) {
        ViewGroup root = contentLayout.getParent() instanceof ViewGroup
                ? (ViewGroup) contentLayout.getParent() : null;
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    private void bindClick(View layout, int clickViewId, final boolean empty) {
        View clickView = clickViewId != NO_ID ? layout.findViewById(clickViewId)
                : layout.findViewWithTag(DEFAULT_CLICK_TEXT);
        if (clickView == null) {
            return;
        }
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStatusChildClickListener == null) {
                    return;
                }
                if (empty) {
                    onStatusChildClickListener.onEmptyChildClick(v);
                } else {
                    onStatusChildClickListener.onErrorChildClick(v);
                }
            }
        });
    }

    private View defaultLayout(String text, boolean withSpinner, String clickText, boolean clickVisible) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(defaultBackgroundColor);
        layout.setClickable(true);
        if (withSpinner) {
            layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(36), dp(36)));
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF999999);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        layout.addView(textView, textParams);
        if (clickText != null) {
            TextView clickView = new TextView(context);
            clickView.setText(clickText);
            clickView.setTag(DEFAULT_CLICK_TEXT);
            clickView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            clickView.setTextColor(0xFF3F88F3);
            clickView.setGravity(Gravity.CENTER);
            clickView.setPadding(dp(24), dp(8), dp(24), dp(8));
            clickView.setVisibility(clickVisible ? View.VISIBLE : View.GONE);
            LinearLayout.LayoutParams clickParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            clickParams.topMargin = dp(12);
            layout.addView(clickView, clickParams);
        }
        return layout;
    }

    private int dp(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    // ---------------------------------------------------------------- builder

    public static final class Builder {
        private final View contentLayout;
        private int loadingLayoutId = NO_ID;
        private int emptyLayoutId = NO_ID;
        private int errorLayoutId = NO_ID;
        private View loadingLayout;
        private View emptyLayout;
        private View errorLayout;
        private String defaultLoadingText = DEFAULT_LOADING_TEXT;
        private String defaultEmptyText = DEFAULT_EMPTY_TEXT;
        private String defaultErrorText = DEFAULT_ERROR_TEXT;
        private boolean defaultEmptyClickViewVisible = true;
        private boolean defaultErrorClickViewVisible = true;
        private int emptyClickViewId = NO_ID;
        private int errorClickViewId = NO_ID;
        private int defaultBackgroundColor = 0xFFFFFFFF;
        private OnStatusChildClickListener onStatusChildClickListener;

        /** @param contentLayout the view the status layouts take the place of */
        public Builder(View contentLayout) {
            if (contentLayout == null) {
                throw new IllegalArgumentException("contentLayout must not be null");
            }
            this.contentLayout = contentLayout;
        }

        public Builder setLoadingLayout(int loadingLayoutId) {
            this.loadingLayoutId = loadingLayoutId;
            this.loadingLayout = null;
            return this;
        }

        public Builder setLoadingLayout(View loadingLayout) {
            this.loadingLayout = loadingLayout;
            return this;
        }

        public Builder setDefaultLoadingText(String text) {
            this.defaultLoadingText = text;
            return this;
        }

        public Builder setEmptyLayout(int emptyLayoutId) {
            this.emptyLayoutId = emptyLayoutId;
            this.emptyLayout = null;
            return this;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        public Builder setDefaultEmptyText(String text) {
            this.defaultEmptyText = text;
            return this;
        }

        public Builder setDefaultEmptyClickViewVisible(boolean visible) {
            this.defaultEmptyClickViewVisible = visible;
            return this;
        }

        /** The id of the view in the empty layout whose tap reaches onEmptyChildClick. */
        public Builder setEmptyClickViewID(int emptyClickViewId) {
            this.emptyClickViewId = emptyClickViewId;
            return this;
        }

        public Builder setErrorLayout(int errorLayoutId) {
            this.errorLayoutId = errorLayoutId;
            this.errorLayout = null;
            return this;
        }

        public Builder setErrorLayout(View errorLayout) {
            this.errorLayout = errorLayout;
            return this;
        }

        public Builder setDefaultErrorText(String text) {
            this.defaultErrorText = text;
            return this;
        }

        public Builder setDefaultErrorClickViewVisible(boolean visible) {
            this.defaultErrorClickViewVisible = visible;
            return this;
        }

        /** The id of the view in the error layout whose tap reaches onErrorChildClick. */
        public Builder setErrorClickViewID(int errorClickViewId) {
            this.errorClickViewId = errorClickViewId;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundColor(int color) {
            this.defaultBackgroundColor = color;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.onStatusChildClickListener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
