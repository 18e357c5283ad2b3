/*
 * Draws its circles from a ViewPager it listens to. setViewPager moves the page-change listener
 * onto the new pager and copies its current item, and onPageSelected updates that index. The
 * adapter's count sets how many circles are measured and drawn. Circles have a 3 dp radius, their
 * centres are 3 radii apart, and the row is centred in the padded area. The colour setters only
 * change a paint and redraw.
 */
package com.welnetix.utilities.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of circles under a ViewPager, one per page: the current page is drawn in the fill colour,
 * the others in the page colour, each outlined in the stroke colour.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint pageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3 dp in pixels; at density 2 it is 6 px, and the stroke is 2 px wide.
     */
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        pageFill.setStyle(Paint.Style.FILL);
        // Unselected circles start transparent, so only their outline shows until setPageColor is
        // called.
        pageFill.setColor(0x00000000);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(0xFFDDDDDD);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(0xFFFFFFFF);
    }

    public void setPageColor(int pageColor) {
        pageFill.setColor(pageColor);
        invalidate();
    }

    public void setFillColor(int fillColor) {
        fill.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            // Unregistering from the old pager stops it from moving this indicator; passing null
            // throws at the next line.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        // Only the current index is copied here; the page count is read from the adapter on every
        // measure and draw.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    private int getCount() {
        // With no pager or no adapter there are no circles, and onDraw returns early.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Fits count diameters plus one radius of gap between neighbours, plus 1 px; e.g. 4 pages
        // at radius 6 give 48 + 18 + 1 = 67 px before padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius + 1);
        // One diameter plus the stroke width, so the outline is not cut off at the top and bottom.
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + strokePaint.getStrokeWidth() + 1);
        // resolveSize lets an exact or at-most size from the parent override the computed size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = 3 * radius;
        // Distance from the first centre to the last, used to centre the row; 4 pages at a step of
        // 18 px give 54.
        float rowWidth = (count - 1) * step;
        // This is the x of the first centre, with the row centred inside the padding.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            // The modulo maps an index at or past the count back into the row, e.g. index 5 with 4
            // pages lights the second circle.
            canvas.drawCircle(cx, cy, radius, i == currentPage % count ? fill : pageFill);
            // The outline is drawn after the fill, so it stays on top of it.
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Measuring again picks up a page count that has changed since the last measure.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
