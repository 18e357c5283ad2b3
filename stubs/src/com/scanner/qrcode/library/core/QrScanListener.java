// Stand-in for the QR scanner library's scan listener (no registry serves the library): told
// the code that a QrScannerFragment read.
package com.scanner.qrcode.library.core;

public interface QrScanListener {

    enum ScanMode {
        /** Reads QR codes only. */
        QR_CODE_MODE
    }

    void onQrCodeScanned(QrScanResult result);
}
