/*
 * Switches the information fragment between its detail, no-item and loading areas, and loads the
 * page background image from config.
 */
package com.welnetix.features.information.helper;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.information.InformationDetailFragment;
import com.velvedex.ConfigStore;

public class InformationUiHelper {

    InformationDetailFragment fragment;
    private final String tag = "InformationUIHelper";

    public InformationUiHelper(InformationDetailFragment informationDetailFragment) {
        this.fragment = informationDetailFragment;

    }


    /**
     * The page config's background image id is resolved to a URL through ConfigStore. Any
     * exception leaves the background untouched.
     */
    public void loadImage() {
        try {
            String url = null;
            url = ConfigStore.getInstance().getSetting(fragment.getPageConfig().getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(url, fragment.getBackgroundImage());
        } catch (Exception e) {

        }
    }

    /**
     * Both panel methods hide the loading view and leave exactly one of the detail and no-item
     * layouts visible.
     */
    public void showFirstPanel() {
        fragment.getDetailLayout().setVisibility(View.VISIBLE);
        fragment.getNoItemLayout().setVisibility(View.GONE);
        fragment.getLoadingView().setVisibility(View.GONE);
    }

    public void showSecondPanel() {
        fragment.getDetailLayout().setVisibility(View.GONE);
        fragment.getNoItemLayout().setVisibility(View.VISIBLE);
        fragment.getLoadingView().setVisibility(View.GONE);
    }


}
