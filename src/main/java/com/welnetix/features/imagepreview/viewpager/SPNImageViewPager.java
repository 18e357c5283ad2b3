/*
 * Shows one zoomable image as a page of the preview pager, with an optional title. A newInstance
 * factory packs the path, title and brand flag into arguments. onCreateView inflates and binds the
 * views, unpacks the arguments, tints the background for brand pages and hides the save label.
 * onActivityCreated asks the shared ImageLoader for the bitmap asynchronously, and the inner
 * listener hands it to the subsampling view and hides the progress bar. onDestroyView unbinds the
 * views, so a callback that arrives later finds sampleScaleImage null and does nothing.
 */
package com.welnetix.features.imagepreview.viewpager;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

public class SPNImageViewPager extends Fragment{
    String imagePath;
    String title;
    boolean isBrand = false;
    @InjectView(R.id.image_preview_progressbar)
    ProgressBar imagePreviewProgressbar;
    @InjectView(R.id.sample_scale_image)
    SubsamplingScaleImageView sampleScaleImage;
    @InjectView(R.id.title_preview_text)
    TextViewPlus textTitle;
    @InjectView(R.id.save_image)
    TextViewPlus saveImage;
    @InjectView(R.id.layout_image)
    FrameLayout layoutImage;

    /**
     * Same as the three-argument factory with isBrand set to false.
     */
    public static SPNImageViewPager newInstance(String imagePath, String title) {
        SPNImageViewPager sampleFragment = new SPNImageViewPager();
        Bundle args = new Bundle();
        args.putString("extra_image_preview_pager", imagePath);
        args.putString("extra_image_title_pager", title);
        args.putBoolean("isBrand", false);
        sampleFragment.setArguments(args);
        return sampleFragment;
    }

    public static SPNImageViewPager newInstance(String imagePath, String title, boolean isBrand) {
        SPNImageViewPager sampleFragment = new SPNImageViewPager();
        Bundle args = new Bundle();
        args.putString("extra_image_preview_pager", imagePath);
        args.putString("extra_image_title_pager", title);
        args.putBoolean("isBrand", isBrand);
        sampleFragment.setArguments(args);
        return sampleFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the pager fragment, this fragment inflates a fresh view and re-reads its
        // arguments on every view creation.
        View rootView = inflater.inflate(R.layout.fragment_image_preview, container, false);
        ButterKnife.inject(this, rootView);
        imagePath = getArguments().getString("extra_image_preview_pager");
        title = getArguments().getString("extra_image_title_pager");
        isBrand = getArguments().getBoolean("isBrand");
        // The adapter passes true only when it has no title list.
        if (isBrand) {
            layoutImage.setBackgroundColor(getResources().getColor(R.color.metro_ribbon_bg_light));
        }
        saveImage.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load runs asynchronously, so its result can arrive after the view has been destroyed
        // and unbound.
        ImageLoader.getInstance().loadImage(imagePath, new ImageLoadListener());
        // A null title leaves the text view at its layout visibility; the empty string the adapter
        // passes for brand pages still makes it visible, with no text.
        if (title != null) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(title);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private class ImageLoadListener implements ImageLoadingListener {
        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            try {
                // After ButterKnife.reset this field is null, so a bitmap that arrives late is
                // dropped.
                if (sampleScaleImage != null) {
                    // The bitmap is rescaled to its own width and height, so its size does not
                    // change.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                    sampleScaleImage.setImage(ImageSource.bitmap(scaledBitmap));


                    // The progress bar is hidden only on success; the failure and cancel callbacks
                    // are empty, so it stays visible in those cases.
                    imagePreviewProgressbar.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    }
}
