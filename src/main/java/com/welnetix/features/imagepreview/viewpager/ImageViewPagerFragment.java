/*
 * Builds a full-screen image pager from a list of image URLs and a start index passed in as
 * arguments, reusing the adapter, page listener and view fields of SPNImagePreviewBaseModule.
 * newInstance stores the list and index in the argument bundle. onCreateView inflates and binds
 * the layout and copies the arguments into the inherited fields. onActivityCreated then wires the
 * adapter, page listener and circle indicator to the pager. newInstance never writes the title
 * key, so titles stays null and the adapter builds untitled brand pages.
 */
package com.welnetix.features.imagepreview.viewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.imagepreview.viewpager.modules.SPNImagePreviewBaseModule;

import java.util.ArrayList;

public class ImageViewPagerFragment extends SPNImagePreviewBaseModule {
    public static ImageViewPagerFragment newInstance(ArrayList<String> imageUrls, int position) {
        ImageViewPagerFragment imageViewPagerFragment = new ImageViewPagerFragment();
        Bundle args = new Bundle();
        args.putInt("extra_position_preview", position);
        args.putStringArrayList("extra_image_preview", imageUrls);
        imageViewPagerFragment.setArguments(args);
        return imageViewPagerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and the arguments read only on the first call; later view
        // recreations rebind the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_image_viewpager, container, false);
            ButterKnife.inject(this, rootView);
            Bundle extras = getArguments();
            imageUrls = extras.getStringArrayList("extra_image_preview");
            titles = extras.getStringArrayList("extra_title_preview");
            position = extras.getInt("extra_position_preview");
        } else {
            ButterKnife.inject(this, rootView);
        }
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pagerAdapter = new SPNImagePreviewBaseModule.ImagePagerAdapter(getChildFragmentManager());
        // currentUrl starts at index 0 whatever the start position is, and changes only when a
        // page is selected; an empty list throws here.
        currentUrl = imageUrls.get(0);
        mPagerView.setAdapter(pagerAdapter);
        // The start page is set before the listener is added, so this first jump does not reach
        // onPageSelected.
        mPagerView.setCurrentItem(position);
        mPagerView.addOnPageChangeListener(pageChangeListener);
        indicatorViewpagerHighlight.setFillColor(getResources().getColor(R.color.black_line_color));
        // white with zero alpha
        indicatorViewpagerHighlight.setStrokeColor(16777215);
        indicatorViewpagerHighlight.setPageColor(getResources().getColor(R.color.background_gray));
        // The indicator is attached only after the pager has its adapter.
        indicatorViewpagerHighlight.setViewPager(mPagerView);
        saveImage.setVisibility(View.GONE);
    }
}
