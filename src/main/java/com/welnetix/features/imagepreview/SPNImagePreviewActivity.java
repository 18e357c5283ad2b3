/*
 * Shows a single image from a URL in a zoomable view, with an optional title and a save button.
 * onCreate reads the URL and the title from intent extras and starts an asynchronous ImageLoader
 * load. ScaleImageLoadListener then puts a copy enlarged 1.5 times into the zoomable view and
 * hides the progress bar. Each tap on the save button loads the same URL again and passes the
 * result to BitmapSaver. The injected views are bound right after setContentView, before any of
 * them is touched.
 */
package com.welnetix.features.imagepreview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.utilities.ActivityUtils;
import com.welnetix.utilities.BitmapSaver;
import com.velvedex.ConfigStore;

import library.com.core23library.utilities.TextViewPlus;

public class SPNImagePreviewActivity extends AppCompatActivity {
    @InjectView(R.id.sample_scale_image)
    SubsamplingScaleImageView sampleScaleImage;
    @InjectView(R.id.image_preview_progressbar)
    ProgressBar imagePreviewProgressbar;
    @InjectView(R.id.title_preview_text)
    TextViewPlus textTitle;
    @InjectView(R.id.save_image)
    TextViewPlus saveImage;
    Bitmap savedBitmap;


    String imageTitle, imageUrl;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.fragment_image_preview);
        // Has to follow setContentView, because the views are looked up in the layout it inflates.
        ButterKnife.inject(this);
        ActivityUtils.setup(this);
        if (getIntent() != null) {
            imageUrl = getIntent().getExtras().getString("extra_image_preview");
            // The title extra may be missing; the title view then keeps whatever visibility the
            // layout gives it.
            imageTitle = getIntent().getExtras().getString("extra_image_title_pager");
        }

        ImageLoader.getInstance().loadImage(imageUrl, new ScaleImageLoadListener());

        saveImage.setVisibility(View.VISIBLE);

        if (imageTitle != null) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(imageTitle);
        }

        try {
            // The background colour comes from ConfigStore. An exception from here on is printed,
            // and the remaining button setup is skipped.
            saveImage.setBackgroundColor(ConfigStore.getInstance().getCode(6));
            saveImage.setVisibility(View.VISIBLE);
            saveImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap starts a new load of the same URL. The image is saved only when
                    // the load completes; a failure or cancel does nothing.
                    ImageLoader.getInstance().loadImage(imageUrl, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            // Keeps the most recently loaded bitmap in a field before it is saved.
                            savedBitmap = bitmap;
                            BitmapSaver.saveBitmap(getApplicationContext(), savedBitmap);
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private class ScaleImageLoadListener implements ImageLoadingListener {
        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            // The image is only shown while both views are bound.
            if (sampleScaleImage != null && imagePreviewProgressbar != null) {
                // Each side is multiplied by 1.5 and truncated to an int, with filtering on; e.g.
                // 800×600 becomes 1200×900, and 301×201 becomes 451×301.
                Bitmap zoomedBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 1.5), (int) (bitmap.getHeight() * 1.5), true);
                sampleScaleImage.setImage(ImageSource.bitmap(zoomedBitmap));
                imagePreviewProgressbar.setVisibility(View.GONE);
            }

        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
    }
}
