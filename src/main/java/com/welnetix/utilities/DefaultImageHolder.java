/*
 * Keeps a placeholder image in static fields. The bitmap is set first, createDrawable then wraps
 * it in a BitmapDrawable, and getDrawable returns that drawable, which is null until
 * createDrawable has run. The default image URL is the CMS prefix followed by the default_image
 * string resource.
 */
package com.welnetix.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.pttdigital.fitauto.R;
import com.torbeza.CMSManager;

public class DefaultImageHolder {
    static Drawable drawable;
    static Bitmap bitmap;

    public static String getDefaultImageUrl(Context context) {
        String prefix = CMSManager.getInstance().getPrefixUrl(context);
        return prefix + context.getResources().getString(R.string.default_image);
    }

    public static void setBitmap(Bitmap bitmap) {
        DefaultImageHolder.bitmap = bitmap;
    }

    public static void createDrawable(Context context) {
        drawable = new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Drawable getDrawable() {
        return drawable;
    }
}
