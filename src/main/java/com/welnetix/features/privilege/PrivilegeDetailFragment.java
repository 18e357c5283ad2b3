/*
 * Shows one privilege item. Its detail is fetched as JSON and bound into images, a description web
 * view, name, points and validity dates, while a second web view loads a redeem page for the same
 * item keyed by the session code. Arguments are read in onCreate, so itemId is set before
 * onCreateView issues the detail request and before onResume builds the redeem URL. The detail
 * response drives bindRewardData, and every binding step and click handler reads rewardModel,
 * which only that response fills. Users who are not logged in see a prompt that opens a dialog
 * whose OK result leads to the login screen.
 */
package com.welnetix.features.privilege;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.JsonSyntaxException;
import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.base.dialog.DialogErrorMsgFitAuto;
import com.welnetix.binding.WebPageBindingBase;
import com.welnetix.features.webview.FitAutoWebviewFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.DefaultImageHolder;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.reward.RewardModel;
import com.torbeza.model.utilities.ImageUrlModel;
import com.velvedex.parser.GsonProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import library.com.core23library.utilities.AppContext;

public class PrivilegeDetailFragment extends CouponBaseFragment {
    /**
     * Request code for the login dialog: showErrorDialog sets it as the dialog's target request
     * code and onActivityResult compares against it, so the two match as long as the value does
     * not change in between.
     */
    public static int requestCode = 1;
    /**
     * Filled only by a parsed detail response; the redeem, footer and share handlers all
     * dereference it.
     */
    private RewardModel rewardModel;
    /**
     * Start and end stay null when the reward has no value for them, which hides the validity
     * text.
     */
    private String startDate, endDate, languageCode;

    /**
     * Kept across view recreation, so a returning fragment reuses the same inflated layout and web
     * views.
     */
    WebPageBindingBase binding;


    /**
     * Only page_id is stored here; loadArguments also reads item_id from the same bundle, so a
     * caller that needs a detail must add it to the arguments.
     */
    public static PrivilegeDetailFragment newInstance(String pageId) {
        Bundle args = new Bundle();
        args.putString("page_id", pageId);

        PrivilegeDetailFragment fragment = new PrivilegeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so itemId is already set when initViews requests the reward
        // detail.
        loadArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once, but initViews still runs on every call, so each view creation requests
        // the reward detail again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privilege_detail, container, false);
        }
        initViews();
        return (binding.getRoot());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getResources().getString(R.string.privilege_title), true);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Rebuilt on every resume so the session code in the URL and the login prompt's visibility
        // follow a login that happened while paused.
        loadRedeemPage();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass: only an OK result carrying the login dialog's request code opens
        // login, and any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PrivilegeDetailFragment.requestCode) {
                openLoginScreen();
            }
        }
    }

    private void showErrorDialog(String title, String desc, String btnSubmit) {
        DialogErrorMsgFitAuto dialog = DialogErrorMsgFitAuto.newInstanceWithClose(title, desc, btnSubmit, true);
        // Targeting this fragment makes the dialog's result arrive in onActivityResult under
        // requestCode.
        dialog.setTargetFragment(this, requestCode);
        dialog.show(getFragmentManager(), simpleClassName);
    }

    private void initViews() {
        loadRewardDetail();
        binding.contentWeb.getSettings().setJavaScriptEnabled(true);
        // The divider acts as the login prompt; tapping it shows the dialog first rather than
        // opening login directly.
        binding.divider.setOnClickListener(this::onLoginClick);

    }

    private void onLoginClick(View v) {

        showErrorDialog(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title),
                AppContext.getInstance().getContext().getResources().getString(R.string.privilege_login_title),
                AppContext.getInstance().getContext().getResources().getString(R.string.search_location_dialog_submit));

    }

    private void loadRedeemPage() {
        if (com.torbeza.CMSManager.getInstance().getLanguageDevice().contains(""))
            languageCode = "";
        else
            languageCode = "";
        // Kept hidden until the chrome client reports full progress, so a partly rendered page is
        // never shown.
        binding.contentWeb.setVisibility(View.GONE);
        binding.contentWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                if (progress == 100) {
                    binding.contentWeb.setVisibility(View.VISIBLE);
                }
            }

        });


        // The URL is the redirect base, the language code, the redeem path, then the session code
        // and the item id from loadArguments as query parameters.
        binding.contentWeb.loadUrl(AppContext.getInstance().getContext().getString(R.string.url_redirect) + languageCode + AppContext.getInstance().getContext().getString(R.string.url_redeem) + "?code=" + com.torbeza.CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()) + "&item=" + itemId);

        binding.contentWeb.setOnTouchListener(PrivilegeDetailFragment::isMoveAction);
        binding.contentWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A navigation whose URL contains "confirm" opens in a separate web fragment, and
                // returning true stops this view from loading it; every other URL loads in place.
                if (url.contains("confirm")) {
                    FitAutoWebviewFragment objInstance = FitAutoWebviewFragment.newInstance(url, false);
                    replaceFragment(objInstance);
                    return true;
                } else
                    return false;

            }


        });
        // The login prompt is shown only while the user is not logged in.
        if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
            binding.divider.setVisibility(View.GONE);

        } else {
            binding.divider.setVisibility(View.VISIBLE);


        }
        // The click only logs the redeem event, reading rewardModel, which is set by the detail
        // response.
        binding.contentWeb.setOnClickListener(this::onRedeemClick);
    }

    // Consumes move events so the page cannot be dragged.
    private static boolean isMoveAction(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    private void onRedeemClick(View v) {
        AnalyticsEvents.logRedeemPrivilege(rewardModel.getRewardList().getId(), LanguageHelper.getLocalizedModelText(rewardModel.getRewardList().getName()));
    }

    public void loadArguments() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            // itemId is read later by loadRewardDetail and loadRedeemPage; it is null if the
            // bundle has no item_id.
            itemId = bundle.getString("item_id");
            AnalyticsEvents.logScreenView(getActivity(), ScreenNames.privilegeDetailScreen + "/" + itemId);


            // The item id is queued in pendingItems before the page config load and the
            // transaction record.
            pendingItems.add(itemId);
            loadPageConfig(bundle.getString("page_id"));
            // Any exception from recordTransaction is printed and swallowed so creation goes on.
            try {
                recordTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }

    private void loadRewardDetail() {
        // The detail URL is kept in couponCode and the request is sent with request id 0; the
        // result arrives in RewardDetailCallback.
        couponCode = DetailManager.getOneDetailItemUrl(getContext(), itemId);
        NetworkRequests.enqueueRequest(getContext(), new RewardDetailCallback(), couponCode, true, getClass(), 0, "none");

    }

    public class RewardDetailCallback implements RequestListener {


        @Override
        public void onFailure(BaseRequest request, int requestId, Exception exception) {

        }

        @Override
        public void onResponse(int requestId, BaseRequest request, String data) {
            // The spinner is hidden before parsing, so it stops even when the body carries an
            // error.
            binding.loadingProgress.setVisibility(View.GONE);

            try {
                boolean status = false;
                // Malformed JSON is caught below, and an error_code other than "0" skips binding;
                // in both cases the screen stays unbound with the spinner already gone.
                rewardModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(data, RewardModel.class);
                if (rewardModel.getError_code().equals("0")) {
                    status = true;


                }

                if (status) {
                    AnalyticsEvents.logViewPrivilegeItem(rewardModel.getRewardList().getId(), LanguageHelper.getLocalizedModelText(rewardModel.getRewardList().getName()));


                    // The request id is passed on so handleRequestCode can start sharing for
                    // request 1002.
                    bindRewardData(requestId);


                }

            } catch (JsonSyntaxException e) {
            }
        }

        @Override
        public void onError(int requestId, BaseRequest request, Exception exception) {

        }


    }

    private void bindRewardData(int requestId) {
        showRewardImage();
        binding.footerText.setOnClickListener(this::onDetailClick);
        loadBrandImage();
        binding.secondaryWeb.setBackgroundColor(AppContext.getInstance().getContext().getResources().getColor(R.color.transparent));
        try {
            // The localized description is rendered as HTML with a stylesheet built from the
            // page's body text colour, and relative assets resolve against the app's html asset
            // folder; any exception, such as a missing page config, leaves that view empty.
            binding.secondaryWeb.loadDataWithBaseURL("file:///android_asset/html/", LanguageHelper.getLocalizedModelText(rewardModel.getRewardList().getDesc()) + WebViewHelper.buildStyleSheet(getPageConfig().getMyPageConfig().colorTextBody), "text/html", "UTF-8", null);
        } catch (Exception e) {
        }
        binding.captionText.setText(LanguageHelper.getLocalizedModelText(rewardModel.getRewardList().getName()));
        // Each date is formatted only when present, turning the server's date-time text into day,
        // short month name and two-digit year.
        if (!TextUtils.isEmpty(rewardModel.getRewardList().getStart())) {
            startDate = formatDate(rewardModel.getRewardList().getStart());
        }
        if (!TextUtils.isEmpty(rewardModel.getRewardList().getEnd())) {
            endDate = formatDate(rewardModel.getRewardList().getEnd());
        }

        // The validity text appears only when both dates are known.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            binding.errorText.setVisibility(View.GONE);
        } else {
            binding.errorText.setVisibility(View.VISIBLE);
            binding.errorText.setText(String.format("", AppContext.getInstance().getContext().getResources().getString(R.string.promotion_date), startDate, endDate));
        }
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.titleText.setText(rewardModel.getRewardList().getPoint());
        // Runs after every field is bound, so sharing sees a complete screen.
        handleRequestCode(requestId);
    }

    /**
     * The footer tap hands this fragment to the host, which the cast requires to be a
     * TabMainActivity, then logs the selection.
     */
    private void onDetailClick(View v) {
        ((TabMainActivity) getActivity()).handleFooterClick(PrivilegeDetailFragment.this);
        AnalyticsEvents.logSelectPrivilegeItem(rewardModel.getRewardList().getId(), LanguageHelper.getLocalizedModelText(rewardModel.getRewardList().getName()));
    }

    /**
     * Parses with the pattern yyyy-MM-dd HH:mm:ss and reformats as dd MMM yy, both using a locale
     * built from the device language code. If parsing fails, testDate keeps the current time set
     * just before, so today's date is returned rather than null.
     */
    private static String formatDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(com.torbeza.CMSManager.getInstance().getLanguageDevice()));
        Date testDate = null;
        try {
            testDate = new Date();
            testDate = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yy", new Locale(com.torbeza.CMSManager.getInstance().getLanguageDevice()));
        String newFormat = null;
        try {
            newFormat = formatter.format(testDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newFormat;
    }

    private void showRewardImage() {
        if (rewardModel.getRewardList().getImage_list().size() > 0) {
            // The first entry of the image list supplies the URL; an empty list falls back to the
            // default placeholder image, and both paths also pass the localized name and
            // description.
            openWithFragment(this, LanguageHelper.getLocalizedModelText(rewardModel.getRewardList().getName()), LanguageHelper.getLocalizedModelText(rewardModel.getRewardList().getDesc()), ((ImageUrlModel) rewardModel.getRewardList().getImage_list().get(0)).getUrl());
        } else {
            openWithFragment(this, LanguageHelper.getLocalizedModelText(rewardModel.getRewardList().getName()), LanguageHelper.getLocalizedModelText(rewardModel.getRewardList().getDesc()), DefaultImageHolder.getDefaultImageUrl(AppContext.getInstance().getContext()));
        }
    }

    private void loadBrandImage() {
        // The brand image uses its 512 variant, loaded asynchronously into the rounded image view.
        ImageLoader.getInstance().displayImage(rewardModel.getRewardList().getBrand_image().getImage512().getUrl(), binding.roundedImage);
    }

    private void handleRequestCode(int requestCode) {
        // Only request id 1002 starts sharing; the 0 used by loadRewardDetail does nothing here.
        if (requestCode == 1002) {
            shareReward();
        }
    }

    private void shareReward() {
        // Records the current analytics screen as the page type joined with the localized reward
        // name.
        AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(), getActivity(), getPageType() + "" + LanguageHelper.getLocalizedModelText(rewardModel.getRewardList().getName()));

    }

}
