// Stand-in for the QR scanner library's scan result (no registry serves the library): the code
// read, as ZXing decoded it.
package com.scanner.qrcode.library.core;

import com.google.zxing.Result;

public class QrScanResult {

    private final Result scanData;

    public QrScanResult(Result scanData) {
        this.scanData = scanData;
    }

    public Result getScanData() {
        return scanData;
    }
}
