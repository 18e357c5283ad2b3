/*
 * Shows one image per ViewPager page from a list of URLs, loading each through the shared
 * ImageLoader while that page's spinner is visible. instantiateItem inflates a page, binds a click
 * that posts an ImagePreviewData event on the default EventBus, starts the load and adds the page
 * to the container. destroyItem removes that same page view again. Because the page view itself is
 * the key object, isViewFromObject only has to compare identity.
 */
package com.welnetix.features.news.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;

import com.welnetix.features.imagepreview.ImagePreviewData;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * The constructor replaces this with the list it is given and keeps that reference, so the
     * list's size is the page count.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    ArrayList<String> thumbUrls = new ArrayList<>();
    Activity activity;
    /**
     * These hold only the views of the most recently instantiated page. loadImage passes its own
     * arguments to the listener, so an earlier page still hides its own spinner when its load
     * finishes.
     */
    private ProgressBar progressBar;
    private ImageView imageView;

    public ImagePagerAdapter(Activity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup parent, final int position) {
        View imageLayout = LayoutInflater.from(activity).inflate(R.layout.viewpager_adapter_image, null);
        imageView = (ImageView) imageLayout.findViewById(R.id.image_item);
        progressBar = (ProgressBar) imageLayout.findViewById(R.id.item_loadingview);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per page, so the event carries this page's index and not
                // the index of the page currently shown.
                EventBus.getDefault().post(new ImagePreviewData(imageUrls,thumbUrls,position));
            }
        });
        // Throws if position is not a valid index into imageUrls, so getCount and the list must
        // stay in step.
        loadImage(imageView,imageUrls.get(position),progressBar);
        // The returned layout is the object that destroyItem removes and isViewFromObject matches.
        parent.addView(imageLayout, 0);
        return imageLayout;
    }

    /**
     * The spinner becomes visible when loading starts and is hidden again on failure or
     * completion.
     */
    public void loadImage(final ImageView imageView,String imageUrl,final ProgressBar progressBar) {
        ImageLoader.getInstance().displayImage(imageUrl, imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }
}
