package com.welnetix.utilities;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.pttdigital.fitauto.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import library.com.core23library.utilities.AppContext;

public class ImageSaver {

    /**
     * Create the directory if not exist.
     * And save the image to the given path.
     *
     * @param finalBitmap The image bitmap
     * @param image_name  The name of photo to be saved
     * @return The absolute path of the folder the image was saved in
     */
    public static String saveBitmap(final Bitmap finalBitmap,
                                    final String image_name, String destinationFolder) {
        // destinationFolder is ignored; the folder is always the app-named directory under the
        // public Pictures directory.
        ContextWrapper cw = new ContextWrapper(AppContext.getInstance().getContext());
        File newDir;

        newDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppContext.getInstance().getContext().getString(R.string.app_name));


        // mkdirs creates missing parent folders as well; its result is not checked, so a failure
        // only surfaces when the stream is opened.
        if (!newDir.exists()) {
            newDir.mkdirs();
        }

        File file = new File(newDir, image_name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Any failure here is printed and null is returned, so no media scan or path is
            // produced when no file was written.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        // The broadcast asks the media scanner to index the new file so it shows up in gallery
        // apps.
        scanMediaFile(file);

        return newDir.getAbsolutePath();


    }

    public static void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        AppContext.getInstance().getContext().sendBroadcast(mediaScanIntent);
    }


}
