/*
 * Custom title bar that inflates its own layout into itself, takes its first settings from XML
 * attributes at construction and later ones from the setters. Clicks on the right icon and the
 * right text both go to one shared listener that is read at click time, so setRightOnClickListener
 * may be called at any point after construction. The second right icon gets its own listener at
 * the moment it is made visible. The back arrow, when shown, finishes the hosting Activity.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_yunsbhb.R;

/**
 * Page title bar: centred title, optional back arrow, and a right side with a text, an icon and a second icon.
 */
public class TitleBar extends RelativeLayout {

    private final ImageView iv_back;
    private final TextView tv_title;
    private final View rightLayout;
    private final ImageView iv_right;
    private final ImageView iv_rightSecond;
    private final TextView tv_right;
    /**
     * Null until set; a click on the right icon or text with no listener does nothing.
     */
    private RightBtnOnClickListener rightListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors end here with null attrs or a zero default style, so every path
     * inflates and wires the same views.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.app_title_bar, this, true);
        iv_back = findViewById(R.id.app_title_bar_back);
        tv_title = findViewById(R.id.app_title_bar_title);
        rightLayout = findViewById(R.id.app_title_bar_right);
        iv_right = findViewById(R.id.app_title_bar_right_image);
        iv_rightSecond = findViewById(R.id.app_title_bar_right_second);
        tv_right = findViewById(R.id.app_title_bar_right_text);
        // At least 48dp high; at density 2.0 that is 96 pixels.
        setMinimumHeight(Math.round(48 * getResources().getDisplayMetrics().density));
        // A background given in XML is kept; otherwise the bar is white.
        if (getBackground() == null) {
            setBackgroundResource(R.color.app_white);
        }

        // Attributes absent from XML fall back: no title, the layout's own title colour, back
        // arrow hidden, and the right text and icon left untouched.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.app_TitleBar);
        tv_title.setText(a.getString(R.styleable.app_TitleBar_app_tb_title));
        if (a.hasValue(R.styleable.app_TitleBar_app_tb_titleColor)) {
            tv_title.setTextColor(a.getColor(R.styleable.app_TitleBar_app_tb_titleColor, 0));
        }
        iv_back.setVisibility(a.getBoolean(R.styleable.app_TitleBar_app_tb_showBack, false) ? VISIBLE : GONE);
        String rightText = a.getString(R.styleable.app_TitleBar_app_tb_rightText);
        if (!TextUtils.isEmpty(rightText)) {
            tv_right.setText(rightText);
            tv_right.setVisibility(VISIBLE);
        }
        if (a.hasValue(R.styleable.app_TitleBar_app_tb_rightSrc)) {
            setRightResource(a.getResourceId(R.styleable.app_TitleBar_app_tb_rightSrc, 0));
        }
        // Sets the second icon's image, the default drawable when none is given, but not its
        // visibility; only setRightSecondOnClickListener shows it.
        iv_rightSecond.setImageResource(a.getResourceId(R.styleable.app_TitleBar_app_tb_rightSecondSrc,
                R.drawable.app_title_second_default));
        // The TypedArray must be recycled once read and not used after this.
        a.recycle();

        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished; in any other context the back arrow
                // does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        OnClickListener right = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onRightClick(v);
                }
            }
        };
        iv_right.setOnClickListener(right);
        tv_right.setOnClickListener(right);
    }

    public TextView getTv_title() {
        return tv_title;
    }

    /**
     * Background from a colour or drawable resource.
     */
    public void setTitleBg(int resId) {
        setBackgroundResource(resId);
    }

    public void setTitleBgDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    /**
     * Takes a colour resource id, not a colour value; the same holds for setRightTextColor.
     */
    public void setTiteTextViewColor(int colorRes) {
        tv_title.setTextColor(getResources().getColor(colorRes));
    }

    public void setRightTextColor(int colorRes) {
        tv_right.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Shows the right icon with this image.
     */
    public void setRightResource(int resId) {
        iv_right.setImageResource(resId);
        iv_right.setVisibility(VISIBLE);
    }

    /**
     * Visibility of the whole right side (View.VISIBLE, INVISIBLE or GONE).
     */
    public void setShowRight(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setRightOnClickListener(RightBtnOnClickListener listener) {
        rightListener = listener;
    }

    /**
     * Shows the second right icon and reports its clicks.
     */
    public void setRightSecondOnClickListener(final RightBtnOnClickListener listener) {
        // Each call replaces the previous click listener; a null listener still shows the icon but
        // ignores its clicks.
        iv_rightSecond.setVisibility(VISIBLE);
        iv_rightSecond.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick(v);
                }
            }
        });
    }

    public interface RightBtnOnClickListener {
        void onRightClick(View view);
    }
}
