/*
 * Pages through a list of images, with one SPNImageViewPager fragment per URL, a "page / total"
 * counter and a button that saves the image on screen. onCreate reads the start position, the URL
 * list and an optional title list from intent extras, then attaches PreviewPagerAdapter and jumps
 * to the start page. It then registers pageChangeListener, which keeps currentPosition and the
 * counter in step with the selected page. The save button loads the URL at currentPosition and
 * hands the bitmap to BitmapSaver. imageUrls is read by the adapter, the counter and the save
 * action, so it must be set before the adapter is attached.
 */
package com.welnetix.features.imagepreview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.features.imagepreview.viewpager.SPNImageViewPager;
import com.welnetix.utilities.ActivityUtils;
import com.welnetix.utilities.BitmapSaver;
import com.velvedex.ConfigStore;

import java.util.ArrayList;

import library.com.core23library.utilities.TextViewPlus;

public class SPNImagePreviewPagerActivity extends AppCompatActivity {
    @InjectView(R.id.sample_preview_viewpager)
    ViewPager mPagerView;

    @InjectView(R.id.save_image)
    TextView saveImage;


    @InjectView(R.id.image_number_picture)
    TextViewPlus imageNumberPicture;
    private int startPosition;
    private ArrayList<String> imageUrls;
    private ArrayList<String> titles;
    /**
     * Index of the page on screen. It starts at startPosition, changes on each page selection and
     * is read when the save button is tapped.
     */
    private int currentPosition;
    /**
     * Holds the bitmap from the most recent completed save load.
     */
    private Bitmap currentBitmap;


    /**
     * Only page selection matters here; scroll progress and scroll state changes are ignored.
     */
    protected ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int position, final float positionOffset,
                                   final int positionOffsetPixels) {
            // Do nothing
        }

        @Override
        public void onPageSelected(final int position) {
            // The counter and currentPosition both follow the newly selected index, so the next
            // save targets the page now shown.
            updatePageNumber(position);
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Do nothing
        }
    };


    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.fragment_image_viewpager);
        ButterKnife.inject(this);
        ActivityUtils.setup(this);
        // Setup runs on every create, so after recreation the adapter, listener and save button
        // are set again.
        {
            if (getIntent() != null) {
                startPosition = getIntent().getExtras().getInt("extra_position_preview");
                imageUrls = getIntent().getExtras().getStringArrayList("extra_image_preview");
                titles = getIntent().getExtras().getStringArrayList("extra_title_preview");
            }
            PreviewPagerAdapter imagePreviewPagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager());
            mPagerView.setAdapter(imagePreviewPagerAdapter);
            // This comes after setAdapter because ViewPager ignores setCurrentItem while it has no
            // adapter or the adapter is empty.
            mPagerView.setCurrentItem(startPosition);
            // The listener is registered only after the jump, so the jump does not reach it, and
            // the position and counter are set by hand here.
            currentPosition = startPosition;
            mPagerView.addOnPageChangeListener(pageChangeListener);
            updatePageNumber(startPosition);

            saveImage.setBackgroundColor(ConfigStore.getInstance().getCode(6));
            saveImage.setVisibility(View.VISIBLE);

            saveImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // currentPosition is read at tap time, so the image saved is the one on screen
                    // when the button is pressed.
                    ImageLoader.getInstance().loadImage(imageUrls.get(currentPosition), new ImageLoadingListener() {


                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            // The loaded bitmap is stored in a field and then passed to
                            // BitmapSaver; failures and cancels leave it unchanged.
                            currentBitmap = bitmap;
                            BitmapSaver.saveBitmap(getApplicationContext(), currentBitmap);
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });

                }
            });
        }
    }

    private void updatePageNumber(int page) {
        // Shows a 1-based page over the URL count; e.g. page 0 of five URLs reads "1 / 5".
        imageNumberPicture.setText((page + 1) + " / " + imageUrls.size());
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem runs
     * only for a position that has no fragment yet.
     */
    private class PreviewPagerAdapter extends FragmentPagerAdapter {

        public PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            SPNImageViewPager fragment;

            // Titles are used only when the list is non-empty, and then titles.get(position) needs
            // at least as many titles as URLs. Otherwise each page gets an empty title.
            if (titles != null) {
                if (titles.size() > 0) {

                    fragment = SPNImageViewPager.newInstance(imageUrls.get(position), titles.get(position));
                } else {
                    fragment = SPNImageViewPager.newInstance(imageUrls.get(position), "");
                }
            } else {
                fragment = SPNImageViewPager.newInstance(imageUrls.get(position), "");
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // One page per URL, the same total that updatePageNumber shows.
            return imageUrls.size();
        }
    }
}
