// Stand-in for the QR scanner library's QrScannerFragment (no registry serves the library), as
// a support-library Fragment. Its "camera" is an image file named by the string resource
// stubs_qr_scan_image (res/values/stubs_strings.xml; a relative name is taken in the app's
// external files folder): while the fragment is resumed it shows that image and tries to read
// a code in it with ZXing once a second, as a camera reads frames. The first code read goes to
// the listener on the main thread, and scanning stops until the fragment is resumed again.
package com.scanner.qrcode.library.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.pttdigital.fitauto.R;

import java.io.File;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class QrScannerFragment extends Fragment {

    public enum ScannerType {
        TypeNormal
    }

    private static final String ARG_FLASH = "flash";
    private static final String ARG_SCANNER_TYPE = "scanner_type";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private QrScanListener listener;
    private QrScanListener.ScanMode scanMode;
    private ScheduledExecutorService scanner;
    private ImageView preview;

    /**
     * flash: whether the camera's lamp is on (the stand-in camera has none); type: the scanner's
     * look (only the normal one).
     */
    public static QrScannerFragment newInstance(boolean flash, ScannerType type) {
        QrScannerFragment fragment = new QrScannerFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FLASH, flash);
        args.putSerializable(ARG_SCANNER_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setScanMode(QrScanListener.ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setListener(QrScanListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.BLACK);
        preview = new ImageView(inflater.getContext());
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frame.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView hint = new TextView(inflater.getContext());
        hint.setText(R.string.stubs_qr_scanning);
        hint.setTextColor(Color.WHITE);
        frame.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        final File image = getImageFile();
        final ScheduledExecutorService current = Executors.newSingleThreadScheduledExecutor();
        scanner = current;
        current.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                scanFrame(current, image);
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    @Override
    public void onPause() {
        stopScanning();
        super.onPause();
    }

    public void stopScanning() {
        if (scanner != null) {
            scanner.shutdownNow();
            scanner = null;
        }
    }

    private File getImageFile() {
        String name = getString(R.string.stubs_qr_scan_image);
        File file = new File(name);
        return file.isAbsolute() ? file : new File(getContext().getExternalFilesDir(null), name);
    }

    /** One "camera frame": runs on the scanner's thread. */
    private void scanFrame(final ScheduledExecutorService current, File image) {
        final Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        if (bitmap == null) {
            return;
        }
        final Result result = decode(bitmap);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanner != current) {
                    return;
                }
                if (preview != null) {
                    preview.setImageBitmap(bitmap);
                }
                if (result != null) {
                    stopScanning();
                    if (listener != null) {
                        listener.onQrCodeScanned(new QrScanResult(result));
                    }
                }
            }
        });
    }

    private Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (scanMode == QrScanListener.ScanMode.QR_CODE_MODE) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
