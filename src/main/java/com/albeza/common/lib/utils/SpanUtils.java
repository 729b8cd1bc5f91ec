/*
 * Collects one pending piece of text and the spans queued for it, and writes them into a shared
 * SpannableStringBuilder only when the next piece starts or create() is called. flush() is the
 * only place text reaches the builder. Every setter therefore just queues spans and relies on the
 * next append, appendImage or create to lay them over exactly that piece's range.
 */
package com.albeza.common.lib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: each style setter applies to the piece appended last (setters
 * called before the first append have no text to apply to).
 * new SpanUtils().append("Total ").setForegroundColor(grey).append("12").setFontSize(14, true).create()
 */
public final class SpanUtils {
    /**
     * Holds every piece written so far. create() returns this same instance, so calling create()
     * again keeps adding to the text returned earlier.
     */
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence text = "";
    /**
     * Spans queued for the pending text; every flush clears them.
     */
    private final List<Object> spans = new ArrayList<>();

    public SpanUtils append(CharSequence text) {
        flush();
        this.text = text == null ? "" : text;
        return this;
    }

    /**
     * Appends the drawable resource as an image; align is ImageSpan's ALIGN_BOTTOM (0),
     * ALIGN_BASELINE (1) or ALIGN_CENTER (2).
     */
    public SpanUtils appendImage(int drawableRes, int align) {
        flush();
        text = " ";
        // The image span covers one placeholder space. An align outside 0 to 2 is clamped, so 5
        // becomes 2 and -1 becomes 0.
        spans.add(new ImageSpan(DoubleListUtils.getContext(), drawableRes, Math.max(0, Math.min(2, align))));
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        spans.add(new ForegroundColorSpan(color));
        return this;
    }

    /**
     * Text size in sp (isSp true) or pixels.
     */
    public SpanUtils setFontSize(int size, boolean isSp) {
        spans.add(new AbsoluteSizeSpan(size, isSp));
        return this;
    }

    /**
     * Extra spans, such as a ClickableSpan (the TextView then needs a LinkMovementMethod).
     */
    public SpanUtils setSpans(Object... extra) {
        for (Object span : extra) {
            spans.add(span);
        }
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        return builder;
    }

    private void flush() {
        int start = builder.length();
        builder.append(text);
        // Spans queued while the pending text is empty are dropped instead of being set over a
        // zero-length range.
        for (Object span : text.length() == 0 ? new ArrayList<>() : spans) {
            // Each span runs from where this piece starts to the builder's new end. With "Total "
            // already written (length 6) and "12" pending, the spans cover 6 to 8.
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spans.clear();
        text = "";
    }
}
