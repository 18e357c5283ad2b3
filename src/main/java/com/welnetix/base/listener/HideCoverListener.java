/*
 * Hides a FeatureViewHolder's loading indicator once an image request ends, whether the image
 * loaded, failed or was cancelled. The image loader calls these callbacks. Each ending callback
 * sets the owner's loading view to GONE, and the start callback does nothing.
 */
package com.welnetix.base.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.base.adapter.FeatureViewHolder;

public class HideCoverListener implements ImageLoadingListener {

    FeatureViewHolder owner;

    public HideCoverListener(FeatureViewHolder owner) {
        this.owner = owner;

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        owner.loading.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        owner.loading.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        owner.loading.setVisibility(View.GONE);
    }
}
