/*
 * Holds the views, model and image URL shared by the course detail screen. It adds two helpers:
 * one colours the course name and one loads the page background. The view fields are filled when
 * ButterKnife injects a view. The protected fields are set by the subclass while it requests and
 * shows a course.
 */
package com.welnetix.features.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.global_helper.IntervalConfig;
import com.torbeza.model.course.CourseDetailModel;
import com.velvedex.ConfigStore;

import library.com.core23library.utilities.TextViewPlus;

public class CourseDetailVariableModule extends CouponBaseFragment {
    @InjectView(R.id.relative_no_item) RelativeLayout relativeNoItem;
    @InjectView(R.id.loadingview) ProgressBar loadingview;
    @InjectView(R.id.bt_add_to_cart) ImageView btAddToCart;
    @InjectView(R.id.course_detail_name) TextViewPlus courseDetailName;
    @InjectView(R.id.course_webview_detail) WebView courseWebviewDetail;
    @InjectView(R.id.background_fragment)
    ImageView backgroundFragment;

    /**
     * Comes from the runtime class, so in a subclass it holds the subclass name.
     */
    protected String className = getClass().getSimpleName();
    protected String imageUrl;
    protected CourseDetailModel detailModel;
    protected View view;



    // Applies the configured secondary color to the course name
    protected void applyTextColor() {
        courseDetailName.setTextColor(IntervalConfig.getSecondaryInterval());
    }
    /**
     * Loads the background image from the setting named by the page's background image id. Any
     * exception, including from a page config that is not loaded yet, is caught and leaves the
     * background as it was.
     */
    public void loadBackground() {
        String backgroundUrl;
        try {
            backgroundUrl = ConfigStore.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(backgroundUrl, backgroundFragment);
        } catch (Exception e) {
        }
    }
}
