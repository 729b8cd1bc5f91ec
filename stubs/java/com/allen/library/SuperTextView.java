/*
 * Stand-in for SuperTextView 2.2.x (com.allen.library, not served by any registry): a settings-row
 * view with a left icon, a left column (top / main / bottom text), a centre column (main / bottom
 * text), a right text, a divider line, and click listeners for the whole row and for each column.
 *
 * XML attributes (declared in stubs/res/values/attrs.xml, read by name so no particular R package
 * is needed): sLeftTextString, sLeftTopTextString, sLeftBottomTextString, sCenterTextString,
 * sRightTextString, sLeftIconRes, sLeftTextColor, sCenterTextColor, sRightTextColor,
 * sDividerLineType (none/top/bottom/both).
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

public class SuperTextView extends RelativeLayout {

    public static final int NONE = 0;
    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int BOTH = 3;

    private static final int DEFAULT_TEXT_COLOR = 0xFF373737;
    private static final int DEFAULT_DIVIDER_COLOR = 0xFFE7E7E7;

    /** Names of the XML attributes this stand-in reads, in the order of the ATTR_* indexes. */
    private static final String[] ATTR_NAMES = {
            "sLeftTextString", "sLeftTopTextString", "sLeftBottomTextString", "sCenterTextString",
            "sRightTextString", "sLeftIconRes", "sLeftTextColor", "sCenterTextColor",
            "sRightTextColor", "sDividerLineType"};
    private static final int ATTR_LEFT = 0;
    private static final int ATTR_LEFT_TOP = 1;
    private static final int ATTR_LEFT_BOTTOM = 2;
    private static final int ATTR_CENTER = 3;
    private static final int ATTR_RIGHT = 4;
    private static final int ATTR_LEFT_ICON = 5;
    private static final int ATTR_LEFT_COLOR = 6;
    private static final int ATTR_CENTER_COLOR = 7;
    private static final int ATTR_RIGHT_COLOR = 8;
    private static final int ATTR_DIVIDER = 9;

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnLeftTvClickListener {
        void onClickListener();
    }

    public interface OnCenterTvClickListener {
        void onClickListener();
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    private final ImageView leftIconIV;
    private final LinearLayout leftColumn;
    private final TextView leftTopTextView;
    private final TextView leftTextView;
    private final TextView leftBottomTextView;
    private final LinearLayout centerColumn;
    private final TextView centerTextView;
    private final TextView centerBottomTextView;
    private final TextView rightTextView;

    private final Paint dividerPaint = new Paint();
    private final int dividerHeight;
    private final int dividerMargin;
    private int dividerLineType = BOTTOM;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setMinimumHeight(dp(45));
        dividerHeight = Math.max(1, dp(0.5f));
        // Divider margins are always 0 and the divider colour is fixed here, unlike the library,
        // which lets both be set from XML.
        dividerMargin = 0;
        dividerPaint.setColor(DEFAULT_DIVIDER_COLOR);
        dividerPaint.setStyle(Paint.Style.FILL);

        leftIconIV = new ImageView(context);
        leftIconIV.setId(View.generateViewId());
        leftIconIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.addRule(ALIGN_PARENT_LEFT);
        iconParams.addRule(CENTER_VERTICAL);
        iconParams.leftMargin = dp(15);
        addView(leftIconIV, iconParams);

        leftTopTextView = newText(context, 13, Gravity.LEFT);
        leftTextView = newText(context, 15, Gravity.LEFT);
        leftBottomTextView = newText(context, 13, Gravity.LEFT);
        leftColumn = newColumn(context, Gravity.LEFT | Gravity.CENTER_VERTICAL,
                leftTopTextView, leftTextView, leftBottomTextView);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(RIGHT_OF, leftIconIV.getId());
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.leftMargin = dp(5);
        addView(leftColumn, leftParams);

        centerTextView = newText(context, 15, Gravity.CENTER);
        centerBottomTextView = newText(context, 13, Gravity.CENTER);
        centerColumn = newColumn(context, Gravity.CENTER, centerTextView, centerBottomTextView);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerColumn, centerParams);

        rightTextView = newText(context, 15, Gravity.RIGHT);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.rightMargin = dp(15);
        addView(rightTextView, rightParams);

        updateSideTexts();
        readAttributes(context, attrs, defStyleAttr);
    }

    // ---------------------------------------------------------------- texts

    public SuperTextView setLeftTopString(CharSequence text) {
        leftTopTextView.setText(text);
        updateSideTexts();
        return this;
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftTextView.setText(text);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        leftBottomTextView.setText(text);
        updateSideTexts();
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerTextView.setText(text);
        return this;
    }

    public SuperTextView setCenterBottomString(CharSequence text) {
        centerBottomTextView.setText(text);
        updateSideTexts();
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightTextView.setText(text);
        return this;
    }

    public String getRightString() {
        return rightTextView.getText().toString();
    }

    // ---------------------------------------------------------------- colours, weight, drawables

    public SuperTextView setLeftTopTextColor(int color) {
        leftTopTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftTextColor(int color) {
        leftTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftBottomTextColor(int color) {
        leftBottomTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        centerTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        rightTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftTextIsBold(boolean bold) {
        setBold(leftTextView, bold);
        return this;
    }

    public SuperTextView setCenterTextIsBold(boolean bold) {
        setBold(centerTextView, bold);
        return this;
    }

    /** Puts a drawable at the right of the left text; null removes it. */
    public SuperTextView setLeftTvDrawableRight(Drawable drawable) {
        setDrawableRight(leftTextView, drawable);
        return this;
    }

    /** Puts a drawable at the right of the centre text; null removes it. */
    public SuperTextView setCenterTvDrawableRight(Drawable drawable) {
        setDrawableRight(centerTextView, drawable);
        return this;
    }

    /** NONE (0), TOP (1), BOTTOM (2, the default) or BOTH (3). */
    public SuperTextView setDividerLineType(int type) {
        dividerLineType = type;
        invalidate();
        return this;
    }

    // ---------------------------------------------------------------- views

    public ImageView getLeftIconIV() {
        return leftIconIV;
    }

    public TextView getLeftTopTextView() {
        return leftTopTextView;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getLeftBottomTextView() {
        return leftBottomTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    // ---------------------------------------------------------------- listeners

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        if (listener == null) {
            setOnClickListener(null);
            setClickable(false);
        } else {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickListener(SuperTextView.this);
                }
            });
        }
        return this;
    }

    public SuperTextView setLeftTvClickListener(final OnLeftTvClickListener listener) {
        leftColumn.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }

    public SuperTextView setCenterTvClickListener(final OnCenterTvClickListener listener) {
        centerColumn.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }

    public SuperTextView setRightTvClickListener(final OnRightTvClickListener listener) {
        rightTextView.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (dividerLineType == TOP || dividerLineType == BOTH) {
            canvas.drawRect(dividerMargin, 0, width - dividerMargin, dividerHeight, dividerPaint);
        }
        if (dividerLineType == BOTTOM || dividerLineType == BOTH) {
            canvas.drawRect(dividerMargin, height - dividerHeight, width - dividerMargin, height,
                    dividerPaint);
        }
    }

    // ---------------------------------------------------------------- helpers

    private TextView newText(Context context, int sizeSp, int gravity) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(DEFAULT_TEXT_COLOR);
        textView.setGravity(gravity);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    private LinearLayout newColumn(Context context, int gravity, TextView... texts) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(gravity);
        for (TextView text : texts) {
            column.addView(text, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return column;
    }

    /** The small top and bottom lines take no room while they are empty. */
    private void updateSideTexts() {
        hideWhenEmpty(leftTopTextView);
        hideWhenEmpty(leftBottomTextView);
        hideWhenEmpty(centerBottomTextView);
    }

    private static void hideWhenEmpty(TextView textView) {
        textView.setVisibility(TextUtils.isEmpty(textView.getText()) ? View.GONE : View.VISIBLE);
    }

    private static void setBold(TextView textView, boolean bold) {
        textView.getPaint().setFakeBoldText(bold);
        textView.invalidate();
    }

    private void setDrawableRight(TextView textView, Drawable drawable) {
        Drawable[] current = textView.getCompoundDrawables();
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawablePadding(dp(5));
        textView.setCompoundDrawables(current[0], current[1], drawable, current[3]);
    }

    private int dp(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Reads the attributes by name from the app's resource table, so they work whichever package
     * the R class is generated for; attributes the table lacks are skipped.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        String packageName = context.getPackageName();
        long[] pairs = new long[ATTR_NAMES.length];
        int found = 0;
        // Only these ten attributes are read. Others that the library declares, such as
        // sLeftTextSize or sRightIconRes, have no effect in this stub.
        for (int i = 0; i < ATTR_NAMES.length; i++) {
            int id = getResources().getIdentifier(ATTR_NAMES[i], "attr", packageName);
            if (id != 0) {
                pairs[found++] = ((long) id << 8) | i;
            }
        }
        if (found == 0) {
            return;
        }
        long[] sorted = Arrays.copyOf(pairs, found);
        Arrays.sort(sorted);
        int[] ids = new int[found];
        int[] which = new int[found];
        for (int i = 0; i < found; i++) {
            ids[i] = (int) (sorted[i] >>> 8);
            which[i] = (int) (sorted[i] & 0xFF);
        }
        TypedArray array = context.obtainStyledAttributes(attrs, ids, defStyleAttr, 0);
        try {
            for (int index = 0; index < found; index++) {
                if (!array.hasValue(index)) {
                    continue;
                }
                switch (which[index]) {
                    case ATTR_LEFT:
                        setLeftString(array.getString(index));
                        break;
                    case ATTR_LEFT_TOP:
                        setLeftTopString(array.getString(index));
                        break;
                    case ATTR_LEFT_BOTTOM:
                        setLeftBottomString(array.getString(index));
                        break;
                    case ATTR_CENTER:
                        setCenterString(array.getString(index));
                        break;
                    case ATTR_RIGHT:
                        setRightString(array.getString(index));
                        break;
                    case ATTR_LEFT_ICON:
                        leftIconIV.setImageDrawable(array.getDrawable(index));
                        break;
                    case ATTR_LEFT_COLOR:
                        setLeftTextColor(array.getColor(index, DEFAULT_TEXT_COLOR));
                        break;
                    case ATTR_CENTER_COLOR:
                        setCenterTextColor(array.getColor(index, DEFAULT_TEXT_COLOR));
                        break;
                    case ATTR_RIGHT_COLOR:
                        setRightTextColor(array.getColor(index, DEFAULT_TEXT_COLOR));
                        break;
                    case ATTR_DIVIDER:
                        setDividerLineType(array.getInt(index, BOTTOM));
                        break;
                    default:
                        break;
                }
            }
        } finally {
            array.recycle();
        }
    }
}
