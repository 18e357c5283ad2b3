/*
 * Ends the loading state of a FeatureDescViewHolder when the image loader finishes a request.
 * Success, failure and cancellation all set the holder's loading view to GONE, so the indicator
 * goes away even when no image arrives. The start callback leaves it as it is.
 */
package com.welnetix.base.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.base.adapter.FeatureDescViewHolder;

public class HideOverlayListener implements ImageLoadingListener {

    FeatureDescViewHolder owner;

    public HideOverlayListener(FeatureDescViewHolder owner) {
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
