/*
 * Displays a redeemed coupon's code as text, barcode or QR code, with an optional countdown that
 * closes the popup when it runs out. newInstance stores the response model and description in
 * static fields. onActivityCreated reads them, styles the views with one configured color, starts
 * code generation and, if the redeem status asks for it, starts the timer. Barcode and QR bitmaps
 * are made on a background thread and handed back to the UI thread. The segmented control swaps
 * which of the three code views is visible, and the timer is cancelled when the view is destroyed.
 */
package com.welnetix.features.coupon.popup;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.google.zxing.common.BitMatrix;
import com.pttdigital.fitauto.R;
import com.torbeza.CMSManager;
import com.torbeza.model.coupon.CouponRedeemModel;
import com.torbeza.model.coupon.CouponStatusRedeemModel;
import com.velvedex.ConfigStore;
import android.os.AsyncTask;
import library.com.core23library.utilities.AppContext;
import library.com.core23library.utilities.DateFormatHelper;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.DecimalFormat;

import library.com.core23library.utilities.TextViewPlus;

public class CouponPopupShow extends DialogFragment implements RadioGroup.OnCheckedChangeListener
{
    @InjectView(R.id.text_desc) TextView mTextDesc;
    @InjectView(R.id.text_code) TextView mTextCode;
    @InjectView(R.id.text_code_last_used) TextView mTextCodeLastUsed;
    @InjectView(R.id.text_head_timer) TextView mTextHeadTimer;
    @InjectView(R.id.text_timer) TextView mTextTimer;
    @InjectView(R.id.relative_timer) RelativeLayout mRelativeTimer;
    @InjectView(R.id.bt_close) TextView mBtClose;
    @InjectView(R.id.popup_qrcode) ImageView popupQrcode;
    @InjectView(R.id.segmented3) SegmentedGroup segmented3;
    @InjectView(R.id.popup_barcode) ImageView popupBarcode;
    @InjectView(R.id.popup_code)TextViewPlus popupCode;
    @InjectView(R.id.barcode)LinearLayout barcode;
    @InjectView(R.id.layout_popup_code)LinearLayout layoutPopupCode;
    @InjectView(R.id.layout_show_code)FrameLayout layoutShowCode;

    private CouponStatusRedeemModel redeemStatus;
    /**
     * Static, so set by the latest newInstance call and shared by any instance.
     */
    private static CouponRedeemModel redeemModel;
    private static String description;
    /**
     * Kept so that onDestroyView and onFinish can cancel the running timer.
     */
    private CountDownTimer countDownTimer = null;

    public static CouponPopupShow newInstance(CouponRedeemModel redeemModel, String description)
    {
        CouponPopupShow instance = new CouponPopupShow();

        CouponPopupShow.redeemModel = redeemModel;
        CouponPopupShow.description = description;

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.fragment_popup_show_redeem, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.inject(this, layout);
        return layout;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // With no model supplied there is nothing to show, so the popup closes at once.
        if (redeemModel == null) {
            dismiss();
            return;
        }

        mTextDesc.setText(description);

        // The same code string goes into both the main code text and the text shown under the
        // segmented control.
        this.redeemStatus = redeemModel.getResults().getRedeem();
        mTextCode.setText(redeemModel.getResults().getCode());
        popupCode.setText(redeemModel.getResults().getCode());

        segmented3.setTintColor(ConfigStore.getInstance().getCode(1));

        // A square frame with a 3-pixel stroke in the configured color surrounds the code area.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(0);
        gradientDrawable.setStroke(3, ConfigStore.getInstance().getCode(1));
        layoutShowCode.setBackgroundDrawable(gradientDrawable);
        //Set Button Close
        GradientDrawable shape = new GradientDrawable();
        // The close button gets a rounded fill in the same configured color and white text.
        shape.setColor(ConfigStore.getInstance().getCode(1));

        shape.setCornerRadius(20.f);
        shape.setStroke(10, Color.TRANSPARENT);

        mBtClose.setBackgroundDrawable(shape);
        mBtClose.setTextColor(Color.WHITE);

        generateCodes();

        // last_used is shown as day/month/year with 24-hour time.
        mTextCodeLastUsed.setText(DateFormatHelper.formatDate(redeemStatus.getLast_used(),
                                                    "dd/MM/yyyy HH:mm:ss"));

        // The timer views appear only when the redeem status has a countdown; otherwise they keep
        // their layout visibility.
        if(redeemStatus.is_countdown())
        {
            mTextHeadTimer.setVisibility(View.VISIBLE);
            mRelativeTimer.setVisibility(View.VISIBLE);
            startCountdown();
        }

        mBtClose.setOnClickListener(closeListener);
        // The listeners are attached last, after the views are filled.
        segmented3.setOnCheckedChangeListener(this);
    }

    View.OnClickListener closeListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if(v.equals(mBtClose))
            {
                closePopup();
            }
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Each option shows one view and hides the other two: button32 shows the QR image,
        // button33 the barcode, and button31 the text code. Any other id changes nothing.
        switch (checkedId)
        {
            case R.id.button32:
                layoutPopupCode.setVisibility(View.GONE);
                popupBarcode.setVisibility(View.GONE);
                popupQrcode.setVisibility(View.VISIBLE);
                break;
            case R.id.button33:
                layoutPopupCode.setVisibility(View.GONE);
                popupBarcode.setVisibility(View.VISIBLE);
                popupQrcode.setVisibility(View.GONE);
                break;
            case R.id.button31:
                layoutPopupCode.setVisibility(View.VISIBLE);
                popupBarcode.setVisibility(View.GONE);
                popupQrcode.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Written on the worker thread in generateCodes and read back on the UI thread.
     */
    Bitmap barcodeBitmap;
    Bitmap qrBitmap;
    public void generateCodes()
    {
        // Codes are generated only for a logged-in user whose redeem code flag is "0"; in every
        // other case the text code layout is hidden.
        if(CMSManager.getInstance().isLogin(AppContext.getInstance().getContext()))
        {
            if (redeemModel.getResults().getRedeem_code_is_qr_barcode().equals("0"))
            {

                // Encoding runs on the shared AsyncTask pool so that it stays off the UI thread.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {

                        try
                        {
                            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                            // The code is encoded as a 500 by 200 CODE_128 barcode and as a 300 by
                            // 300 QR code.
                            BitMatrix bitMatrixBar = multiFormatWriter.encode(redeemModel.getResults().getCode(), BarcodeFormat.CODE_128, 500, 200);
                            BitMatrix bitMatrixQR = multiFormatWriter.encode(redeemModel.getResults().getCode(), BarcodeFormat.QR_CODE, 300, 300);
                            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();

                            barcodeBitmap = barcodeEncoder.createBitmap(bitMatrixBar);
                            qrBitmap = barcodeEncoder.createBitmap(bitMatrixQR);

                            // Views may only be touched on the UI thread, so the bitmaps are set
                            // through runOnUiThread.
                            getActivity().runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if (barcodeBitmap != null)
                                    {
                                        popupBarcode.setImageBitmap(barcodeBitmap);
                                    }

                                    if (qrBitmap != null)
                                    {
                                        popupQrcode.setImageBitmap(qrBitmap);
                                    }
                                }
                            });
                        }
                        catch (WriterException e)
                        {
                            e.printStackTrace();
                        }
                        catch (NullPointerException e)
                        {
                            // Encoding errors and null references are only logged; the image views
                            // then keep whatever they showed before.
                            e.printStackTrace();
                        }
                    }
                });
                // Runs right after the task is scheduled, so the layout becomes visible before the
                // bitmaps are ready.
                layoutPopupCode.setVisibility(View.VISIBLE);
            }
            else
            {
                layoutPopupCode.setVisibility(View.GONE);
            }

        }
        else
        {
            layoutPopupCode.setVisibility(View.GONE);
        }

    }

    /**
     * Used by both the close button and the timer's onFinish.
     */
    private void closePopup()
    {
        // The countdown may end while the app is in the background, after the state was saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView()
    {
        // Stops the timer before the views go away, so no further tick updates the timer text
        // after the view is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }

    private void startCountdown()
    {
        // The countdown string is in seconds, and multiplying by 1000 gives milliseconds; for
        // example, "90" becomes 90000 with a tick every second.
        long countdown = Long.parseLong(redeemStatus.getCountdown()) * 1000;
        countDownTimer = new CountDownTimer(countdown, 1000)
        {
            @Override
            public void onTick(long ms) { updateTimer(ms); }

            @Override
            public void onFinish()
            {
                if(countDownTimer != null)
                    countDownTimer.cancel();


                // Shows zero before the popup closes.
                mTextTimer.setText("00:00");

                closePopup();
            }
        };

        countDownTimer.start();
    }

    private void updateTimer(long ms)
    {
        // Pads each value to at least two digits, so 5 prints as "05"; the values are whole
        // numbers, so no fraction appears.
        DecimalFormat format = new DecimalFormat("#00.###");
        format.setDecimalSeparatorAlwaysShown(false);

        // Example: 3725000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown as
        // "01:02:05"; under an hour only "MM:SS" appears.
        long seconds = ms / 1000;

        long hours = seconds / 3600;
        seconds = seconds - hours * 3600;

        long minutes = seconds / 60;
        seconds = seconds - minutes * 60;

        mTextTimer.setText(format.format(minutes) + ":" + format.format(seconds));
        if(hours > 0)
        {
            // Adds the hour in front of the minutes and seconds when there is one.
            mTextTimer.setText(format.format(hours) + ":" + mTextTimer.getText());
        }
    }
}
