/*
 * Gives every instance a top-to-bottom, non-reversed LinearLayoutManager unless one was already
 * set.
 */
package com.albeza.common.lib._recadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that starts with a vertical linear layout manager, so a list needs only its
 * adapter.
 */
public class CommonLinerRecyclerView extends RecyclerView {

    public CommonLinerRecyclerView(Context context) {
        this(context, null);
    }

    public CommonLinerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The superclass constructor may already have set a layout manager named in the XML
        // attributes, and this check keeps that choice.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }
}
