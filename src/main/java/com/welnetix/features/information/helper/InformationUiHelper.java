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


    public void loadImage() {
        try {
            String url = null;
            url = ConfigStore.getInstance().getSetting(fragment.getPageStructure().getLayout().backgroundImageKey);
            ImageLoader.getInstance().displayImage(url, fragment.getBackgroundImageView());
        } catch (Exception e) {

        }
    }

    public void showFirstPanel() {
        fragment.getContentLayout().setVisibility(View.VISIBLE);
        fragment.getErrorLayout().setVisibility(View.GONE);
        fragment.getLoadingLayout().setVisibility(View.GONE);
    }

    public void showSecondPanel() {
        fragment.getContentLayout().setVisibility(View.GONE);
        fragment.getErrorLayout().setVisibility(View.VISIBLE);
        fragment.getLoadingLayout().setVisibility(View.GONE);
    }


}
