/*
 * A layout manager base that fixes one orientation at construction and reports scrolling along
 * that axis only: vertical allows vertical scrolling, horizontal allows horizontal scrolling.
 */
package com.welnetix.utilities.twowayview.core;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the TwoWayView layout managers: a layout that scrolls along one orientation.
 */
public abstract class TwoWayLayoutManager extends RecyclerView.LayoutManager {
    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    private final Orientation orientation;

    /**
     * A null orientation is not VERTICAL, so isVertical returns false and the manager behaves as
     * horizontal.
     */
    public TwoWayLayoutManager(Orientation orientation) {
        this.orientation = orientation;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public boolean isVertical() {
        return orientation == Orientation.VERTICAL;
    }

    @Override
    public boolean canScrollVertically() {
        return isVertical();
    }

    @Override
    public boolean canScrollHorizontally() {
        return !isVertical();
    }
}
