/*
 * Draws divider drawables between the cells of a RecyclerView grid with spanCount columns.
 * getItemOffsets makes room for them: each cell outside the first column is pushed right by the
 * vertical divider's width, and each cell below the first row is pushed down by the horizontal
 * divider's height. onDraw then paints the dividers on every draw pass, using the positions of the
 * children currently laid out.
 */
package com.welnetix.features.home_widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable verticalDivider;

    private Drawable horizontalDivider;

    private int spanCount;

    public GridDividerDecoration(Drawable verticalDivider, Drawable horizontalDivider,
                                 int spanCount) {
        this.verticalDivider = verticalDivider;
        this.horizontalDivider = horizontalDivider;
        this.spanCount = spanCount;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVerticalDividers(c, parent);
        drawHorizontalDividers(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Positions fill rows left to right, so with spanCount 3, position 4 gives 4 % 3 = 1 and 4
        // < 3 is false: it gets both a left and a top offset, while position 0 gets neither.
        boolean isFirstInRow = parent.getChildAdapterPosition(view) % spanCount == 0;
        boolean isFirstRow = parent.getChildAdapterPosition(view) < spanCount;
        if (!isFirstInRow)
            outRect.left = verticalDivider.getIntrinsicWidth();
        if (!isFirstRow)
            outRect.top = horizontalDivider.getIntrinsicHeight();
    }

    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int parentTop = parent.getPaddingTop();
        final int parentBottom = parent.getHeight() - parent.getPaddingBottom();

        // The first row may hold fewer children than spanCount
        for (int i = 0; i < spanCount && i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each vertical divider starts just past a first-row child's right margin and spans
            // the parent's padded height, so one divider is drawn after each child of that row.
            final int parentLeft = child.getRight() + params.rightMargin;
            final int parentRight = parentLeft + verticalDivider.getIntrinsicWidth();

            verticalDivider.setBounds(parentLeft, parentTop, parentRight, parentBottom);
            verticalDivider.draw(canvas);
        }
    }

    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        final int parentLeft = parent.getPaddingLeft();
        final int parentRight = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        int position = childCount % spanCount;
        int rowCount = childCount / spanCount;
        // Only full rows count: with spanCount 3 and 8 children, rowCount is 2 and one divider is
        // drawn, below the row that starts at child 0; the partial row adds none.
        for (int i = 0; i < rowCount - 1; i++) {
            View child = parent.getChildAt(spanCount * i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int parentTop = child.getBottom() + params.bottomMargin;
            final int parentBottom = parentTop + horizontalDivider.getIntrinsicHeight();

            horizontalDivider.setBounds(parentLeft, parentTop, parentRight, parentBottom);
            horizontalDivider.draw(canvas);
        }
    }

}
