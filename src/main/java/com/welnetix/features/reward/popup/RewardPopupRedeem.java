/*
 * Asks the user to confirm redeeming a coupon and then carries out the redeem request. After the
 * view is injected, onActivityCreated reads the redeem status from the static statusModel, writes
 * the title and binds both buttons. The title is the server's confirm HTML when present, otherwise
 * a countdown text or a default string. Redeem disables both buttons and enqueues a request to a
 * URL built by WalletManager from the static redeemUrl. A response with error code "3506" delivers
 * the result to the target fragment and opens RewardPopupShow; any other code shows a toast, and
 * either way the popup is dismissed.
 */
package com.welnetix.features.reward.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.e.network.task.TaskRunner;
import com.pttdigital.fitauto.R;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.navigation.BooleanFlag;
import com.velvedex.parser.GsonProvider;
import com.torbeza.generateUrl.WalletManager;
import com.torbeza.model.coupon.CouponRedeemModel;
import com.torbeza.model.coupon.CouponStatusRedeemModel;
import com.torbeza.model.coupon.StatusModel;

import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

public class RewardPopupRedeem extends DialogFragment implements RequestListener {


    /**
     * Static, so every instance shares it; loadCountdown dereferences it, so it must be non-null
     * before onActivityCreated runs.
     */
    private static StatusModel statusModel;
    private static String redeemUrl;
    private final String tag = getClass().getSimpleName();
    /**
     * When null, a successful redeem sends no result and opens no follow-up popup.
     */
    private static String popupKey;
    /**
     * Cached by loadCountdown, then read again by updateTitle and for the cooldown extra in
     * showRedeemSuccess.
     */
    private CouponStatusRedeemModel redeemStatus;

    @InjectView(R.id.text_title)
    TextView mTextTitle;

    @InjectView(R.id.bt_redeem)
    TextView mBtnRedeem;

    @InjectView(R.id.bt_cancel)
    TextView mBtnCancel;

    /**
     * One listener serves both buttons, telling them apart by comparing the clicked view with the
     * injected fields.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.equals(mBtnRedeem)) {
                requestRedeem();
            } else if (view.equals(mBtnCancel)) {
                dismissPopup();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popup_confirm_redeem, container, false);
        // DialogFragment has not yet set the dialog's content here, which requestFeature requires
        // to succeed.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadCountdown must run before updateTitle, because it sets the redeemStatus field that
        // updateTitle reads.
        String countdown = loadCountdown();
        updateTitle(countdown);
        bindClickListeners();
    }

    private String loadCountdown() {
        redeemStatus = statusModel.getCouponStatus().getRedeem();
        return redeemStatus.getCountdown();
    }

    private void updateTitle(String countdown) {
        String title;

        // Non-empty confirm HTML always wins; the countdown and default texts are used only when
        // it is empty.
        if (redeemStatus.getConfirm_html().length() == 0) {

            if (redeemStatus.is_countdown()) {
                // A countdown string that is not a whole number makes parseInt throw
                // NumberFormatException.
                int timeInSeconds = Integer.parseInt(countdown);
                if (timeInSeconds > 60) {
                    title = formatLongCountdown(timeInSeconds);
                } else {
                    title = formatCountdown(timeInSeconds);
                }
            } else {
                title = getString(R.string.redeem_popup);
            }

        } else {
            title = redeemStatus.getConfirm_html();
        }

        mTextTitle.setText(Html.fromHtml(title));
    }

    private String formatCountdown(int timeInSeconds) {
        String scount;
        // Zero or a negative count shows the default time string; for example 45 shows "45".
        if (timeInSeconds <= 0)
            scount = getString(R.string.redeem_popup_time_default);
        else {
            scount = String.valueOf(timeInSeconds % 60);
        }
        return String.format(getString(R.string.redeem_popup_format), scount);
    }

    private String formatLongCountdown(int timeInSeconds) {
        String redeem_message_text;
        // For example 120 seconds gives minute "2" in the whole-minute format, while 125 gives "2"
        // and "5".
        if (timeInSeconds % 60 == 0) {
            String minute = String.valueOf(timeInSeconds / 60);
            redeem_message_text = String.format(getString(R.string.redeem_popup_more_equal_mod_60_scecond_format),
                    minute
            );
        } else {
            String minute = String.valueOf(timeInSeconds / 60);
            String scecond = String.valueOf(timeInSeconds % 60);
            redeem_message_text = String.format(getString(R.string.redeem_popup_more_than_60_second_format),
                    minute,
                    scecond);
        }
        return redeem_message_text;
    }

    private void bindClickListeners() {
        mBtnRedeem.setOnClickListener(clickListener);
        mBtnCancel.setOnClickListener(clickListener);
    }

    private void requestRedeem() {
        // Both buttons stay disabled while the request is in flight, which blocks repeated taps;
        // only onError re-enables them.
        mBtnRedeem.setEnabled(false);
        mBtnCancel.setEnabled(false);

        String redeemURl = WalletManager.getUseShowCodeUrl(getContext(), redeemUrl);
        NetworkRequests.enqueueRequest(getContext(),
                this, redeemURl, false, getClass(), 0, "none");
    }



    public void dismissPopup() {
        dismiss();
    }

    @Override
    public void onResponse(int viewId, BaseRequest request, String response) {
        // The response is parsed with a Gson instance built from the shared GsonProvider builder.
        CouponRedeemModel redeemModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, CouponRedeemModel.class);
        // error code 3506 marks a successful redeem
        if (redeemModel.getError_code().equalsIgnoreCase("3506")) {
            handleRedeemResult(redeemModel);
            // The popup is dismissed only after showRedeemSuccess, which needs the target fragment
            // and fragment manager while this fragment is still attached.
            dismissPopup();
        } else {
            Toast.makeText(AppContext.getInstance().getContext(), redeemModel.getError_msg(), Toast.LENGTH_LONG).show();
            dismissPopup();
        }
    }

    /**
     * Repeats the code check and picks either the success flow or an error dialog.
     */
    private void handleRedeemResult(final CouponRedeemModel redeemModel) {
        if (redeemModel.getError_code().equals("3506")) {
            showRedeemSuccess(redeemModel);
        } else {
            showErrorDialog(redeemModel.getError_msg());
        }
    }

    private void showRedeemSuccess(CouponRedeemModel redeemModel) {
        if (popupKey != null) {
            Intent data = new Intent();
            // The cooldown comes from the cached redeem status and the warning text from the
            // response; both go straight to the target fragment's onActivityResult.
            data.putExtra("cooldown", redeemStatus.getCooldown());
            data.putExtra("warning", redeemModel.getResults().getRedeem().getText());
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            RewardPopupShow.newInstance(redeemModel, popupKey).show(getFragmentManager(), null);
        }
    }

    private void showErrorDialog(final String msgError) {
        // Runs only while attached to an activity, since getContext is needed to build the dialog.
        if (getActivity() != null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            dialog.setTitle(getContext().getResources().getString(R.string.error_redeem));
            dialog.setMessage(msgError);
            dialog.setPositiveButton(getContext().getResources().getString(R.string.ok_popup_dialog), null);
            dialog.show();
        }
    }

    /**
     * Left empty, so the buttons remain disabled and the popup stays open.
     */
    @Override
    public void onFailure(BaseRequest request, int viewId, Exception e) {

    }

    @Override
    public void onError(int viewId, BaseRequest request, Exception e) {
        // Posts a BooleanFlag set to false on the event bus before dismissing, then re-enables
        // both buttons.
        BooleanFlag closePopup = new BooleanFlag();
        closePopup.setFlag(false);
        EventBus.getDefault().post(closePopup);
        dismissPopup();
        mBtnRedeem.setEnabled(true);
        mBtnCancel.setEnabled(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancels queued tasks tagged with this class, as requestRedeem tags its request.
        TaskRunner.getInstance(getContext()).cancel(RewardPopupRedeem.class);
        // Dismisses only after the queued request is cancelled, so no response arrives for a
        // closed popup.
        dismissPopup();
    }
}
