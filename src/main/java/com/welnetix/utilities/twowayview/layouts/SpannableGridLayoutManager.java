/*
 * onLayoutChildren places every item at once: it fetches each view, packs its span into a grid
 * that records which cells are taken, and stores the resulting cell in cells. Only cells that
 * overlap the visible window are then added and measured; the rest are recycled. Scrolling keeps
 * that placement and just moves scrollOffset, clamped to 0..getMaxScroll, then rebuilds the
 * visible views from cells. Cell units become pixels through getLaneSize, which keeps cells
 * square. The two axes are swapped only when converting to pixels in horizontal mode.
 */
package com.welnetix.utilities.twowayview.layouts;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.welnetix.utilities.twowayview.core.TwoWayLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of square cells, numColumns across when vertical (numRows down when horizontal), where each
 * item covers the rowSpan x colSpan cells of its LayoutParams. Items take the first free place in
 * reading order.
 */
public class SpannableGridLayoutManager extends TwoWayLayoutManager {
    private final int numColumns;
    /**
     * Lane count when horizontal; numColumns is then unused, as numRows is when vertical.
     */
    private final int numRows;
    /** Cell of each position, in lane units: left/right across the lanes, top/bottom along the scroll. */
    private final List<Rect> cells = new ArrayList<>();
    /**
     * Number of grid rows along the scroll axis from the last layout, which is the farthest row
     * any item reaches.
     */
    private int totalLength;
    /**
     * Pixels scrolled along the scroll axis, kept between 0 and getMaxScroll.
     */
    private int scrollOffset;

    public SpannableGridLayoutManager(Orientation orientation, int numColumns, int numRows) {
        super(orientation);
        this.numColumns = numColumns;
        this.numRows = numRows;
    }

    private int getLaneCount() {
        return isVertical() ? numColumns : numRows;
    }

    private int getLaneSize() {
        if (isVertical()) {
            // Integer division: a 1000 px wide list with 3 columns gives 333 px cells and leaves 1
            // px unused; a lane count of 0 throws ArithmeticException.
            return (getWidth() - getPaddingLeft() - getPaddingRight()) / numColumns;
        }
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / numRows;
    }

    private int getVisibleLength() {
        if (isVertical()) {
            return getHeight() - getPaddingTop() - getPaddingBottom();
        }
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getMaxScroll() {
        // Example: 10 grid rows of 300 px in a 2000 px window give 1000; content shorter than the
        // window gives 0.
        return Math.max(0, totalLength * getLaneSize() - getVisibleLength());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Everything is detached and placement restarts from an empty grid on every layout pass.
        detachAndScrapAttachedViews(recycler);
        cells.clear();
        List<boolean[]> grid = new ArrayList<>();
        int laneCount = getLaneCount();
        // Every item's view is bound here, not only the visible ones, so this work grows with the
        // item count.
        View[] views = new View[state.getItemCount()];
        for (int position = 0; position < views.length; position++) {
            views[position] = recycler.getViewForPosition(position);
            // The cast holds because checkLayoutParams and the generate methods make RecyclerView
            // supply this class's LayoutParams.
            LayoutParams lp = (LayoutParams) views[position].getLayoutParams();
            // The lane span is capped so an oversized item still fits, e.g. colSpan 4 in 3 columns
            // takes all 3; the length span is not capped.
            int laneSpan = Math.min(isVertical() ? lp.colSpan : lp.rowSpan, laneCount);
            int lengthSpan = isVertical() ? lp.rowSpan : lp.colSpan;
            cells.add(placeCell(grid, laneCount, laneSpan, lengthSpan));
        }
        totalLength = grid.size();
        // Pulls the offset back in range when items or the view size have shrunk since the last
        // scroll.
        scrollOffset = Math.min(scrollOffset, getMaxScroll());
        for (int position = 0; position < views.length; position++) {
            if (isVisible(cells.get(position))) {
                addCell(views[position], cells.get(position));
            } else {
                // Views outside the window go back to the recycler at once, after their position
                // has been recorded.
                recycler.recycleView(views[position]);
            }
        }
    }

    /**
     * Finds the first place, row by row, where the span fits on free cells, and marks it taken.
     */
    private Rect placeCell(List<boolean[]> grid, int laneCount, int laneSpan, int lengthSpan) {
        // The start row has no upper bound and rows past the grid count as free, so a place is
        // always found. With 3 lanes: a 2x2 item takes lanes 0-1 of rows 0-1, a 1x1 then fills row
        // 0 lane 2, the next 1x1 fills row 1 lane 2, and the one after that opens row 2.
        for (int start = 0; ; start++) {
            for (int lane = 0; lane + laneSpan <= laneCount; lane++) {
                if (isFree(grid, start, lane, laneSpan, lengthSpan)) {
                    for (int i = start; i < start + lengthSpan; i++) {
                        // Rows are appended only as a placement reaches them, so grid.size() ends
                        // as the farthest row used.
                        while (grid.size() <= i) {
                            grid.add(new boolean[laneCount]);
                        }
                        for (int j = lane; j < lane + laneSpan; j++) {
                            grid.get(i)[j] = true;
                        }
                    }
                    // left and right hold lanes and top and bottom hold rows along the scroll
                    // axis, whatever the orientation.
                    return new Rect(lane, start, lane + laneSpan, start + lengthSpan);
                }
            }
        }
    }

    private boolean isFree(List<boolean[]> grid, int start, int lane, int laneSpan, int lengthSpan) {
        // Stopping at grid.size() treats rows not yet created as empty.
        for (int i = start; i < start + lengthSpan && i < grid.size(); i++) {
            for (int j = lane; j < lane + laneSpan; j++) {
                if (grid.get(i)[j]) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isVisible(Rect cell) {
        int laneSize = getLaneSize();
        // Overlap test in pixels. Example: 300 px cells, offset 450 and a 1000 px window: row 0 (0
        // to 300) is hidden, rows 1 to 4 show because row 4 starts at 1200 - 450 = 750, and row 5
        // starts at 1050 and is hidden.
        return cell.bottom * laneSize - scrollOffset > 0 && cell.top * laneSize - scrollOffset < getVisibleLength();
    }

    private void addCell(View view, Rect cell) {
        addView(view);
        int laneSize = getLaneSize();
        int left, top, width, height;
        if (isVertical()) {
            left = getPaddingLeft() + cell.left * laneSize;
            top = getPaddingTop() + cell.top * laneSize - scrollOffset;
            width = cell.width() * laneSize;
            height = cell.height() * laneSize;
        } else {
            // In horizontal mode the cell's scroll-axis rows map to x and its lanes map to y.
            left = getPaddingLeft() + cell.top * laneSize - scrollOffset;
            top = getPaddingTop() + cell.left * laneSize;
            width = cell.height() * laneSize;
            height = cell.width() * laneSize;
        }
        Rect insets = new Rect();
        // Decoration insets are taken off the measured size while layoutDecorated positions the
        // decorated frame, so item plus decorations exactly fill the cell.
        calculateItemDecorationsForChild(view, insets);
        view.measure(View.MeasureSpec.makeMeasureSpec(width - insets.left - insets.right, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height - insets.top - insets.bottom, View.MeasureSpec.EXACTLY));
        layoutDecorated(view, left, top, left + width, top + height);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Example: offset 900, max 1000, delta +300 gives target 1000, and the return value is
        // 100; the unconsumed 200 tells RecyclerView the edge was reached.
        int target = Math.max(0, Math.min(scrollOffset + delta, getMaxScroll()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        // Visible views are rebuilt from the stored cells without placing them again, so spans
        // keep their positions until the next onLayoutChildren.
        detachAndScrapAttachedViews(recycler);
        for (int position = 0; position < cells.size(); position++) {
            if (isVisible(cells.get(position))) {
                addCell(recycler.getViewForPosition(position), cells.get(position));
            }
        }
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Both directions share scrollBy; RecyclerView calls only the direction allowed by
        // canScrollVertically or canScrollHorizontally.
        return scrollBy(dy, recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // RecyclerView regenerates params that fail this check, which is what keeps the cast in
        // onLayoutChildren valid.
        return lp instanceof LayoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // New params start with rowSpan and colSpan of 1, so an item without explicit spans takes
        // one cell.
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    /**
     * How many rows and columns of cells an item covers (1 x 1 by default).
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        /**
         * rowSpan runs along the scroll axis when vertical and across the lanes when horizontal;
         * colSpan is the reverse.
         */
        public int rowSpan = 1;
        public int colSpan = 1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams other) {
            super(other);
        }
    }
}
