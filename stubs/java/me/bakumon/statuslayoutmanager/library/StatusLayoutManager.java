/*
 * Stand-in for StatusLayoutManager 1.0.x (me.bakumon.statuslayoutmanager, not served by any
 * registry): swaps a content view for an empty or error view in the same place of its parent
 * (same index, same layout params), and back (showSuccessLayout). The empty and error views are
 * built in code: "暂无数据" or "出错啦~", with a "重试" line the Builder may hide.
 */
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StatusLayoutManager {

    private static final String DEFAULT_ERROR_TEXT = "出错啦~";
    private static final String DEFAULT_CLICK_TEXT = "重试";

    private final View contentLayout;
    private final Context context;
    private final String defaultEmptyText;
    private final boolean defaultEmptyClickViewVisible;
    private final boolean defaultErrorClickViewVisible;
    private final int defaultBackgroundColor;
    private View emptyLayout;
    private View errorLayout;

    private ViewGroup parent;
    private int indexInParent;
    private ViewGroup.LayoutParams contentParams;
    private View currentLayout;

    private StatusLayoutManager(Builder builder) {
        this.contentLayout = builder.contentLayout;
        this.context = builder.contentLayout.getContext();
        this.defaultEmptyText = builder.defaultEmptyText;
        this.defaultEmptyClickViewVisible = builder.defaultEmptyClickViewVisible;
        this.defaultErrorClickViewVisible = builder.defaultErrorClickViewVisible;
        this.defaultBackgroundColor = builder.defaultBackgroundColor;
        this.currentLayout = contentLayout;
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = defaultLayout(defaultEmptyText, defaultEmptyClickViewVisible);
        }
        replaceWith(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = defaultLayout(DEFAULT_ERROR_TEXT, defaultErrorClickViewVisible);
        }
        replaceWith(errorLayout);
    }

    /** Puts the content view back. */
    public void showSuccessLayout() {
        replaceWith(contentLayout);
    }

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

    private View defaultLayout(String text, boolean clickVisible) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(defaultBackgroundColor);
        layout.setClickable(true);
        layout.addView(text(text, 0xFF999999));
        // The retry line gets no click handler in this stub, so tapping it does nothing, whereas
        // the library passes such taps to a click listener set on its Builder.
        TextView clickView = text(DEFAULT_CLICK_TEXT, 0xFF3F88F3);
        clickView.setVisibility(clickVisible ? View.VISIBLE : View.GONE);
        layout.addView(clickView);
        return layout;
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public static final class Builder {
        private final View contentLayout;
        private String defaultEmptyText = "暂无数据";
        private boolean defaultEmptyClickViewVisible = true;
        private boolean defaultErrorClickViewVisible = true;
        private int defaultBackgroundColor = 0xFFFFFFFF;

        /** @param contentLayout the view the status layouts take the place of */
        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setDefaultEmptyText(String text) {
            this.defaultEmptyText = text;
            return this;
        }

        public Builder setDefaultEmptyClickViewVisible(boolean visible) {
            this.defaultEmptyClickViewVisible = visible;
            return this;
        }

        public Builder setDefaultErrorClickViewVisible(boolean visible) {
            this.defaultErrorClickViewVisible = visible;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundColor(int color) {
            this.defaultBackgroundColor = color;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
