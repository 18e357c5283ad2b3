/*
 * A RecyclerView subclass with only pass-through constructors, so it can be named in XML layouts;
 * RecyclerView lays nothing out until a layout manager such as SpannableGridLayoutManager is set.
 */
package com.welnetix.utilities.twowayview.layouts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView laid out by a TwoWayLayoutManager set from code.
 */
public class TwoWayView extends RecyclerView {
    public TwoWayView(Context context) {
        super(context);
    }

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoWayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
