/*
 * Draws a three-bar menu icon that turns into a back arrow as progress goes from 0 to 1. The
 * canvas turns half a round during the change, in the opposite direction for right-to-left
 * layouts. All sizes are read from dimension resources when it is built, and the stroke colour
 * from ConfigStore code 2 when available. setProgress stores the value and invalidates, so
 * ProgressAnimator can move the icon in small steps.
 */
package com.welnetix.structure.navigationview.drawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;

import com.pttdigital.fitauto.R;
import com.velvedex.ConfigStore;

public class HamburgerArrowDrawable extends Drawable {
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private final int size;
    private final float barLength;
    private final float thickness;
    private final float gap;
    private final boolean spin;
    private final float arrowHead;
    private float centerY;
    private float progress;
    private Context context = null;
    private float shaftLength;
    private float tipOffset;
    private static final float ARROW_ANGLE = (float) Math.toRadians(45);

    /**
     * The context must be an Activity, because isLayoutRtl casts it to reach the window's decor
     * view.
     */
    public HamburgerArrowDrawable(Context context) {
        super();
        paint.setAntiAlias(true);
        try {
            // If ConfigStore throws, the paint keeps its default colour.
            paint.setColor(ConfigStore.getInstance().getCode(2));
        } catch (Exception e) {
        }

        size       = Math.round(context.getResources().getDimension(R.dimen.drawableSize));
        barLength  = Math.round(context.getResources().getDimension(R.dimen.barLength));
        thickness  = Math.round(context.getResources().getDimension(R.dimen.thickness));
        gap        = Math.round(context.getResources().getDimension(R.dimen.gapBetweenBars));
        spin       = true;
        arrowHead  = Math.round(context.getResources().getDimension(R.dimen.arrowHeadLength));
        shaftLength = Math.round(context.getResources().getDimension(R.dimen.arrowShaftLength));

        // The vertical centre of the icon. The first part uses integer division. Example: size 48,
        // thickness 4, gap 6 gives (48-12-12)/4*2 = 12, and then 12 + 6 + 6 = 24.
        centerY = (int) (size - thickness * 3 - gap * 2) / 4 * 2;
        centerY += thickness * 1.5 + gap;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeWidth(thickness);
        // Half the stroke width times cos 45°, for example about 1.41 for thickness 4. The arms
        // are drawn this far inside the shaft so that the thick strokes meet at the tip.
        tipOffset = (float) ((thickness / 2) * Math.cos(ARROW_ANGLE));

        this.context = context;
    }

    public boolean isLayoutRtl() {
        return ViewCompat.getLayoutDirection(((Activity)context).getWindow().getDecorView()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
    /**
     * At progress 0 all three strokes have barLength, are flat, and sit gap+thickness apart. At 1
     * the arms are arrowHead long at 45° and meet near the shaft, which is shaftLength. The path
     * is built around the origin and then moved to the icon centre.
     */
    @Override
    public void draw(Canvas canvas) {

        final Rect bounds = getBounds();
        final boolean rtl = isLayoutRtl();
        final float arrowSize = interpolate(barLength, arrowHead, progress);
        final float barSize = interpolate(barLength, shaftLength, progress);
        final float gapSize = interpolate(gap + thickness, -tipOffset, progress);
        final float rotation = interpolate(0, ARROW_ANGLE, progress);
        // Left to right turns from -180° to 0°. Right to left turns from 0° to 180° and is negated
        // when drawn, so for example progress 0.5 gives -90° and 90°.
        final float canvasRotate = interpolate(rtl ? 0 : -180, rtl ? 180 : 0, progress);
        final float arrowWidth = Math.round(arrowSize * Math.cos(rotation));
        final float arrowHeight = Math.round(arrowSize * Math.sin(rotation));

        final float topBottomArrowSize = Math.round(interpolate(0, tipOffset, progress));

        // One Path is reset and reused on every frame instead of allocating a new one.
        path.rewind();
        final float arrowEdge = -barSize / 2;

        // Draw middle bar
        path.moveTo(arrowEdge + topBottomArrowSize, 0);
        path.rLineTo(barSize - topBottomArrowSize * 2, 0);

        // Draw bottom arrow  ->>>
        path.moveTo(arrowEdge, gapSize);
        path.rLineTo(arrowWidth, arrowHeight);

        // Draw top arrow  ->>>
        path.moveTo(arrowEdge, -gapSize);
        path.rLineTo(arrowWidth, -arrowHeight);

        path.close();

        canvas.save();
        canvas.translate(bounds.centerX(), centerY);

        if (spin) {
            canvas.rotate(canvasRotate * (rtl ? -1 : 1));
        } else if (rtl) {
            canvas.rotate(180);
        }
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        // Translucent because only strokes are painted and the rest of the bounds stays clear.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }
    @Override
    public boolean isAutoMirrored() {
        return true;
    }
    public float getProgress() {
        return progress;
    }
    /**
     * interpolate does not clamp, so values outside 0 to 1 draw stretched shapes.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }
    /**
     * Linear blend; for example start 0, end 45° and progress 0.5 give 22.5°.
     */
    private static float interpolate(float start, float end, float progress) {
        return start + (end - start) * progress;
    }
}
