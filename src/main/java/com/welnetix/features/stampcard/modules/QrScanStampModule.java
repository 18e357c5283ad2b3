/*
 * Handles a scanned QR code for a stamp card. It stops the scanner, then on the parent activity's
 * UI thread shows a loading dialog and checks the scanned text's format. A valid code has its last
 * segment turned into a use-stamp URL, built with the base module's itemId, stampId and
 * featureFlag, and the request is queued with cardService's use-QR listener. An invalid code
 * closes the dialog and shows a format error.
 */
package com.welnetix.features.stampcard.modules;

import android.app.ProgressDialog;

import com.pttdigital.fitauto.R;
import com.scanner.qrcode.library.core.QrScanListener;
import com.scanner.qrcode.library.core.QrScanResult;
import com.scanner.qrcode.library.core.QrScannerFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.QrCodeUtils;
import com.torbeza.generateUrl.ScannerManager;

public class QrScanStampModule extends StampCardVariableModule implements QrScanListener {

    @Override
    public void onQrCodeScanned(final QrScanResult result) {

        ((QrScannerFragment) getFragmentManager().findFragmentById(R.id.container)).stopScanning();

        // Dialog and request work is posted to the activity's UI thread, where ProgressDialog.show
        // must run.
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored in the inherited loadingDialog field, so other code holding this module
                // can reach and dismiss it.
                loadingDialog = ProgressDialog.show(getContext(), getPageTitle(), "Loading . . ." , true);
                String qrScanValue = result.getScanData().getText();

                if (QrCodeUtils.isValidQrFormat(getContext(), qrScanValue)) {
                    // Only the last segment of the scanned text is used as the code value for both
                    // URL-building calls.
                    String fetchedQrCodeValue = QrCodeUtils.getLastSegment(qrScanValue);
                    String getQrCodeUrl = QrCodeUtils.buildQrCode(getContext(), fetchedQrCodeValue);

                    getQrCodeUrl = ScannerManager.getUseQrCodeStampFeed(getContext(), getQrCodeUrl, fetchedQrCodeValue, itemId, stampId, featureFlag);
                    // On this path the dialog stays open and the scanner stays stopped; nothing in
                    // this method dismisses or restarts either.
                    NetworkRequests.enqueueRequest(getContext(), getCardService().getRequestListeners().getUseQrCodeListener(), getQrCodeUrl, false, QrScanStampModule.this.getClass(), 0, "none");
                } else {
                    // The dialog was just shown above, but the check keeps dismiss from running on
                    // a dialog already closed.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    showOkDialog(getContext().getResources().getString(R.string.qr_code_check_format_wrong_error));
                }
            }
        });
    }
}
