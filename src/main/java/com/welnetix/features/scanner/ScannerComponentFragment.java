/*
 * Hosts a QR scanner as a child screen, looks up each scanned code on the server and opens the
 * matching coupon, stamp card or promotion detail. The camera permission is checked when the
 * activity is created or when the fragment becomes visible as a page; once it is granted,
 * startScanning puts a QrScannerFragment into scanner_container with this fragment as its
 * listener. A scan removes the scanner, validates the text with QrCodeUtils and sends a lookup
 * request. The JSON reply, handled by ScanLookupCallback, picks the detail screen by type_display.
 * Permission results arrive as PermissionState events between onStart and onStop, and a stamp card
 * that needs a login is remembered and opened in onResume after the login screen returns.
 */
package com.welnetix.features.scanner;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.e.network.task.TaskRunner;
import com.pttdigital.fitauto.R;
import com.scanner.qrcode.library.core.QrScanListener;
import com.scanner.qrcode.library.core.QrScanResult;
import com.scanner.qrcode.library.core.QrScannerFragment;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.coupon.CouponDetailFragment;
import com.welnetix.features.promotion.PromotionDetailFragment;
import com.welnetix.features.stampcard.StampCardDetailFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.support.PermissionState;
import com.welnetix.support.RequestPermissionFragment;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.QrCodeUtils;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ScannerManager;
import com.torbeza.model.scanner.ScannerModel;
import com.velvedex.AppConfigStore;
import com.velvedex.ConfigStore;
import com.velvedex.parser.GsonProvider;

import de.greenrobot.event.EventBus;

import library.com.core23library.utilities.TextViewPlus;

/**
 * A simple {@link Fragment} subclass.
 * For read qr-code and scan coupon
 * Use the {@link ScannerComponentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ScannerComponentFragment extends BaseFragment implements QrScanListener {

    /**
     * Cached on first inflation, so later onCreateView calls return the same tree without
     * rebinding the views or reloading the page config.
     */
    protected View rootView;
    /**
     * Holds the scanner once created; startScanning creates a new one only while this is null.
     */
    protected QrScannerFragment scannerFragment;
    protected RequestPermissionFragment permissionFragment;
    private ScannerModel scanResult;
    /**
     * Whether onActivityCreated should check the camera permission and start scanning;
     * setUserVisibleHint clears it while the page is hidden.
     */
    private boolean shouldStartScanner = true;
    /**
     * Set when a scanned stamp card needs a login; onResume consumes it together with
     * pendingCouponId and pendingStatusText.
     */
    private boolean pendingStampCardOpen = false;
    private String pendingCouponId;
    private String pendingStatusText;
    private static final String TAG = ScannerComponentFragment.class.getCanonicalName();

    @InjectView(R.id.qr_scanner_message)
    protected TextViewPlus mScannerMessage;

    public ScannerComponentFragment() {
        // Required empty public constructor
    }

    /**
     * The page id travels in the arguments Bundle, and setupView reads it back as pageName to load
     * the page config.
     */
    public static ScannerComponentFragment newInstance(String id) {
        ScannerComponentFragment fragment = new ScannerComponentFragment();

        Bundle args = new Bundle();
        args.putString("page_id", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_scanner, container, false);
            ButterKnife.inject(this, rootView);
            setupView();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipped when the page was reported hidden before the activity existed.
        if(this.shouldStartScanner) requestCameraPermission();
    }

    private void requestCameraPermission() {
        // Without the permission, the request goes through the parent activity with code 101, the
        // same code later given to RequestPermissionFragment.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getParentActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    101);
        } else {
            shouldStartScanner = true;
            resumeScanner();
        }
    }

    private void resumeScanner() {
        // With a back stack, the toolbar is shown for this page type before scanning.
        // startScanning may run twice in this method, which is harmless since it creates a scanner
        // only once.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getPresenter().getToolbarController().showToolbar(getPageType(), false);
            startScanning();
        }

        if (shouldStartScanner) {
            startScanning();
        }
    }

    private void setupView() {
        Bundle bundle = getArguments();
        pageName = bundle.getString("page_id");
        loadPageConfig(pageName);
        AnalyticsTracker.setCurrentScreen(this.getContext(), this.getActivity(), getPageType());
    }

    public void startScanning() {
        try {
            // check null scanner fragment or not
            if (scannerFragment == null) {
                // The scanner is set to QR-code mode with this fragment as its listener, so scans
                // come back to onQrCodeScanned.
                scannerFragment = QrScannerFragment.newInstance(false, QrScannerFragment.ScannerType.TypeNormal);
                scannerFragment.setScanMode(QrScanListener.ScanMode.QR_CODE_MODE);
                scannerFragment.setListener(this);

                // commitAllowingStateLoss lets the transaction go through even after the state is
                // saved, where a plain commit would throw.
                getFragmentManager().beginTransaction().replace(R.id.scanner_container, scannerFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onQrCodeScanned(QrScanResult result) {
        final String qrCodeText = result.getScanData().getText();

        // The scanner is removed as soon as one code is read, so no second scan arrives while the
        // lookup runs.
        getFragmentManager().beginTransaction().remove(scannerFragment).commit();

        // A valid code is reduced to its last segment, turned into a lookup URL and request, and
        // queued under this class so that onDetach can cancel it. An invalid code leaves the
        // screen and shows an error.
        if (QrCodeUtils.isValidQrFormat(getContext(), qrCodeText)) {

            String code = QrCodeUtils.getLastSegment(qrCodeText);
            String qrLookupUrl = QrCodeUtils.buildQrCode(getContext(), code);
            String qrLookupView = ScannerManager.getQrView(getContext(), qrLookupUrl, code);
            NetworkRequests.enqueueRequest(getContext(), new ScanLookupCallback(), qrLookupView, false, this.getClass(), 0, "none");

            AnalyticsTracker.logSelectContent(getContext(), "_qr_scan","success","success");
        } else {
            getFragmentManager().popBackStack();

            showErrorDialog(getContext().getResources().getString(R.string.qr_code_check_format_wrong_error));
            AnalyticsTracker.logSelectContent(getContext(), "_qr_scan","click","fail");
        }
    }

    public class ScanLookupCallback implements RequestListener {
        @Override
        public void onResponse(int id, BaseRequest request, String responseString) {
            // Parses the reply into scanResult; error_code "0" means success, and anything else
            // shows the server's error_msg.
            scanResult = GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseString, ScannerModel.class);

            if(scanResult.getError_code().equals("0")) {
                handleScanModel(scanResult);
            } else {
                showErrorDialog(scanResult.getError_msg());
            }
        }

        @Override
        public void onFailure(BaseRequest request, int id, Exception ex) {

        }

        @Override
        public void onError(int id, BaseRequest request, Exception ex) {
            // Prefers the error message of an earlier parsed reply and falls back to the
            // exception's message, then leaves the scanner screen.
            ScannerComponentFragment.this.showOkDialog(scanResult != null ? scanResult.getError_msg() : ex.getMessage());
            getFragmentManager().popBackStack();
        }
    };

    private void showErrorDialog(String errorMsg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getParentActivity());
        dialog.setMessage(errorMsg);
        dialog.setPositiveButton(getParentActivity().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing OK backs out of the current screen through the activity.
                getActivity().onBackPressed();
            }
        });
        dialog.create();
        dialog.show();
    }

    private void hideMessage() {
        mScannerMessage.setVisibility(View.GONE);
    }

    private void showMessage() {
        mScannerMessage.setVisibility(View.VISIBLE);
    }


    private void handleScanModel(ScannerModel model) {
        // type_display is compared against localized string resources, so server values must match
        // those strings exactly in the current locale; unmatched types go to handleError.
        if (model.getResults().getType_display().equals(getString(R.string.qr_scanner_type_coupon))) {
            openCouponDetail(model);
        } else if (model.getResults().getType_display().equals(getString(R.string.qr_scanner_type_stamp_card))) {
            openStampCardDetail(model);
        } else if (model.getResults().getType_display().equals(getString(R.string.qr_scanner_type_promotion))) {
            openPromotionDetail(model);
        } else {
            handleError(model);
        }
    }

    private void handleError(ScannerModel model) {
        // Only a non-zero result error code pops the activity's back stack; with "0", the screen
        // stays as it is.
        if (!model.getResults().error_code.equals("0")) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private void openCouponDetail(ScannerModel model) {
        String page_id = "";
        try {
            // The page id comes from ConfigStore under a key built from the prefix and
            // applayout_id. If the lookup throws, an empty page id is passed on.
            page_id = ConfigStore.getInstance().getValue("coupon_detail_page." + model.results.applayout_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle args = new Bundle();
        args.putString("page_id", page_id);
        args.putString("item_id", model.getResults().getId());
        CouponDetailFragment fragment = CouponDetailFragment.newInstance(model.getResults().getId());
        // This Bundle becomes the fragment's arguments, replacing any set by newInstance, so
        // page_id and item_id are what the detail screen receives.
        fragment.setArguments(args);
        // The detail screen replaces the activity's container and is added to the back stack, so
        // Back returns to the screen below it.
        getParentActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(android.support.design.R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void openStampCardDetail(ScannerModel model) {
        // Stamp cards need a login. Without one, the id and status text are kept and the login
        // screen is opened, and onResume finishes the job.
        if (CMSManager.getInstance().isLogin(getContext())) {
            String page_id = "";
            try {
                page_id = ConfigStore.getInstance().getValue("stamp_card_detail_page." + model.results.applayout_id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Bundle args = new Bundle();
            args.putString("page_id", page_id);
            args.putString("item_id", model.getResults().getId());
            StampCardDetailFragment fragment = StampCardDetailFragment.newInstance(model.getResults().getId());
            fragment.setArguments(args);
            getParentActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.support.design.R.id.container, fragment)
                    .addToBackStack(null)
                    .commit();
        } else {
            pendingCouponId = model.getResults().getId();
            pendingStatusText = model.getResults().getStatus_text();
            pendingStampCardOpen = true;
            openLoginScreen();
        }
    }

    private void openPromotionDetail(ScannerModel model) {
        String page_id = "";
        try {
            page_id = ConfigStore.getInstance().getValue("news_detail_page." + model.results.applayout_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle args = new Bundle();
        args.putString("page_id", page_id);
        args.putString("item_id", model.getResults().getId());
        PromotionDetailFragment fragment = PromotionDetailFragment.newInstance(model.getResults().getId());
        fragment.setArguments(args);
        getParentActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(android.support.design.R.id.container, fragment)
                .addToBackStack(null)
                .commit();


    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The scanner is removed through the activity's manager only when one exists, the tab-bar
        // setting is not "2" and there is a back stack.
        if (scannerFragment != null && !AppConfigStore.getInstance().getIsTabbarPage(getContext()).equals("2") && getFragmentManager().getBackStackEntryCount() > 0) {
            getParentActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .remove(scannerFragment)
                    .commitAllowingStateLoss();
        }

        // Cancels tasks TaskRunner holds under this class, which is the tag onQrCodeScanned gives
        // its lookup.
        TaskRunner.getInstance(getContext()).cancel(ScannerComponentFragment.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.pendingStampCardOpen) {
            // Cleared first, so the pending card opens at most once even if the user came back
            // without logging in.
            this.pendingStampCardOpen = false;

            if (CMSManager.getInstance().isLogin(getContext())) {
                StampCardDetailFragment fragment = StampCardDetailFragment.newInstance(this.pendingCouponId);
                getParentActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(android.support.design.R.id.container, fragment)
                        .addToBackStack(null)
                        .commit();

                // Shows the status text saved at scan time once the card is on screen.
                showOkDialog(this.pendingStatusText);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A visible page that has its view checks the permission and starts scanning now; a page
        // made visible before its view exists only sets shouldStartScanner for onActivityCreated.
        if (isVisibleToUser) {
            if(getView() != null) {
                requestCameraPermission();
            } else {
                this.shouldStartScanner = true;
            }
        } else {
            // A hidden page drops its scanner and clears the field, so startScanning builds a
            // fresh one next time.
            if (scannerFragment != null) {
                getFragmentManager().beginTransaction().remove(scannerFragment).commit();
                scannerFragment = null;
            }
            this.shouldStartScanner = false;
        }
    }

    /**
     * EventBus calls this with a permission result while the fragment is registered.
     */
    public void onEvent(PermissionState state) {
        if (state.getEnabled()) {
            // On a grant, the permission screen is popped if it sits on top of the container;
            // otherwise it is removed by reference. The message and scanner then come back.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                if (getFragmentManager().findFragmentById(android.support.design.R.id.container) instanceof RequestPermissionFragment)
                    getFragmentManager().popBackStack();
            } else if (permissionFragment != null) {
                getFragmentManager().beginTransaction().remove(permissionFragment).commitAllowingStateLoss();
            }
            showMessage();
            startScanning();
        } else {
            // On a denial, the message is hidden and RequestPermissionFragment with code 101 takes
            // the scanner's place, on the back stack.
            hideMessage();

            permissionFragment = RequestPermissionFragment.newInstance(101);
            getFragmentManager().beginTransaction().replace(R.id.scanner_container, permissionFragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered only between onStart and onStop, so PermissionState events posted while the
        // fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }
}
