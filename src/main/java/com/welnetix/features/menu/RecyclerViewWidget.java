/*
 * RecyclerView that can switch its own layout manager, either to a grid with a given column count
 * or to a plain vertical list.
 */
package com.welnetix.features.menu;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerViewWidget extends RecyclerView {

    public RecyclerViewWidget(Context context) {
        super(context);
    }

    public RecyclerViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setGridColumns(Context context, int columns) {
        // columns must be at least 1, since GridLayoutManager throws IllegalArgumentException
        // otherwise; for example, 3 gives three items per row.
        GridLayoutManager mGLM = new GridLayoutManager(context, columns);
        setLayoutManager(mGLM);
    }

    public void setLayoutListManager(Context context) {
        // Not fixed size, so the view re-measures itself when its item set changes.
        setHasFixedSize(false);
        setVerticalFadingEdgeEnabled(false);
        LinearLayoutManager mLLM = new LinearLayoutManager(context);
        setLayoutManager(mLLM);
    }
}
