/*
 * Draws one series of numbers as a filled line with dots, over a y axis of five equal steps and
 * one x position per point. setMax fixes the y range, setDatas the plotted values and setXString
 * the x labels. Each setter only stores its value and invalidates, and onDraw recomputes the whole
 * layout from these fields. The range changes only through setMax; until then it runs from 0 to 1.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.albeza.albeza_v2_yunsbhb.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of one series: y axis from 0 (or the lowest value) to a rounded-up maximum in five steps, one x label per point, optional grid.
 */
public class BroLineChart extends View {

    private static final int Y_STEPS = 5;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    /**
     * Values are not clamped to minValue..maxValue, so a value outside that range is drawn past
     * the axes. Passing the same data to setMax keeps them inside.
     */
    private double[] values = new double[0];
    private final List<String> xStrings = new ArrayList<>();
    private double maxValue = 1;
    private double minValue = 0;
    private String xLabel = "";
    private String yLabel = "";
    private boolean showGrid;
    private boolean yLabelToDouble;

    public BroLineChart(Context context) {
        this(context, null);
    }

    public BroLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BroLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(getResources().getColor(R.color.app_chart_line));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        fillPaint.setColor(getResources().getColor(R.color.app_chart_fill));
        fillPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(getResources().getColor(R.color.app_chart_line));
        gridPaint.setColor(getResources().getColor(R.color.app_chart_grid));
        gridPaint.setStrokeWidth(1);
        axisPaint.setColor(getResources().getColor(R.color.app_chart_axis));
        axisPaint.setStrokeWidth(1);
        textPaint.setColor(getResources().getColor(R.color.app_text_hint));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setxLabel(String label) {
        xLabel = label == null ? "" : label;
        invalidate();
    }

    public void setyLabel(String label) {
        yLabel = label == null ? "" : label;
        invalidate();
    }

    /**
     * When true the y axis marks are shown in ten-thousands (the values stay as given).
     */
    public void setyLabelToDouble(boolean inTenThousands) {
        yLabelToDouble = inTenThousands;
        invalidate();
    }

    public void setShowGrid(boolean show) {
        showGrid = show;
        invalidate();
    }

    /**
     * Sets the y range from these values: the top is the largest rounded up to a 1, 2 or 5 step
     * (e.g. 83 gives 100), the bottom is 0 unless a value is negative. Empty entries count as 0.
     */
    public void setMax(String[] datas) {
        double[] parsed = parse(datas);
        double max = 0;
        double min = 0;
        for (double v : parsed) {
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        maxValue = niceCeil(max);
        // A negative minimum is rounded outward the same way as the top: a lowest value of -7
        // gives a raw step 1.4, rounded up to 2, so the bottom is -10.
        minValue = min < 0 ? -niceCeil(-min) : 0;
        invalidate();
    }

    public void setDatas(String[] datas) {
        values = parse(datas);
        invalidate();
    }

    public void setXString(List<String> labels) {
        xStrings.clear();
        if (labels != null) {
            xStrings.addAll(labels);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : Math.round(200 * density);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize();
        // The left margin fits the wider of the top and bottom axis marks plus 8 dp, so a long
        // negative bottom mark is not cut off.
        float left = getPaddingLeft() + textPaint.measureText(axisText(maxValue)) + 8 * density;
        left = Math.max(left, getPaddingLeft() + textPaint.measureText(axisText(minValue)) + 8 * density);
        // Top leaves room for two text lines, and the y label sits in the first of them. Bottom
        // leaves two lines below the x axis for the x marks and the x label.
        float top = getPaddingTop() + textHeight * 2 + 4 * density;
        float right = getWidth() - getPaddingRight() - 12 * density;
        float bottom = getHeight() - getPaddingBottom() - textHeight * 2 - 8 * density;
        // A view too small to hold a plot area draws nothing at all.
        if (right <= left || bottom <= top) {
            return;
        }
        // This guards the value-to-y mapping below against dividing by a zero or negative range.
        double range = maxValue - minValue <= 0 ? 1 : maxValue - minValue;

        // y axis marks and grid
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= Y_STEPS; i++) {
            // Marks step evenly from bottom to top. With minValue 0 and maxValue 500, i = 2 gives
            // the mark 200 at two fifths of the height.
            double mark = minValue + range * i / Y_STEPS;
            float y = bottom - (bottom - top) * i / Y_STEPS;
            // No grid line is drawn at i = 0 because the x axis is drawn there.
            if (showGrid && i > 0) {
                canvas.drawLine(left, y, right, y, gridPaint);
            }
            // The baseline sits a third of the text size below the mark's y, which puts the text
            // roughly level with the mark.
            canvas.drawText(axisText(mark), left - 4 * density, y + textHeight / 3, textPaint);
        }
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(yLabel, getPaddingLeft(), getPaddingTop() + textHeight, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(xLabel, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - 2 * density, textPaint);

        // Points and x labels share the same positions, so the slot count follows whichever list
        // is longer.
        int count = Math.max(values.length, xStrings.size());
        if (count == 0) {
            return;
        }
        // Points span the plot width less 4 dp on each side. A single slot is centred and gets a
        // step of 0.
        float step = count > 1 ? (right - left - 8 * density) / (count - 1) : 0;
        float startX = count > 1 ? left + 4 * density : (left + right) / 2;

        // x labels, thinned out so they do not overlap
        textPaint.setTextAlign(Paint.Align.CENTER);
        float widest = 0;
        for (String s : xStrings) {
            widest = Math.max(widest, textPaint.measureText(s == null ? "" : s));
        }
        // Only every n-th label is drawn, where n is how many steps the widest label plus a 4 dp
        // gap needs. A widest label of 40 px, an 8 px gap and a 20 px step give n = 3, so labels
        // 0, 3, 6 and so on are drawn, and the last label is always drawn.
        int every = step > 0 ? Math.max(1, (int) Math.ceil((widest + 4 * density) / step)) : 1;
        for (int i = 0; i < xStrings.size(); i++) {
            if (i % every == 0 || i == xStrings.size() - 1) {
                String s = xStrings.get(i) == null ? "" : xStrings.get(i);
                canvas.drawText(s, startX + step * i, bottom + textHeight + 4 * density, textPaint);
            }
        }

        if (values.length == 0) {
            return;
        }
        Path line = new Path();
        Path fill = new Path();
        for (int i = 0; i < values.length; i++) {
            float x = startX + step * i;
            // Values map linearly: minValue lands on bottom and maxValue on top.
            float y = (float) (bottom - (bottom - top) * (values[i] - minValue) / range);
            if (i == 0) {
                line.moveTo(x, y);
                // The fill starts on the x axis under the first point, follows the line, then
                // drops back to the axis under the last point, closing the region under the curve.
                fill.moveTo(x, bottom);
            }
            if (i > 0) {
                line.lineTo(x, y);
            }
            fill.lineTo(x, y);
        }
        fill.lineTo(startX + step * (values.length - 1), bottom);
        fill.close();
        // The fill is drawn first so the line and the dots stay on top of it.
        canvas.drawPath(fill, fillPaint);
        canvas.drawPath(line, linePaint);
        for (int i = 0; i < values.length; i++) {
            float y = (float) (bottom - (bottom - top) * (values[i] - minValue) / range);
            canvas.drawCircle(startX + step * i, y, 3 * density, dotPaint);
        }
    }

    private String axisText(double mark) {
        // With the ten-thousands flag set, 25000 shows as 2.5. The mark is rounded half-up to two
        // decimals and trailing zeros are removed, so 200.00 prints as 200.
        double shown = yLabelToDouble ? mark / 10000 : mark;
        BigDecimal value = new BigDecimal(shown).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // Zero is tested by its sign so it always prints as "0", whatever scale the stripping
        // leaves.
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    private static double[] parse(String[] datas) {
        if (datas == null) {
            return new double[0];
        }
        double[] parsed = new double[datas.length];
        for (int i = 0; i < datas.length; i++) {
            try {
                // Entries are trimmed before parsing. An unparseable entry becomes 0 instead of
                // failing the whole array.
                parsed[i] = TextUtils.isEmpty(datas[i]) ? 0 : Double.parseDouble(datas[i].trim());
            } catch (NumberFormatException e) {
                parsed[i] = 0;
            }
        }
        return parsed;
    }

    /**
     * Smallest 1, 2 or 5 times a power of ten that is at least value/5 per step, times the steps.
     */
    private static double niceCeil(double value) {
        // Non-positive input gives 5, one unit per step, so the axis still has height.
        if (value <= 0) {
            return Y_STEPS;
        }
        double rawStep = value / Y_STEPS;
        // The magnitude is the power of ten at or below the raw step. For example, 430 gives a raw
        // step of 86, magnitude 10 and residual 8.6, which rounds up to 10, so the top is 10 × 10
        // × 5 = 500.
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawStep)));
        double residual = rawStep / magnitude;
        double nice = residual <= 1 ? 1 : residual <= 2 ? 2 : residual <= 5 ? 5 : 10;
        return nice * magnitude * Y_STEPS;
    }
}
