/*
 * Drives the coupon detail screen for its fragment through small inner objects that all share the
 * fragment, a view updater and a cooldown controller. DetailLoader parses the detail reply, stores
 * the model on the fragment and fills the views. RedeemActions reads the redeem status from the
 * fragment's status model to choose how a coupon is used and whether it shows as available. The QR
 * use reply reloads the item status, while the popup result and the cooldown end update the
 * cooldown and the view state.
 */
package com.welnetix.features.coupon.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.scanner.qrcode.library.core.QrScanListener;
import com.scanner.qrcode.library.core.QrScannerFragment;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.features.coupon.popup.CouponPopupRedeem;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.CMSManager;
import com.torbeza.model.coupon.CouponModel;
import com.torbeza.model.coupon.CouponStatusRedeemModel;
import com.torbeza.model.scanner.ScannerModel;
import com.velvedex.parser.GsonProvider;

/**
 * Presenter of the coupon detail screen: loads the detail reply into the views, handles the use
 * action (button redeem popup or QR scan), the scan reply, the redeem result and the cooldown.
 */
public class CouponDetailPresenter {

    /**
     * Request code the redeem popup reports its result with; CouponDetailFragment.onActivityResult
     * takes -1 as the use-coupon result.
     */
    private static final int USE_REQUEST_CODE = -1;

    /**
     * The fragment owns the coupon and status models and the cooldown millis; every helper reads
     * and writes them through it rather than keeping copies.
     */
    private final CouponDetailFragment fragment;
    private final CouponViewUpdater viewUpdater;
    private final CooldownController cooldownController;
    /**
     * The inner helpers are created once per presenter and handed out by the getters, so the same
     * listener objects serve every request.
     */
    private final Dependencies dependencies = new Dependencies();
    private final ErrorView errorView = new ErrorView();
    private final RedeemActions redeemActions = new RedeemActions();
    private final DetailLoader detailLoader = new DetailLoader();
    private final ResultHandler resultHandler = new ResultHandler();
    private final CooldownListener cooldownListener = new CooldownListener();

    public CouponDetailPresenter(CouponDetailFragment fragment) {
        this.fragment = fragment;
        this.viewUpdater = new CouponViewUpdater(fragment);
        this.cooldownController = new CooldownController(fragment);
    }

    public Dependencies getDependencies() {
        return dependencies;
    }

    public ErrorView getErrorView() {
        return errorView;
    }

    public RedeemActions getRedeemActions() {
        return redeemActions;
    }

    public DetailLoader getDetailLoader() {
        return detailLoader;
    }

    public ResultHandler getResultHandler() {
        return resultHandler;
    }

    public CooldownListener getCooldownListener() {
        return cooldownListener;
    }

    /**
     * Stops the cooldown countdown when the screen is destroyed.
     */
    public void cancelCooldown() {
        cooldownController.cancel();
    }

    /**
     * Assumes the status model has been loaded; callers that run before it is set would fail here.
     */
    private CouponStatusRedeemModel getRedeemStatus() {
        return fragment.getStatusModel().getCouponStatus().getRedeem();
    }

    public class Dependencies {

        /**
         * Caches the detail image in memory and on disk, so reopening the same coupon can reuse
         * the loaded image.
         */
        private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        /**
         * Answers the use request that a QR scan sends (/qr/scan/).
         */
        private final RequestListener responseListener = new RequestListener() {
            @Override
            public void onResponse(int httpCode, BaseRequest request, String response) {
                // A fresh Gson is built from the shared builder on each reply.
                ScannerModel scanModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ScannerModel.class);
                // An error code of "0" marks a successful use, and the item status is reloaded to
                // pick up the new redeem state; any other code shows the server's message in an OK
                // dialog.
                if (scanModel.getError_code().equals("0")) {
                    fragment.loadItemStatus();
                } else {
                    errorView.showError(scanModel.getError_msg());
                }
            }

            @Override
            public void onError(int httpCode, BaseRequest request, Exception ex) {
                // On an HTTP error only the progress is hidden, with no message to the user.
                fragment.hideProgress();
            }

            @Override
            public void onFailure(BaseRequest request, int retryNumber, Exception ex) {
            }
        };

        public DisplayImageOptions getDisplayOptions() {
            return displayOptions;
        }

        public RequestListener getResponseListener() {
            return responseListener;
        }
    }

    public class ErrorView {

        /**
         * Every error path of the presenter goes through the fragment's OK dialog.
         */
        public void showError(String message) {
            fragment.showOkDialog(message);
        }
    }

    public class RedeemActions {

        /**
         * A "Button Use" coupon is redeemed through the confirm popup, any other through a QR scan.
         */
        public void use() {
            // A guest is sent to log in before anything else, so the status checks below only run
            // for a logged-in member.
            if (!CMSManager.getInstance().isLogin(fragment.getContext())) {
                fragment.openLoginScreen();
                return;
            }
            // Until both the status and the coupon detail have loaded there is nothing to redeem,
            // so the tap is ignored.
            if (fragment.getStatusModel() == null || fragment.getCouponModel() == null) {
                return;
            }
            if (getRedeemStatus().getType_display().equals("Button Use")) {
                CouponPopupRedeem popup = CouponPopupRedeem.newInstance(fragment.getStatusModel(),
                        LanguageHelper.getLocalizedModelText(fragment.getCouponModel().getCouponList().getName()),
                        fragment.getItemId());
                // The popup's result returns to this fragment under USE_REQUEST_CODE, where
                // ResultHandler.handle picks up its extras.
                popup.setTargetFragment(fragment, USE_REQUEST_CODE);
                popup.show(fragment.getFragmentManager(), null);
            } else {
                QrScannerFragment qrScannerFragment =
                        QrScannerFragment.newInstance(false, QrScannerFragment.ScannerType.TypeNormal);
                // The scanner reports back to the fragment, which must implement the scan
                // listener; the scan reply is then answered by Dependencies' response listener.
                qrScannerFragment.setScanMode(QrScanListener.ScanMode.QR_CODE_MODE);
                qrScannerFragment.setListener(fragment);
                // The scanner replaces the detail in the container and is added to the back stack,
                // so pressing back returns to the detail screen.
                fragment.getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, qrScannerFragment)
                        .addToBackStack(null)
                        .commit();
            }
        }

        /**
         * Starts the cooldown countdown of a coupon that has one.
         */
        public void refreshStatus() {
            // A coupon without a cooldown never starts the countdown.
            if (getRedeemStatus().is_cooldown()) {
                cooldownController.updateCooldown();
            }
        }

        /**
         * A used coupon stays unavailable, unless it has a cooldown that has run out.
         */
        public void refreshView() {
            CouponStatusRedeemModel redeem = getRedeemStatus();
            // Examples: used without cooldown gives unavailable; used with cooldown and 5000 ms
            // left gives unavailable; used with cooldown and 0 ms left gives available; never used
            // always gives available.
            if (redeem.is_use() && (!redeem.is_cooldown() || fragment.getCooldownMillis() > 0)) {
                viewUpdater.showUnavailableState();
            } else {
                viewUpdater.showAvailableState();
            }
        }
    }

    public class DetailLoader {

        private final RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int httpCode, BaseRequest request, String response) {
                // A reply that arrives after the fragment is detached is dropped, so no view is
                // touched.
                if (fragment.getContext() == null) {
                    return;
                }
                CouponModel couponModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, CouponModel.class);
                // Success needs both the "0" code and at least one result; an empty result list is
                // treated like an error and shows the reply's message.
                if (couponModel.getError_code().equals("0") && couponModel.getResults().size() > 0) {
                    // The model is stored on the fragment before the views are filled, so a later
                    // use tap finds it.
                    fragment.setCouponModel(couponModel);
                    showDetail(couponModel);
                } else {
                    fragment.getLoadingView().setVisibility(View.GONE);
                    errorView.showError(couponModel.getError_msg());
                }
            }

            @Override
            public void onError(int httpCode, BaseRequest request, Exception ex) {
                // HTTP errors are left to the view updater, which decides by the status code.
                viewUpdater.handleResultCode(httpCode);
            }

            @Override
            public void onFailure(BaseRequest request, int retryNumber, Exception ex) {
            }
        };

        public RequestListener getListener() {
            return listener;
        }

        private void showDetail(CouponModel couponModel) {
            fragment.getCouponDetailLayout().setVisibility(View.VISIBLE);
            fragment.getRelativeNoItem().setVisibility(View.GONE);
            fragment.getTitleCouponDetail().setText(LanguageHelper.getLocalizedModelText(couponModel.getCouponList().getName()));
            fragment.getBrandnameDetail().setText(couponModel.getCouponList().getBrand_name());
            // The HTML description loads against the app's asset html folder, so relative links in
            // it resolve to bundled files.
            fragment.getDescriptionCouponDetail().loadDataWithBaseURL("file:///android_asset/html/",
                    LanguageHelper.getLocalizedModelText(couponModel.getCouponList().getHtml()), "text/html", "UTF-8", null);
            ImageLoader.getInstance().displayImage(couponModel.getCouponList().getImageListUrl(), fragment.getImageCouponDetail(),
                    dependencies.getDisplayOptions(), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // The bitmap is handed over before the loading indicator is hidden; a
                            // failed load only hides the indicator and leaves the image empty.
                            viewUpdater.onBitmapLoaded(view, loadedImage);
                            viewUpdater.hideLoadingFor(view);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            viewUpdater.hideLoadingFor(view);
                        }
                    });
            // Runs right after the image request starts, without waiting for the image.
            viewUpdater.loadContent();
        }
    }

    public class ResultHandler {

        /**
         * Takes the cooldown and warning that the redeem popup sends back.
         */
        public void handle(Intent data) {
            cooldownController.applyIntentExtras(data);
        }
    }

    public class CooldownListener {

        public void onCooldownFinished() {
            // Zeroing the millis makes a later refreshView treat the cooldown as run out and show
            // the coupon as available.
            fragment.setCooldownMillis(0);
            viewUpdater.showAvailableState();
        }
    }
}
