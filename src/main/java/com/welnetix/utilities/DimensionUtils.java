/*
 * Converts between dimension resources, dp and pixels using the display density, and uses these
 * conversions to compute the content-area size stored in ScreenSize.
 */
package com.welnetix.utilities;

import android.content.Context;
import android.util.DisplayMetrics;

import com.pttdigital.fitauto.R;

import library.com.core23library.app.ScreenSize;

public class DimensionUtils {
    public static Integer dimenToDp (Context context, int dimenId) {
        float px = context.getResources().getDimension(dimenId);
        // Casting truncates the result, so a 50px dimension at density 1.5 gives 33 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void setLayoutSizes(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int toolbarHeight = (int) dpToPx(context, dimenToDp(context, R.dimen.toolbar_height));
        int footertabHeight = (int) dpToPx(context, dimenToDp(context, R.dimen.tab_bar_height));

        // Screen height is converted to dp and back to pixels, losing any fraction, and then the
        // toolbar and tab bar heights are subtracted. For example, 1920px at density 3 is 640 dp,
        // which converts back to 1920px; two 56 dp bars (336px) leave 1584.
        ScreenSize.layoutHeight = (int) dpToPx(context, (int)(ScreenSize.screenHeight / metrics.density)) - (toolbarHeight + footertabHeight);
        ScreenSize.layoutWidth = ScreenSize.screenWidth;
    }
}
