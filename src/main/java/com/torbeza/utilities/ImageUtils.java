/*
 * Static helpers for images reached through content URIs or file paths: resolve a URI to a file
 * path, load it as a Bitmap, undo EXIF rotation or mirroring, scale and crop to a wide strip, and
 * write a JPEG into the external cache. Methods that need a Context take it from the AppContext
 * singleton. They share no state, so each takes a Bitmap or a location and returns a result that
 * can feed the next one.
 */
package com.torbeza.utilities;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import library.com.core23library.utilities.AppContext;

public class ImageUtils {

    /**
     * Looks up the URI through the content resolver and reads the MediaStore DATA column of the
     * first row, giving an empty string when the query returns no cursor.
     */
    public static String getRealPathFromURI(Uri contentURI) {

        Context context = AppContext.getInstance().getContext();
        String result;
        Cursor cursor = context.getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = "";

        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    /**
     * Reads the EXIF orientation from the stream behind urlImage and returns the bitmap redrawn
     * with a matching 90, 180 or 270 degree turn; mirrored orientations and any exception while
     * reading leave the matrix at identity.
     */
    public static Bitmap fixImageRotate(Bitmap bitmap, Uri urlImage) {

        int rotate = 0;
        Matrix matrix = new Matrix();

        Context context = AppContext.getInstance().getContext();
        try {

            InputStream imageStream = context.getContentResolver().openInputStream(urlImage);
            ExifInterface exif = new ExifInterface(imageStream);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
            );

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }

            matrix.postRotate(rotate);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A 90 or 270 degree turn swaps the dimensions, e.g. 400x300 becomes 300x400; filtering
        // smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * fix exif issues
     */
    public static Bitmap getPictureWithExif(Bitmap bitmap, String path) {
        try {
            // A SecurityException inside getExifOrientation yields NORMAL, while an IOException
            // reaches the outer catch and returns the input untouched.
            int orientation = getExifOrientation(path);

            // Returns the very same bitmap object, not a copy, when no correction is needed.
            if (orientation == ExifInterface.ORIENTATION_NORMAL) {
                return bitmap;
            }

            // The set calls replace the matrix and the post calls apply after it, so FLIP_VERTICAL
            // is a 180-degree turn then a horizontal mirror; UNDEFINED and unknown values fall to
            // default and return the input.
            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setRotate(180);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setRotate(-90);
                    break;
                default:
                    return bitmap;
            }

            Bitmap newBitmap = null;
            try {
                // On success the input is recycled and must not be drawn again by the caller; on
                // OutOfMemoryError the input comes back unrecycled and uncorrected.
                newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                bitmap = newBitmap;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }


        return bitmap;
    }

    /**
     * Falls back to NORMAL when the tag is absent or a SecurityException blocks the file; an
     * IOException opening the file propagates.
     */
    private static int getExifOrientation(String filepath) throws IOException {
        int orientation;
        try {
            orientation = new ExifInterface(filepath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
            );
        } catch (SecurityException e) {
            e.printStackTrace();
            orientation = ExifInterface.ORIENTATION_NORMAL;
        }

        return orientation;
    }


    /**
     * Load bitmap from Uri
     */
    public static Bitmap getBitmapByUri(Uri imageUri) {
        // Returns null when the resolver cannot open or decode the URI, so callers must check
        // before using the result.
        Bitmap bitmap = null;
        Context context = AppContext.getInstance().getContext();

        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * resize image in best resolution
     */
    public static Bitmap resize(Bitmap image) {

        Float width = new Float(image.getWidth());
        Float height = new Float(image.getHeight());
        Float maxRatio = new Float(image.getWidth()) / new Float(image.getHeight());
        //gets ratio to determine crop
        Float realRatio = width / height;

        int scaledWidth = Math.round(width);
        int scaledHeight = Math.round(height);

        if (realRatio > maxRatio) {
            scaledWidth = Math.round(height * maxRatio);
            scaledHeight = Math.round(width * maxRatio);
        }

        // The scaled bitmap then goes to centerCrop, which decides the final shape.
        image = Bitmap.createScaledBitmap(
                image,
                scaledWidth,
                scaledHeight,
                true
        );

        return centerCrop(image);
    }

    /**
     * center crop image for ratio 16:9
     */
    private static Bitmap centerCrop(Bitmap image) {
        // When width is at least height, cuts a region height pixels wide, horizontally centered,
        // from the top row, 0.56 of the height tall; e.g. 1600x900 gives x = 800 - 450 = 350 and a
        // 900x504 strip.
        if (image.getWidth() >= image.getHeight()) {
            image = Bitmap.createBitmap(
                    image,
                    image.getWidth() / 2 - image.getHeight() / 2,
                    0,
                    image.getHeight(),
                    (int) (image.getHeight() * 0.56)
            );
        } else {
            // Portrait input keeps its full width and the strip starts at the top of the centered
            // square, 0.56 of the width tall; e.g. 900x1600 starts at row 350 and yields 900x504.
            image = Bitmap.createBitmap(
                    image,
                    0,
                    image.getHeight() / 2 - image.getWidth() / 2,
                    image.getWidth(),
                    (int) (image.getWidth() * 0.56)
            );
        }

        return image;
    }

    /**
     * Save the bitmap as JPEG into the external cache as "upload.jpg"
     */
    public static File getPathThumbFileWithExifRotate(Bitmap bitmap){
        // Each call overwrites the same upload.jpg in the external cache; no rotation happens
        // here, and the bitmap is compressed as given at quality 95.
        File file = null;
        File filesDir = AppContext.getInstance().getContext().getExternalCacheDir();
        String fileName = "upload.jpg";

        file = new File(filesDir, fileName);
        try {
            OutputStream stream = null;
            stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
        }

        return file;
    }


}
