/*
 * Shows one stamp card's detail to a logged-in user and drives the scan that uses or redeems a
 * stamp. onCreateView inflates once and runs initViews, which reads the item id, loads the detail
 * and installs a StampCardCallback. The two callback methods store stampId and featureFlag, then
 * checkCameraPermission leads, through a dialog or a permission request, to openScanner.
 * openScanner either pushes a QrScannerFragment with this fragment as listener or, for the
 * calabash config, decodes a configured QR image and enqueues the scan request itself. The
 * fragment is registered on the default EventBus only between onStart and onStop, so
 * PermissionState events reach onEvent only then.
 */
package com.welnetix.features.stampcard;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.scanner.qrcode.library.core.QrScanListener;
import com.scanner.qrcode.library.core.QrScannerFragment;
import com.welnetix.features.stampcard.modules.QrScanStampModule;
import com.welnetix.features.stampcard.modules.StampCardVariableModule;
import com.welnetix.features.stampcard.service.StampCardService;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.support.PermissionState;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.QrCodeUtils;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.generateUrl.ScannerManager;
import com.velvedex.AppConfigStore;

import de.greenrobot.event.EventBus;

import library.com.core23library.utilities.AppContext;

public class StampCardDetailFragment extends QrScanStampModule {

    /**
     * Only "item_id" is put into the arguments; readArguments also reads "page_id", which is null
     * for a fragment built here unless a caller adds it to the bundle afterwards.
     */
    public static StampCardDetailFragment newInstance(String itemId) {
        StampCardDetailFragment fragment = new StampCardDetailFragment();
        Bundle args = new Bundle();
        args.putString("item_id", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is created before onCreateView, so initViews and the later getCardService()
        // calls in showStampDetail, reloadDetail and decodeQrCode find it ready.
        cardService = new StampCardService(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is kept across view recreation. When this fragment returns from the back stack,
        // for example after the scanner pushed by openScanner is popped, the same view is returned
        // and initViews, with its detail load and callback setup, is not run again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_stamp_card_detail, container, false);
            ButterKnife.inject(this, rootView);
            initViews();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is shown in its loading state here and only taken out of it in openScanner
        // when the camera scanner opens.
        getPresenter().getToolbarController().showToolbar(getPageType(), false);
    }

    private void initViews() {

        // readArguments runs first because it sets itemId, which the detail URLs in
        // showStampDetail and reloadDetail and the scan URL in decodeQrCode are built from.
        readArguments();
        postFragmentEvent(this);
        WebViewHelper.setupWebView(webviewStamp, getContext());

        // Without a login nothing is loaded and no callback is installed; the dialog either opens
        // the login screen or pops this fragment off the back stack.
        if (CMSManager.getInstance().isLogin(getContext())) {

            loadStampCardDetail();
            setupCallback();

        } else {
            showOkCancelDialog(getResources().getString(R.string.require_login));
        }
    }

    private void setupCallback() {

        // This replaces any listener that onAttach took from the host activity, because onAttach
        // runs before onCreateView calls initViews.
        listener = new StampCardVariableModule.StampCardCallback() {
            // Called for the redeem button (card status "1" in the pager). The analytics label
            // uses the name of the first entry of stampDetailList, so that list must hold at least
            // one item by the time a card is tapped.
            @Override
            public void showMessage(String code) {

                // Redeem and use both go through the scanner. featureFlag and stampId are read later
                // when the scan URL is built, so they must be set before checkCameraPermission.
                featureFlag = true;
                stampId = code;
                checkCameraPermission();
                AnalyticsTracker.logSelectContent(
                        getContext(),
                        "_stamp",
                        "redeem",
                        LanguageHelper.getLocalizedModelText(stampDetailList.get(0).getName()));
            }

            // Called for the use button (card status "0"). It takes the same scan path as
            // showMessage but with featureFlag false, and shows progressControl, which onResume
            // hides again.
            @Override
            public void showError(String code) {

                featureFlag = false;
                stampId = code;
                checkCameraPermission();
                progressControl.setVisibility(View.VISIBLE);
            }
        };
    }

    private void readArguments() {
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle, as newInstance does.
        Bundle args = getArguments();
        itemId = args.getString("item_id");
        String pageId = args.getString("page_id");
        loadPageConfig(pageId);

        // A failure in recordTransaction is printed and swallowed so the view setup continues.
        try {
            recordTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOkCancelDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        // Not cancelable, so the user has to choose: OK opens the login screen, Cancel pops this
        // fragment from the back stack.
        alertDialog.setCancelable(false);
        alertDialog.setMessage(message);

        alertDialog.setPositiveButton(getContext().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openLoginScreen();
            }
        });

        alertDialog.setNegativeButton(getContext().getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getFragmentManager().popBackStack();
            }
        });

        alertDialog.create();
        alertDialog.show();
    }

    /**
     * The OK button only closes the dialog. reloadDetail is called right after show(), not when
     * the user taps OK, so the detail refresh starts while the message is still on screen.
     */
    public void showAlertDialog(String message) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());

        alertDialog.setMessage(message);

        alertDialog.setPositiveButton(getContext().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.create();
        alertDialog.show();
        reloadDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the progress indicator that showError made visible before the scanner took over
        // the screen.
        progressControl.setVisibility(View.GONE);
    }

    private void checkCameraPermission() {

        // For the calabash config the permission check is skipped entirely, and openScanner
        // decodes a configured image instead of using the camera.
        if (!AppConfigStore.getInstance().isCalabashType(getContext())){
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // When no rationale is due (first request, or the user chose not to be asked
                // again), a custom explanation dialog is shown. Its OK button makes the fragment's
                // own request, whose result arrives in onRequestPermissionsResult below.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {

                    String message =
                            getResources().getString(R.string.request_permission_camera_description);

                    showPermissionDialog(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
                        }
                    });


                } else {
                    // This request goes through the activity, so its result is delivered to the
                    // activity rather than directly to this fragment's onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(getParentActivity(), new String[]{Manifest.permission.CAMERA}, 101);
                }
            } else {
                openScanner();
            }
        } else {
            openScanner();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 is the request code used by both requests in checkCameraPermission. A denial here
        // does nothing, so the scan simply does not start.
        if (requestCode == 101) {
            // The result array is empty when the request was cancelled
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openScanner();
            }
        }
    }

    private void showPermissionDialog(String message, DialogInterface.OnClickListener onClickListener) {

        // The dialog cannot be cancelled, so the only way out is OK, which triggers the permission
        // request passed in.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", onClickListener).setCancelable(false)
                .create();
        alertDialog.show();
    }

    @SuppressWarnings("unused")
    public void onEvent(PermissionState permissionState) {
        // Enabled opens the scanner; otherwise a short toast reports the denial.
        if (permissionState.getEnabled()) {
            openScanner();
        } else {
            Toast.makeText(getContext(), getString(R.string.permission_camera_has_been_deny), Toast.LENGTH_SHORT).show();
        }
    }

    private void openScanner() {

        // Same calabash switch as in checkCameraPermission, so that config never opens the camera,
        // even when this method is reached from a permission result.
        if (AppConfigStore.getInstance().isCalabashType(getContext())) {
            decodeQrCode();
        } else {

            // Switches the toolbar out of the loading state shown in onActivityCreated.
            getPresenter().getToolbarController().showToolbarWithToggle(getPageType(), false);

            QrScannerFragment qrScannerFragment =
                    QrScannerFragment.newInstance(false, QrScannerFragment.ScannerType.TypeNormal);
            qrScannerFragment.setScanMode(QrScanListener.ScanMode.QR_CODE_MODE);
            qrScannerFragment.setListener(this);

            // replace plus addToBackStack lets the back button pop the scanner and bring this
            // fragment back with its reused view.
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, qrScannerFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a context that implements StampCardCallback is used; otherwise listener keeps its
        // current value until setupCallback sets it.
        if (context instanceof StampCardVariableModule.StampCardCallback) {
            listener = (StampCardVariableModule.StampCardCallback) context;
        }
    }

    public void showStampDetail() {

        // Skipped while detached, since both the dialog and the URL need a context.
        if (getContext() != null) {
            // The indeterminate dialog is titled with the page type and stored in loadingDialog;
            // nothing in this method dismisses it.
            loadingDialog = ProgressDialog.show(getContext(), getPageType(), "Loading . . .", true);

            String url = DetailManager.getStampDetailStatus(getContext(), itemId);
            NetworkRequests.enqueueRequest(getContext(),
                    getCardService().getApi().getStampDetailRequest(), url, false, getClass(), 0, "none");
        }
    }

    public void reloadDetail() {

        if (getContext() != null) {
            // The same detail request is enqueued twice with a 300 ms pause between them. The
            // pause blocks whichever thread calls this method, which from showAlertDialog is the
            // UI thread.
            String url = DetailManager.getStampDetailStatus(getContext(), itemId);

            NetworkRequests.enqueueRequest(getContext(),
                    getCardService().getApi().getStampDetailRequest(), url, false, getClass(), 0, "none");

            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            NetworkRequests.enqueueRequest(getContext(),
                    getCardService().getApi().getStampDetailRequest(), url, false, getClass(), 0, "none");

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and removal in onStop pair up, so PermissionState events are handled
        // only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // Test flow: decodes the configured QR image instead of opening the camera scanner.
    private void decodeQrCode() {

        // The image is loaded from the configured QR link. A failed or cancelled load does
        // nothing, so no scan request is sent and no message is shown.
        ImageLoader.getInstance().loadImage(AppConfigStore.getInstance().getLinkQr(getContext()),
                new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                        // Each pixel is copied as a packed ARGB int, so a 300 by 300 image gives a
                        // 90000-element array, which RGBLuminanceSource turns into luminance for
                        // the binarizer.
                        int[] intArray = new int[loadedImage.getWidth() * loadedImage.getHeight()];
                        loadedImage.getPixels(intArray, 0, loadedImage.getWidth(), 0, 0, loadedImage.getWidth(), loadedImage.getHeight());

                        RGBLuminanceSource source = new RGBLuminanceSource(loadedImage.getWidth(), loadedImage.getHeight(), intArray);
                        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                        Reader reader = new MultiFormatReader();

                        try {
                            // Decode failures of any of the three caught kinds are only printed;
                            // no dialog is shown for them.
                            Result result = reader.decode(bitmap);
                            String decodeText = result.getText();
                            Context context = AppContext.getInstance().getContext();
                            // Only text that passes the format check is sent. Its last segment is
                            // both rebuilt into the code and passed on to the scan URL.
                            if (QrCodeUtils.isValidQrFormat(context, decodeText)) {

                                String lastSegment = QrCodeUtils.getLastSegment(decodeText);
                                String myUrl = QrCodeUtils.buildQrCode(context, lastSegment);
                                // Carries the stampId and featureFlag set by the callback that
                                // started this scan.
                                String url = ScannerManager.getUseQrCodeStampFeed(context, myUrl, lastSegment, itemId, stampId, featureFlag);
                                NetworkRequests.enqueueRequest(context,
                                        getCardService().getApi().getStampScanRequest(), url, false, StampCardDetailFragment.this.getClass(), 0, "none");

                            } else {
                                // A wrongly formatted code shows an OK dialog instead of sending a
                                // request.
                                showOkDialog(AppContext.getInstance().getContext().getResources().getString(R.string.qr_code_check_format_wrong_error));
                            }

                        } catch (NotFoundException | FormatException | ChecksumException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });
    }
}
