/*
 * Turns a network response for an information detail page into screen content. The nested callback
 * parses the JSON into an InformationModel and stores it on the fragment. When error_code is "0"
 * it renders the model; any other code shows the error message in a dialog and switches to the
 * no-item panel. Rendering sets tracking and page config, shows the detail panel and background,
 * and fills the titles, header, header image and web view. For request code 1002 it then reports
 * the screen to analytics. Errors act only for request code 1002, and failures are ignored.
 */
package com.welnetix.features.information.helper;

import android.text.TextUtils;
import android.view.View;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.information.InformationDetailFragment;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.DefaultImageHolder;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.information.InformationModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

public class InformationLoader {
    private final String tag = "RewardNetworkHelper";
    private InformationDetailFragment fragment;
    private InformationLoadCallback callback;
    /**
     * Null until the first onResponse. onError uses this to tell a first load from a later one.
     */
    private InformationModel informationModel;

    public InformationLoader(InformationDetailFragment informationDetailFragment) {
        fragment = informationDetailFragment;
        callback = new InformationLoadCallback();
    }

    private void showError() {
        fragment.showOkDialog(informationModel.getError_msg());
        fragment.getHelpers().getUiHelper().showSecondPanel();
    }

    /**
     * trackPageView, which calls loadPageConfig, runs before showLoading and the web view step,
     * both of which read fragment.getPageConfig().
     */
    private void renderInformation(int requestCode) {
        trackPageView();
        fragment.getHelpers().getUiHelper().showFirstPanel();
        showLoading();
        renderTitles();
        renderHeader();
        loadHeaderImage();
        try {
            // The asset base URL lets relative paths in the HTML resolve against the app's html
            // assets. The stylesheet is appended after the body HTML, and an exception here still
            // lets handleRequestCode run.
            fragment.getWebView().loadDataWithBaseURL("file:///android_asset/html/", LanguageHelper.getLocalizedModelText(informationModel.getInformationList().getHtml())+WebViewHelper.buildStyleSheet(fragment.getPageConfig().getMyPageConfig().colorTextBody),
                    "text/html", "UTF-8", null);

        }catch (Exception e){

        }

        handleRequestCode(requestCode);
    }

    private void showLoading() {
        fragment.getHelpers().getUiHelper().loadImage();
    }

    private void renderHeader() {
        // With at least one image the header uses the model's image URL; otherwise it uses the
        // app's default image URL. The name and the raw HTML's default language are passed either
        // way.
        if (informationModel.getInformationList().getImage_list().size() > 0)
            fragment.openWithFragment(fragment, LanguageHelper.getLocalizedModelText(informationModel.getInformationList().getName()), informationModel.getInformationList().getRaw_html().getDefault_language(),
                    informationModel.getInformationList().getImageUrl().getUrl());
        else
            fragment.openWithFragment(fragment, LanguageHelper.getLocalizedModelText(informationModel.getInformationList().getName()), informationModel.getInformationList().getRaw_html().getDefault_language(),
                    DefaultImageHolder.getDefaultImageUrl(AppContext.getInstance().getContext()));


    }

    private void loadHeaderImage() {
        if (informationModel.getInformationList().getImage_list().size() > 0)
            ImageLoader.getInstance().displayImage(informationModel.getInformationList().getImageUrl().getUrl(), fragment.getInformationImage());
    }

    private void handleRequestCode(int requestCode) {
        if (requestCode == 1002)
            showShareDialog();
    }

    private void showShareDialog() {
        // Sets the analytics screen name to the page type followed by the localized name with no
        // separator; for example, detail and Tips give detailTips.
        AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(), fragment.getActivity(), fragment.getPageType() + "" + LanguageHelper.getLocalizedModelText(informationModel.getInformationList().getName()));
    }

    private void trackPageView() {
        try {
            fragment.setTrackingPath("information_detail_page", fragment.getInformationModel().getInformationList().getApplayout_id());
            fragment.loadPageConfig(fragment.getPageName());
        } catch (Exception e) {

        }

    }

    private void renderTitles() {
        fragment.getTitleView().setText(LanguageHelper.getLocalizedModelText(informationModel.getInformationList().getName()));
        // TextUtils.isEmpty treats null and empty alike, so the brand line is hidden in both
        // cases.
        if (!TextUtils.isEmpty(informationModel.getInformationList().getBrand_name())) {
            fragment.getBrandNameView().setText(informationModel.getInformationList().getBrand_name());
            fragment.getBrandNameView().setVisibility(View.VISIBLE);
        } else {
            fragment.getBrandNameView().setVisibility(View.GONE);
        }
        // The intervals for this page are loaded before the two colours are read from
        // IntervalConfig.
        IntervalConfig.loadIntervals(fragment.getPageName());
        fragment.getTitleView().setTextColor(IntervalConfig.getPrimaryInterval());
        fragment.getBrandNameView().setTextColor(IntervalConfig.getSecondaryInterval());
    }


    public InformationLoadCallback getCallback() {
        return callback;
    }

    public class InformationLoadCallback implements RequestListener {

        /**
         * The private constructor means the loader's single instance, returned by getCallback, is
         * the only callback.
         */
        private InformationLoadCallback() {}

        @Override
        public void onResponse(int requestCode, BaseRequest request, String response) {
            informationModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, InformationModel.class);
            fragment.setInformationModel(informationModel);
            if (informationModel.getError_code().equals("0"))
                renderInformation(requestCode);
            else
                showError();

        }

        @Override
        public void onError(int requestCode, BaseRequest request, Exception e) {
            // If there is no model yet, the no-item panel is shown; once a model exists, the error
            // only calls EmptyHelper.onToggle(false).
            if (informationModel == null && requestCode == 1002)
                fragment.getHelpers().getUiHelper().showSecondPanel();
            else if (requestCode == 1002)
                EmptyHelper.onToggle(false);

        }

        @Override
        public void onFailure(BaseRequest request, final int requestCode, Exception e) {

        }
    }


}
