/*
 * Shows one coupon's detail page and drives its redeem, favorite and QR flows through a
 * CouponDetailPresenter. newInstance stores the item id; onCreate builds the presenter and reads
 * the arguments, and the first onCreateView inflates and binds the layout, sets up the description
 * web view and listeners and queues the detail request. Status JSON arrives in
 * parseStatusResponse, which stores the coupon status, tags the use buttons, updates the shared
 * favorite flag and may fetch QR codes. Results from other screens come back through
 * onActivityResult.
 */
package com.welnetix.features.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.coupon.modules.CouponDetailBaseFragment;
import com.welnetix.features.coupon.ui.CouponDetailPresenter;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.global_helper.ZoomHelper;
import com.welnetix.share.ShareState;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.generateUrl.CalabashManager;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.coupon.StatusModel;
import com.velvedex.AppConfigStore;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import library.com.core23library.utilities.AppContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponDetailFragment extends CouponDetailBaseFragment {

    /**
     * One listener serves three views, told apart by identity: the image opens a zoom of the
     * coupon's thumbnail, and both the use image and the use layout trigger the same redeem use
     * action.
     */
    protected View.OnClickListener onButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.equals(mImageCouponDetail)) {
                ZoomHelper.showZoom(couponModel.getCouponList().getName(), couponModel.getCouponList().getThumbListUrl());
            } else if(view.equals(mImageUseButton)){
                getCouponDetailPresenter().getRedeemActions().use();
            } else if(view.equals(layoutUseButton)){
                getCouponDetailPresenter().getRedeemActions().use();
            }
        }
    };

    /**
     * Only item_id is put in the arguments, so readArguments gets null for page_id on fragments
     * made here.
     */
    public static CouponDetailFragment newInstance(String itemId) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle args = new Bundle();
        args.putString("item_id", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before readArguments, because later setup calls getCouponDetailPresenter.
        couponDetailPresenter = new CouponDetailPresenter(this);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and set up only once per instance; when onCreateView runs again
        // on the same instance, the cached rootView is reused and the detail request is not queued
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coupon_detail, container, false);
            ButterKnife.inject(this, rootView);
            setupViews();
        }
        // Runs on every call so the bound fields point into the returned view, including the
        // cached one.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().getToolbarController().showToolbar(getPageTitle(), true);
    }

    private void setupViews() {
        // The detail request is queued only after the views it fills are configured and clickable.
        WebViewHelper.setupWebView(mDescriptionCouponDetail, getContext());
        bindClickListeners();
        loadDetailUrl();
        postFragmentEvent(this);
    }

    /**
     * Reads the item ID and page ID from the argument bundle.
     */
    public void readArguments() {
        // get the argument bundle
        Bundle argBundle = getArguments();

        // retrieve the item ID and page ID from the bundle
        if (argBundle != null) {
            itemId = argBundle.getString("item_id");
            // pendingItems collects the item id so loadDetailUrl can build the detail URL from it.
            pendingItems.add(itemId);
            loadPageConfig(argBundle.getString("page_id"));

            // Any exception from recordTransaction is printed and dropped, so argument reading
            // still completes.
            try {
                recordTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadDetailUrl() {
        // The built URL is kept in couponCode and sent with the presenter's detail loader as
        // listener, so the response is handled there.
        couponCode = DetailManager.getDetailItemUrl(getContext(), pendingItems);
        NetworkRequests.enqueueRequest(getContext(), getCouponDetailPresenter().getDetailLoader().getListener(), couponCode, true, getClass(), 0, "none");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code -1 is treated as the use-coupon result and 99 as the favorite result; any
        // other code is ignored.
        if (requestCode == -1) {
            // Handle Use Coupon result
            getCouponDetailPresenter().getResultHandler().handle(data);
            AnalyticsTracker.logSelectContent(getContext(),"_redeem", "success", LanguageHelper.getLocalizedModelText((couponModel.getCouponList().getName())));
        } else if(requestCode == 99) {
            // Handle favorite event result
            handleFavoriteResult(data);
        }
    }

    public void handleFavoriteResult(Intent data) {
        // A missing favorite_status extra counts as false; data itself must not be null here.
        loaded = data.getBooleanExtra("favorite_status", false);
        ShareState.getInstance().setFavorite(loaded);

        // The stored fragment state is reposted on the default EventBus only when one exists.
        if (fragmentState != null) {
            de.greenrobot.event.EventBus.getDefault().post(fragmentState);
        }
    }

    /**
     * Refreshes the coupon redeem state.
     */
    private void refreshRedeemState() {
        // refreshStatus runs before refreshView, so the view is redrawn after the status update.
        getCouponDetailPresenter().getRedeemActions().refreshStatus();
        getCouponDetailPresenter().getRedeemActions().refreshView();
    }

    @Override
    protected void parseStatusResponse(String rawJson) {
        try {
            // Parse GSON string of the coupon status
            statusModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(rawJson, StatusModel.class);
            // Success is the string "0" in error_code; any other value shows the error message in
            // a dialog and leaves couponStatus unchanged.
            if (statusModel.getError_code().equals("0")) {
                couponStatus = statusModel.getCouponStatus();

                // QR codes are fetched only when the app config reports the Calabash type for the
                // app context.
                if (AppConfigStore.getInstance().isCalabashType(AppContext.getInstance().getContext())) {
                    loadQrCodes(getItemId());
                }
                // Set the coupon Redeem Tag
                getImageUseButton().setTag("coupon_detail_use_" + couponStatus.getRedeem().is_use());
                getLayoutUseButton().setTag("coupon_detail_use_" + couponStatus.getRedeem().is_use());
                ShareState.getInstance().setFavorite(couponStatus.getIs_wallet());
                refreshRedeemState();
            } else {
                // Show dialog with the status error message
                showOkDialog(statusModel.getError_msg());
            }

            // Progress is hidden on both the success and error paths, but an exception thrown
            // above skips this call and is only printed.
            hideProgress();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds onClickListener to the View elements
     */
    protected void bindClickListeners() {
        mImageCouponDetail.setOnClickListener(onButtonClickListener);
        mImageUseButton.setOnClickListener(onButtonClickListener);
        layoutUseButton.setOnClickListener(onButtonClickListener);
        // Only the layout also gets the base class's touch listener.
        layoutUseButton.setOnTouchListener(touchListener);
    }

    public void loadQrCodes(String couponId) {
        String url = CalabashManager.getQRList(AppContext.getInstance().getContext(), couponId);
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestCode, BaseRequest request, String rawJson) {
                try{
                    JSONObject json = new JSONObject(rawJson);
                    // Expects a results object holding a qr_list array; a missing key throws
                    // JSONException, which is printed, and nothing is saved.
                    JSONArray results = json.getJSONObject("results").getJSONArray("qr_list");

                    // With at least one entry, the first QR string is saved with the redeem
                    // display type and item id; an empty list saves "none" instead.
                    if(results.length() > 0) {
                        if (couponStatus.getRedeem().getType_display().equals("Button Use")) {
                            AppConfigStore.getInstance().saveCalabashInfo(AppContext.getInstance().getContext(), couponStatus.getRedeem().getType_display(), getItemId(), results.getString(0));
                        } else {
                            AppConfigStore.getInstance().saveCalabashInfo(AppContext.getInstance().getContext(), couponStatus.getRedeem().getType_display(), getItemId(), results.getString(0));
                        }
                    } else {
                        if(couponStatus.getRedeem().getType_display().equals("Button Use")) {
                            AppConfigStore.getInstance().saveCalabashInfo(AppContext.getInstance().getContext(), couponStatus.getRedeem().getType_display(), getItemId(), "none");
                        } else {
                            AppConfigStore.getInstance().saveCalabashInfo(AppContext.getInstance().getContext(), couponStatus.getRedeem().getType_display(), getItemId(), "none");
                        }
                    }
                }catch(JSONException j){
                    j.printStackTrace();
                }

            }

            // Errors and failures are ignored, so no QR info is saved for that request.
            @Override
            public void onError(int requestCode, BaseRequest request, Exception e) {
            }

            @Override
            public void onFailure(BaseRequest request, int errorCode, Exception e) {
            }
        };

        NetworkRequests.enqueueRequest(getContext(), requestListener, url, true, getClass(), 0, "none");
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfLoggedIn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's cooldown along with the fragment.
        getCouponDetailPresenter().cancelCooldown();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The QR reader fragment is removed only when one exists and the back stack is not empty;
        // the removal goes through the activity's support fragment manager.
        if (qrReader != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(qrReader).commit();
        }
    }
}
