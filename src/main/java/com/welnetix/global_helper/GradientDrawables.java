/*
 * Builds solid-colour GradientDrawables with no stroke that differ only in corner radius: 60 for
 * the rounded pair, 0 for the square pair and 100 for the capsule. Each call makes a new drawable,
 * stores it in the static sharedDrawable and returns it, so callers never share an instance. The
 * field holds only the most recently built drawable.
 */
package com.welnetix.global_helper;

import android.graphics.drawable.GradientDrawable;

public class GradientDrawables {

    private static GradientDrawable sharedDrawable;

    public static GradientDrawable createRoundedDrawable(int color) {
       sharedDrawable = new GradientDrawable();
        sharedDrawable.setColor(color);
        // setCornerRadius takes pixels, so the same radius looks smaller on denser screens.
        sharedDrawable.setCornerRadius(60f);
        sharedDrawable.setStroke(0, 0); // (width, color)
        return sharedDrawable;
    }

    /**
     * Configured exactly like createRoundedDrawable; createSquareDrawableAlt likewise matches
     * createSquareDrawable.
     */
    public static GradientDrawable createRoundedDrawableAlt(int color) {
        sharedDrawable = new GradientDrawable();
        sharedDrawable.setColor(color);
        sharedDrawable.setCornerRadius(60f);
        sharedDrawable.setStroke(0, 0); // (width, color)
        return sharedDrawable;
    }

    public static GradientDrawable createSquareDrawable(int color) {
        sharedDrawable = new GradientDrawable();
        sharedDrawable.setColor(color);
        sharedDrawable.setCornerRadius(0f);
        sharedDrawable.setStroke(0, 0); // (width, color)
        return sharedDrawable;
    }

    public static GradientDrawable createSquareDrawableAlt(int color) {
        sharedDrawable = new GradientDrawable();
        sharedDrawable.setColor(color);
        sharedDrawable.setCornerRadius(0f);
        sharedDrawable.setStroke(0, 0); // (width, color)
        return sharedDrawable;
    }

    public static GradientDrawable createCapsuleDrawable(int color) {
        sharedDrawable = new GradientDrawable();
        sharedDrawable.setColor(color);
        sharedDrawable.setCornerRadius(100f);
        sharedDrawable.setStroke(0, 0); // (width, color)
        return sharedDrawable;
    }
}
