/*
 * Shows a redeemed coupon as a dialog that switches between a plain code, a QR code and a barcode,
 * and can count down to its own dismissal. newInstance stores the coupon and description in static
 * fields, and onCreateView inflates and binds the views. onActivityCreated then reads the statics
 * to fill the texts, tints the controls with ConfigStore code 1, starts image generation and, when
 * the redeem status asks for it, starts a countdown. Image encoding runs on a background pool and
 * posts its bitmaps back to the UI thread; after that, the segmented control only toggles which of
 * the three views is visible. When the countdown finishes it closes the dialog the same way the
 * close button does.
 */
package com.welnetix.features.reward.popup;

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
import com.google.zxing.common.BitMatrix;
import com.pttdigital.fitauto.R;
import com.torbeza.CMSManager;
import com.torbeza.model.coupon.CouponRedeemModel;
import com.torbeza.model.coupon.CouponStatusRedeemModel;
import com.velvedex.ConfigStore;

import android.os.AsyncTask;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.DecimalFormat;

import library.com.core23library.utilities.AppContext;
import library.com.core23library.utilities.DateUtils;
import library.com.core23library.utilities.TextViewPlus;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RewardPopupShow#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RewardPopupShow extends DialogFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Static, so the values set by the latest newInstance call are what every instance of this
     * dialog reads in onActivityCreated.
     */
    private static CouponRedeemModel couponRedeem;
    private CouponStatusRedeemModel redeemStatus;
    private static String description;

    /**
     * Written on a background thread in generateCodes and read on the UI thread inside the posted
     * runnable.
     */
    Bitmap barcodeBitmap;
    Bitmap qrBitmap;

    @InjectView(R.id.text_desc)
    TextView mTextDesc;

    @InjectView(R.id.text_code)
    TextView mTextCode;

    @InjectView(R.id.text_code_last_used)
    TextView mTextCodeLastUsed;

    @InjectView(R.id.text_head_timer)
    TextView mTextHeadTimer;

    @InjectView(R.id.text_timer)
    TextView mTextTimer;

    @InjectView(R.id.relative_timer)
    RelativeLayout mRelativeTimer;

    @InjectView(R.id.bt_close)
    TextView mBtClose;

    @InjectView(R.id.popup_qrcode)
    ImageView popupQrcode;

    @InjectView(R.id.segmented3)
    SegmentedGroup segmented3;

    @InjectView(R.id.popup_barcode)
    ImageView popupBarcode;

    @InjectView(R.id.popup_code)
    TextViewPlus popupCode;

    @InjectView(R.id.barcode)
    LinearLayout barcode;

    @InjectView(R.id.layout_popup_code)
    LinearLayout layoutPopupCode;

    @InjectView(R.id.layout_show_code)
    FrameLayout layoutShowCode;

    /**
     * Stays null unless the redeem status has is_countdown set.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * Stores the arguments in the static fields instead of an arguments Bundle, so the returned
     * fragment itself carries no state.
     */
    public static RewardPopupShow newInstance(CouponRedeemModel couponRedeem, String desc) {

        RewardPopupShow fragment = new RewardPopupShow();

        RewardPopupShow.couponRedeem = couponRedeem;
        RewardPopupShow.description = desc;

        return fragment;
    }

    public RewardPopupShow() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_popup_show_redeem, container, false);
        // The dialog exists here but has no content yet, so the title feature can still be
        // dropped; requestFeature is refused once content has been added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.inject(this, view);


        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // With no coupon stored there is nothing to show, so the dialog closes itself before any
        // view is filled.
        if (couponRedeem == null) {
            dismiss();
            return;
        }

        mTextDesc.setText(RewardPopupShow.description);
        // redeemStatus is kept for startCountdown and for the last-used date below.
        redeemStatus = couponRedeem.getResults().getRedeem();
        mTextCode.setText(couponRedeem.getResults().getCode());
        popupCode.setText(couponRedeem.getResults().getCode());

        // Code 1 from ConfigStore is the one accent shared by the tab tint, the code frame's
        // 3-pixel border and the close button's fill, so all three change together.
        segmented3.setTintColor(ConfigStore.getInstance().getCode(1));

        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(0);
        border.setStroke(3, ConfigStore.getInstance().getCode(1));
        layoutShowCode.setBackgroundDrawable(border);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ConfigStore.getInstance().getCode(1));
        drawable.setCornerRadius(20);
        // Color 0 is fully transparent, so this stroke leaves the filled rounded shape without a
        // visible border.
        drawable.setStroke(10, 0);
        mBtClose.setBackgroundDrawable(drawable);
        mBtClose.setTextColor(Color.WHITE);

        // Starts image encoding before the date and timer work; the bitmaps arrive later on the UI
        // thread.
        generateCodes();

        // Formats the last-used time as day/month/year followed by 24-hour time with seconds.
        String last_used = DateUtils.formatDate(redeemStatus.getLast_used() , "dd/MM/yyyy HH:mm:ss");
        mTextCodeLastUsed.setText(last_used);

        // The timer header and row are revealed only for countdown coupons; otherwise they keep
        // the visibility the layout gives them.
        if(redeemStatus.is_countdown())
        {
            mTextHeadTimer.setVisibility(View.VISIBLE);
            mRelativeTimer.setVisibility(View.VISIBLE);
            // Start countdown
            startCountdown();
        }
        mBtClose.setOnClickListener(closeClickListener);

        segmented3.setOnCheckedChangeListener(this);
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only one of the three code views is visible at a time: button31 shows the text code,
        // button32 the QR image and button33 the barcode image. Any other id leaves visibility
        // unchanged.
        switch (checkedId) {
            case R.id.button31:
                layoutPopupCode.setVisibility(View.VISIBLE);
                popupBarcode.setVisibility(View.GONE);
                popupQrcode.setVisibility(View.GONE);
                break;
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
            default:
                break;
        }
    }

    private void close(){
        dismiss();
    }

    View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The listener is attached only to mBtClose, so this check passes for its clicks.
            if (view.equals(mBtClose)) {
                close();
            }
        }
    };

    private void startCountdown() {

        // The countdown arrives as a string of whole seconds; a non-numeric value makes parseLong
        // throw NumberFormatException here.
        long countdown_second = Long.parseLong(redeemStatus.getCountdown());

        // The total time is the seconds times 1000, with a tick every 1000 ms. A countdown of 90
        // runs 90000 ms, and onTick receives the remaining milliseconds about once a second,
        // starting near 90000.
        countDownTimer = new CountDownTimer(countdown_second * 1000, 1000) {
            @Override
            public void onTick(long l) {
                updateTimerText(l);
            }

            @Override
            public void onFinish() {
                if(countDownTimer != null)
                {
                    countDownTimer.cancel();
                }
                // onFinish gets no final tick of its own, so the display is pinned to zero here
                // before the dialog is dismissed through close.
                mTextTimer.setText(" 00:00");
                close();
            }
        };
        countDownTimer.start();
    }

    private void updateTimerText(long millisUntilFinished) {
        DecimalFormat df = new DecimalFormat("#00.###");
        df.setDecimalSeparatorAlwaysShown(false);

        // Splits the remaining time into clock parts. For example, 125000 ms is 125 seconds, which
        // gives diffSeconds 5, diffMinutes 2 and diffHours 0, shown as " 02:05" because the
        // pattern pads each part to two digits.
        long diffSeconds = millisUntilFinished / 1000 % 60;
        long diffMinutes = millisUntilFinished / (60 * 1000) % 60;
        long diffHours = millisUntilFinished / (60 * 60 * 1000);

        mTextTimer.setText(" " + df.format(diffMinutes) + ":" + df.format(diffSeconds));
        // Hours are not wrapped: 3725000 ms gives diffHours 1, and the hour part is put in front
        // of the minute and second text already set.
        if (diffHours > 0) {
            mTextTimer.setText(" "+df.format(diffHours) + ":" + mTextTimer.getText());
        }
    }

    /**
     * Images are made only for a logged-in user and only when redeem_code_is_qr_barcode is "0". In
     * every other case the code area is hidden and the image views keep their layout content.
     */
    public void generateCodes(){
        if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
            if(couponRedeem.getResults().getRedeem_code_is_qr_barcode().equals("0")) {
                // Encoding runs on the shared AsyncTask pool to keep it off the UI thread. The
                // CODE_128 barcode is 500 by 200 pixels and the QR code 300 by 300.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MultiFormatWriter writer             = new MultiFormatWriter();
                            BitMatrix bitMatrix        = writer.encode(couponRedeem.getResults().getCode(), BarcodeFormat.CODE_128, 500, 200);
                            BitMatrix qrBitMatrix      = writer.encode(couponRedeem.getResults().getCode(), BarcodeFormat.QR_CODE, 300, 300);

                            com.journeyapps.barcodescanner.BarcodeEncoder bitmapConverter = new com.journeyapps.barcodescanner.BarcodeEncoder();
                            barcodeBitmap = bitmapConverter.createBitmap(bitMatrix);
                            qrBitmap      = bitmapConverter.createBitmap(qrBitMatrix);

                            // View updates must happen on the UI thread, so the bitmaps are handed
                            // over with runOnUiThread. A null activity at this point lands in the
                            // NullPointerException catch and is only logged.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (barcodeBitmap != null) {
                                        popupBarcode.setImageBitmap(barcodeBitmap);
                                    }
                                    if (qrBitmap != null) {
                                        popupQrcode.setImageBitmap(qrBitmap);
                                    }

                                }
                            });
                        }catch (WriterException | NullPointerException e){
                            e.printStackTrace();
                        }
                    }
                });
                // Set right after the work is queued, so the code area shows before the images are
                // ready.
                layoutPopupCode.setVisibility(View.VISIBLE);
            }else{
                layoutPopupCode.setVisibility(View.GONE);
            }
        }else{
            layoutPopupCode.setVisibility(View.GONE);
        }
    }
}
