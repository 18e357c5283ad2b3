/*
 * Shows a confirmation dialog for redeeming a coupon, sends the redeem request and passes a
 * successful result on to the code display popup. newInstance stores the status, description and
 * coupon code in static fields, which onActivityCreated and the later callbacks read, so the
 * latest newInstance call decides what any instance shows. Once the view is bound, the title is
 * built from the redeem status, using either its confirm HTML or a countdown text. Pressing redeem
 * disables both buttons and enqueues a request tagged with this class; onResponse, onError or
 * onCancel then closes the dialog.
 */
package com.welnetix.features.coupon.popup;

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
import com.torbeza.generateUrl.WalletManager;
import com.torbeza.model.coupon.CouponRedeemModel;
import com.torbeza.model.coupon.CouponStatusRedeemModel;
import com.torbeza.model.coupon.StatusModel;
import com.velvedex.parser.GsonProvider;
import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

public class CouponPopupRedeem extends DialogFragment implements RequestListener
{
    private final String logTag = this.getClass().getSimpleName();
    @InjectView(R.id.text_title) TextView mTextTitle;
    @InjectView(R.id.bt_redeem) TextView mBtnRedeem;
    @InjectView(R.id.bt_cancel) TextView mBtnCancel;
    /**
     * Static, so the values are shared by every instance; newInstance must run before the dialog
     * is shown.
     */
    private static StatusModel status;
    private static String couponCode;
    private static String description;
    /**
     * Set by loadCountdown and read again in showTitle and, for the cooldown, in
     * showRedeemSuccess.
     */
    private CouponStatusRedeemModel redeemStatus;

    public static CouponPopupRedeem newInstance(StatusModel status, String description, String couponCode)
    {
        CouponPopupRedeem instance = new CouponPopupRedeem();

        CouponPopupRedeem.status = status;
        CouponPopupRedeem.couponCode = couponCode;
        CouponPopupRedeem.description = description;

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.fragment_popup_confirm_redeem, container, false);
        // Removes the dialog title bar; requestFeature has to be called before the window content
        // is set up, which is why it runs here in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Fills the @InjectView fields through the generated injector; before this call they are
        // null.
        ButterKnife.inject(this, layout);

        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // With no status supplied there is nothing to show, so the dialog closes before any field
        // is read.
        if(status == null)
        {
            dismiss();
            return;
        }

        // loadCountdown must run before showTitle because it sets redeemStatus, which showTitle
        // reads.
        String countdown = loadCountdown();

        showTitle(countdown);
        bindClickListeners();
    }

    private String loadCountdown()
    {
        this.redeemStatus = status.getCouponStatus().getRedeem();

        return redeemStatus.getCountdown();
    }

    private void showTitle(String countDown)
    {
        String title = this.redeemStatus.getConfirm_html();

        // Server-provided HTML takes priority; only an empty string falls back to a countdown or
        // plain text. For example, countdown "125" goes to formatLongCountdown and "45" goes to
        // formatCountdown.
        if(title.length() == 0)
        {
            if(this.redeemStatus.is_countdown())
            {
                // The countdown string must hold a whole number of seconds, or parseInt throws.
                int sec = Integer.parseInt(countDown);

                if(sec > 60)
                    title = formatLongCountdown(sec);
                else
                    title = formatCountdown(sec);
            }
            else
                title = getString(R.string.redeem_popup);
        }

        mTextTitle.setText(Html.fromHtml(title));
    }

    private String formatCountdown(int sec)
    {
        String time = "";

        // Zero or a negative count shows the default time text instead of a number; otherwise 45
        // is formatted as "45".
        if(sec <= 0)
            time = getString(R.string.redeem_popup_time_default);
        else
            time = String.valueOf(sec % 60);

        return String.format(getString(R.string.redeem_popup_format), time);
    }

    private String formatLongCountdown(int sec)
    {
        int mod = sec % 60;
        String title = "";

        // Whole minutes use a format with only the minute value, so 120 gives "2". A value of 125
        // gives minute "2" and second "5" for the two-value format.
        if(mod == 0)
        {
            String minute = String.valueOf(sec / 60);

            title = String.format
            (
                getString(R.string.redeem_popup_more_equal_mod_60_scecond_format),
                minute
            );
        }
        else
        {
            String minute = String.valueOf(sec / 60);
            String second = String.valueOf(mod);

            title = String.format
            (
                getString(R.string.redeem_popup_more_than_60_second_format),
                minute, second
            );
        }

        return title;
    }

    private void bindClickListeners()
    {
        mBtnRedeem.setOnClickListener(clickListener);
        mBtnCancel.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // One listener serves both buttons and tells them apart by comparing the clicked view.
            if(v.equals(mBtnRedeem))
            {
                redeemCoupon();
            }
            else if(v.equals(mBtnCancel))
            {
                close();
            }
        }
    };

    private void redeemCoupon()
    {
        // Disabling both buttons keeps a second tap from sending another request while one is
        // pending.
        mBtnRedeem.setEnabled(false);
        mBtnCancel.setEnabled(false);

        String url = WalletManager.getUseShowCodeUrl(this.getContext(), couponCode);
        // Passing this class as the tag lets onCancel cancel the same request through TaskRunner.
        NetworkRequests.enqueueRequest(this.getContext(), this, url, false, this.getClass(), 0, "none");
    }

    public void close()
    {
        dismiss();
    }

    @Override
    public void onResponse(int i, BaseRequest baseRequest, String content)
    {
        CouponRedeemModel redeemModel = GsonProvider.getInstance().getGsonBuilder()
                .create().fromJson(content, CouponRedeemModel.class);

        // Only error code "3506", compared without regard to case, counts as success; any other
        // code shows the server message in a toast instead. The dialog closes in both cases.
        if( redeemModel.getError_code().equalsIgnoreCase("3506"))
        {
            handleRedeemResult(redeemModel);
            close();
        }
        else
        {
            // Uses the context from AppContext rather than this fragment's, so the toast does not
            // depend on the fragment still being attached.
            Toast.makeText(AppContext.getInstance().getContext(), redeemModel.getError_msg(), Toast.LENGTH_LONG).show();
            close();
        }

    }

    private void handleRedeemResult(CouponRedeemModel model)
    {
        // Checks again with case-sensitive equals; a match shows the result, and anything else
        // shows an error dialog.
        if(model.getError_code().equals("3506"))
        {
            showRedeemSuccess(model);
        }
        else
        {
            showErrorDialog(model.getError_msg());
        }
    }

    private void showRedeemSuccess(CouponRedeemModel model)
    {
        // With no description, nothing is reported and no code popup is shown.
        if(description != null)
        {
            Intent data = new Intent();
            // The target fragment receives the cooldown from the redeem status and the warning
            // text from the response; whoever shows this dialog must have set a target fragment.
            data.putExtra("cooldown", redeemStatus.getCooldown());
            String warning = model.getResults().getRedeem().getText();
            data.putExtra("warning", warning);

            getTargetFragment().onActivityResult(getTargetRequestCode(),Activity.RESULT_OK,data);

            // The code display popup is shown from the same fragment manager, just before
            // onResponse dismisses this one.
            CouponPopupShow couponPopupShow = CouponPopupShow.newInstance(model, description);
            couponPopupShow.show(getFragmentManager(), null);
        }
    }

    private void showErrorDialog(String message)
    {
        // Skipped when the fragment is no longer attached to an activity.
        if(getActivity() != null)
        {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
            alertDialog.setTitle(getContext().getResources().getString(R.string.error_redeem));
            alertDialog.setMessage(message);
            alertDialog.setPositiveButton(getContext().getResources().getString(R.string.ok_popup_dialog), null);
            alertDialog.show();
        }
    }

    @Override
    public void onFailure(BaseRequest baseRequest, int i, Exception e)
    {

    }

    @Override
    public void onError(int i, BaseRequest baseRequest, Exception e)
    {
        // Posts a false BooleanFlag on the default EventBus for any subscriber, then closes the
        // dialog.
        BooleanFlag blurFlag = new BooleanFlag();
        blurFlag.setFlag(false);
        EventBus.getDefault().post(blurFlag);

        close();

        // Re-enables the buttons that redeemCoupon disabled.
        mBtnRedeem.setEnabled(true);
        mBtnCancel.setEnabled(true);
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Cancels pending requests tagged with this class, which matches the tag given in
        // redeemCoupon, before dismissing.
        TaskRunner.getInstance(getContext()).cancel(CouponPopupRedeem.class);
        close();
    }
}
