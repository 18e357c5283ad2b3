/*
 * Static screen helpers that also inherit ScreenSize's members: getScreenHeight reads the pixel
 * height from the current display metrics on every call, and dpToPx hands the conversion to
 * DimensionUtils.
 */
package library.com.core23library.display;

import android.content.Context;

import com.welnetix.utilities.DimensionUtils;

import library.com.core23library.app.ScreenSize;

/**
 * Screen helpers; the stored sizes (screenWidth, screenHeight) are those ScreenSize measures.
 */
public class ScreenUtils extends ScreenSize {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dpToPx(int dp, Context context) {
        return DimensionUtils.dpToPx(context, dp);
    }
}
