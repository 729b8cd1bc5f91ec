/*
 * Stand-in for SmartRefreshLayout 1.0.5's ClassicsFooter: a plain text footer shown at the bottom
 * of the content while a load-more runs ("正在加载..."), or saying that everything is loaded.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    static final String TEXT_LOADING = "正在加载...";
    static final String TEXT_ALL_LOADED = "没有更多数据了";

    private final TextView titleView;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private boolean finished;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFF5F5F5);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(0xFF666666);
        titleView.setText(TEXT_LOADING);
        addView(titleView);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // The style is only stored and never read in this stub, whereas in the library the layout
        // moves the footer according to it.
        this.spinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        this.finished = finished;
        titleView.setText(finished ? TEXT_ALL_LOADED : TEXT_LOADING);
        return true;
    }
}
