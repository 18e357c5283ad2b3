/*
 * Saves a bitmap through ImageSaver, passing the current millisecond time as both the image name
 * and the folder argument.
 */
package com.welnetix.utilities;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapSaver {
    public static void saveBitmap(Context Context, Bitmap bitmap) {
        ImageSaver.saveBitmap(bitmap, System.currentTimeMillis() + "", System.currentTimeMillis() + "");
    }
}
