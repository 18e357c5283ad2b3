/*
 * Clips drawing to a rounded rectangle the size of the whole view before the normal ImageView
 * draw, so the drawable gets rounded corners. The background does not, since View draws it before
 * onDraw. The radius is read once from the styled attributes when the view is built from XML.
 */
package com.welnetix.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.pttdigital.fitauto.R;

/**
 * Image view whose content is clipped to rounded corners; the radius comes from the
 * cornerRadiusRounded attribute (0, square corners, when absent).
 */
public class SelectableRoundedImageView extends AppCompatImageView {
    /**
     * Kept and reused across draws, so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two-argument XML constructor passes defStyle 0; the one-argument constructor reads no
     * attributes, so its radius stays 0.
     */
    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelectableRoundedImageView, defStyle, 0);
        cornerRadius = array.getDimension(R.styleable.SelectableRoundedImageView_cornerRadiusRounded, 0);
        // The TypedArray is returned to the pool once the one value is read.
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less skips clipping entirely.
        if (cornerRadius > 0) {
            // Rebuilt on every draw from the current size, so a resized view clips to its new
            // bounds.
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
