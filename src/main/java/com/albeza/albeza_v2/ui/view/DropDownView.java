/*
 * Vertical layout that keeps an optional header as its first child and can open a panel in a popup
 * directly below it. The popup reaches down to the bottom of the window, with a mask colour behind
 * the panel. Only one popup is open at a time; the field is cleared and the stored callback taken
 * and run from the popup's dismiss listener, whatever closed it.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * Filter bar with a drop-down panel: the header view sits on top of the layout's own children, and a panel opens under the header over a dimmed page.
 */
public class DropDownView extends LinearLayout {

    private View headerView;
    private PopupWindow dropDown;
    private Runnable onCollapse;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Puts the header at the top, in place of any header set before.
     */
    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Opens the panel under the header (or under this view when there is none). A tap on the
     * dimmed area closes it; whenever it closes, onCollapse runs.
     */
    public void expandDropDown(View panel, Runnable onCollapse) {
        // The old popup is closed before the new callback is stored. Closing it runs the old
        // callback and cannot use up the new one.
        collapseDropDown();
        this.onCollapse = onCollapse;
        View anchor = headerView != null ? headerView : this;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // This is the space from the anchor's bottom edge to the bottom of the window: a root of
        // 1920 px with the anchor at 200 px and 100 px tall gives 1620 px. A result of zero or
        // less falls back to wrapping the content.
        int below = getRootView().getHeight() - location[1] - anchor.getHeight();

        FrameLayout frame = new FrameLayout(getContext());
        frame.setBackgroundColor(getResources().getColor(R.color.app_mask));
        // A view can have only one parent, so a panel reused from an earlier opening is first
        // taken out of its old frame.
        if (panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        frame.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseDropDown();
            }
        });
        // Because the panel is clickable, taps on it are consumed there and never reach the frame,
        // whose click closes the popup.
        panel.setClickable(true);

        dropDown = new PopupWindow(frame, ViewGroup.LayoutParams.MATCH_PARENT,
                below > 0 ? below : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup's own background is transparent, so only the frame's mask colour shows.
        // Outside-touchable lets touches beyond the popup dismiss it.
        dropDown.setBackgroundDrawable(new ColorDrawable(0));
        dropDown.setOutsideTouchable(true);
        dropDown.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dropDown = null;
                // The callback is cleared before it runs, so it runs only once, and a callback
                // that opens a new panel keeps that panel's callback.
                Runnable done = DropDownView.this.onCollapse;
                DropDownView.this.onCollapse = null;
                if (done != null) {
                    done.run();
                }
            }
        });
        dropDown.showAsDropDown(anchor);
    }

    public void collapseDropDown() {
        if (dropDown != null) {
            dropDown.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The popup is closed along with the view so it is not left showing after the view leaves
        // the window.
        collapseDropDown();
        super.onDetachedFromWindow();
    }
}
