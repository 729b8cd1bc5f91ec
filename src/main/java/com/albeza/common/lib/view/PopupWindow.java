/*
 * Builds a focusable platform PopupWindow from settings collected by a Builder, and lowers the
 * alpha of the Activity window behind it while it shows. The Builder only stores values, except
 * that it inflates a layout resource at once. create() passes the Builder to the private
 * constructor, which configures the window and calls the ViewInterface. Either show method dims
 * the Activity window to the chosen level, and dismiss() puts it back to 1, so shows and
 * dismissals pair up.
 */
package com.albeza.common.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Holds {@link CommonPopupWindow}, the app's popup built with a Builder.
 */
public final class PopupWindow {

    private PopupWindow() {
    }

    /**
     * A popup of a layout or view. The Builder sets its content, size, animation, whether a tap
     * outside closes it, and how much the screen behind dims while it shows (1 = not at all);
     * ViewInterface gets the content view to bind before the popup is created.
     */
    public static class CommonPopupWindow extends android.widget.PopupWindow {
        /**
         * The Activity found from the Builder's context. It is null when no dimming is asked for
         * (level 1 or above) or when no Activity wraps the context, and then dim() and the restore
         * in dismiss() do nothing.
         */
        private final Activity dimmed;
        private final float level;

        public interface ViewInterface {
            void getChildView(View view, int layoutResId);
        }

        private CommonPopupWindow(Builder b) {
            // The final true makes the popup focusable, so it takes focus while shown.
            super(b.view, b.width, b.height, true);
            setBackgroundDrawable(new ColorDrawable(0));
            setOutsideTouchable(b.outsideTouchable);
            // A style of 0, the Builder default, leaves the platform's default animation in place.
            if (b.animationStyle != 0) {
                setAnimationStyle(b.animationStyle);
            }
            // The listener runs exactly once, here, before the popup is first shown. It gets the
            // view and its layout id, which is 0 when a View was given directly.
            if (b.listener != null) {
                b.listener.getChildView(b.view, b.layoutResId);
            }
            level = b.level;
            dimmed = level < 1f ? activityOf(b.context) : null;
        }

        @Override
        public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            dim();
        }

        @Override
        public void showAtLocation(View parent, int gravity, int x, int y) {
            super.showAtLocation(parent, gravity, x, y);
            dim();
        }

        private void dim() {
            if (dimmed != null) {
                // With a level of 0.5, for example, the whole Activity window is drawn at half
                // opacity until dismiss().
                setAlpha(dimmed, level);
            }
        }

        @Override
        public void dismiss() {
            super.dismiss();
            if (dimmed != null) {
                setAlpha(dimmed, 1f);
            }
        }

        private static void setAlpha(Activity activity, float alpha) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        }

        private static Activity activityOf(Context context) {
            // Unwraps ContextWrapper layers until an Activity turns up. An application context
            // unwraps to a base context that is not a ContextWrapper, so the loop ends with null.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) return (Activity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        public static class Builder {
            private final Context context;
            private View view;
            private int layoutResId;
            private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            private float level = 1f;
            private boolean outsideTouchable = true;
            private int animationStyle;
            private ViewInterface listener;

            public Builder(Context context) {
                this.context = context;
            }

            public Builder setView(int layoutResId) {
                this.layoutResId = layoutResId;
                // Inflated with no parent, so the root's XML layout params are dropped and the
                // popup's size comes from setWidthAndHeight.
                this.view = LayoutInflater.from(context).inflate(layoutResId, null);
                return this;
            }

            public Builder setView(View view) {
                // A zero id tells the ViewInterface that the view did not come from a layout
                // resource.
                this.layoutResId = 0;
                this.view = view;
                return this;
            }

            public Builder setWidthAndHeight(int width, int height) {
                this.width = width;
                this.height = height;
                return this;
            }

            /**
             * The alpha of the screen behind while the popup shows, 0 to 1.
             */
            public Builder setBackGroundLevel(float level) {
                this.level = level;
                return this;
            }

            public Builder setOutsideTouchable(boolean touchable) {
                this.outsideTouchable = touchable;
                return this;
            }

            public Builder setAnimationStyle(int style) {
                this.animationStyle = style;
                return this;
            }

            public Builder setViewOnclickListener(ViewInterface listener) {
                this.listener = listener;
                return this;
            }

            public CommonPopupWindow create() {
                return new CommonPopupWindow(this);
            }
        }
    }
}
