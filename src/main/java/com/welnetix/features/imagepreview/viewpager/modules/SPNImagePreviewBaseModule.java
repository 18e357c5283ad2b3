/*
 * Holds the shared state of an image preview pager: the URL list, an optional title list, the
 * start position, the bound views and the URL of the page in view. Subclasses fill the lists and
 * create ImagePagerAdapter, which builds one SPNImageViewPager per URL, while pageChangeListener
 * keeps currentUrl on the selected URL.
 */
package com.welnetix.features.imagepreview.viewpager.modules;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.features.imagepreview.viewpager.SPNImageViewPager;
import com.welnetix.utilities.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import library.com.core23library.utilities.TextViewPlus;

public class SPNImagePreviewBaseModule extends ImagePreviewModule {
    protected View rootView;
    protected int position;
    protected ArrayList<String> imageUrls;
    protected ArrayList<String> titles;
    @InjectView(R.id.sample_preview_viewpager)
    protected ViewPager mPagerView;
    @InjectView(R.id.save_image)
    protected TextViewPlus saveImage;
    @InjectView(R.id.layout_image)
    protected FrameLayout layoutImage;
    @InjectView(R.id.indicator_viewpager_highlight)
    protected CirclePageIndicator indicatorViewpagerHighlight;
    protected String currentUrl;
    protected ImagePagerAdapter pagerAdapter;
    protected ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int page) {
            // The page index matches the imageUrls index because the adapter's count is the size
            // of that list.
            currentUrl = imageUrls.get(page);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public class ImagePagerAdapter extends FragmentPagerAdapter {
        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // imageUrls must be set before the pager queries the adapter; a null list throws here.
            return imageUrls.size();
        }


        @Override
        public Fragment getItem(int position) {
            // A null list gives untitled brand pages. A non-empty list gives titled pages and must
            // be at least as long as imageUrls: with 3 URLs and 2 titles, position 2 throws. An
            // empty list returns null.
            if (titles != null) {
                if (titles.size() > 0) {
                    return SPNImageViewPager.newInstance(imageUrls.get(position), titles.get(position), false);
                }
                return null;
            }

            return SPNImageViewPager.newInstance(imageUrls.get(position), "", true);
        }
    }
}
