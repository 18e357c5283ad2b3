/*
 * Shows a booking summary parsed from the JSON passed in the arguments: customer, car, location,
 * date and time range, an optional note and up to three services. It also starts a countdown based
 * on the response's confirm time limit. The flow runs newInstance, then onCreateView, then
 * populateViews, which parses, fills the views and starts the timer, then the confirm button, then
 * submitBooking. A successful response opens the booking detail screen and logs analytics events.
 * An error response opens a dialog targeted at this fragment, and that dialog's result can pop the
 * fragment off the back stack.
 */
package com.welnetix.features.booking.summary;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pttdigital.fitauto.R;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.base.BaseFragment;
import com.welnetix.base.DateFormatter;
import com.welnetix.base.dialog.DialogErrorMsgFitAuto;
import com.welnetix.binding.TextListBaseBinding;
import com.welnetix.features.booking.BookingDetailFragment;
import com.welnetix.features.booking.BookingSession;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.appointment.ServiceObjModel;
import com.torbeza.model.booking.booking_summary.BookingSummaryModel;
import com.torbeza.utilities.SharePreferences;
import com.velvedex.parser.GsonProvider;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import library.com.core23library.utilities.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingSummaryFragment extends BaseFragment
{
    /* Save the requestCode that use to start for result */
    public static int requestCode = 1;
    /**
     * Parsed in populateViews and null until then. The confirm handler, the countdown and the
     * network callbacks all read it.
     */
    private BookingSummaryModel bookingSummary;

    /**
     * The timer is cancelled before a new one starts and again in onDestroy, so ticks stop
     * updating views once the fragment is destroyed.
     */
    private CountDownTimer timer = null;

    private String resultJson;
    private String locationId;

    /**
     * Built from the CMS device language and used by formatDate to parse and print the booking
     * date.
     */
    Locale locale;

    /**
     * The binding is kept across onCreateView calls, so the same views are returned when the
     * fragment's view is created again.
     */
    private TextListBaseBinding binding;

    /**
     * Create new instance using bundle argument
     * @param result string of json
     * @param locationId id of the booking location
     * @return instance {@link BookingSummaryFragment}
     */
    public static BookingSummaryFragment newInstance(String result, String locationId)
    {
        Bundle bundle = new Bundle();
        // These keys have to match the ones read back in populateViews.
        bundle.putString("result", result);
        bundle.putString("location_id", locationId);

        BookingSummaryFragment fragment = new BookingSummaryFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate view if null
        if (binding == null)
        {
            // Only the inflation is skipped when a binding already exists. populateViews still
            // runs on every call, which also restarts the countdown from the full time limit.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_summary, container, false);
        }

        // populate views
        populateViews();

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Track screen
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.bookingSummaryScreen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks against the static requestCode, the same code that showErrorDialog sets as the
        // dialog's target code. The fragment leaves the back stack only when the dialog returns OK
        // with isSubmit true.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode)
        {
            if (data.getBooleanExtra("isSubmit", false))
            {
                getFragmentManager().popBackStack();
            }
        }
    }
    @Override
    public void onDestroy()
    {
        if (timer != null)
        {
            // Setting timer to null after cancelling makes a later onFinish check see that no
            // timer is running.
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void populateViews()
    {

        locale = new Locale(CMSManager.getInstance().getLanguageDevice());
        // Extract result
        Bundle bundle = getArguments();

        if (bundle != null)
        {
            resultJson = bundle.getString("result");
            locationId = bundle.getString("location_id");
        }

        // The car name row is shown only to logged-in users; guests see it hidden.
        if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext()))
        {
            binding.carNameText.setVisibility(View.VISIBLE);
            binding.carNameTitle.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.carNameText.setVisibility(View.GONE);
            binding.carNameTitle.setVisibility(View.GONE);
        }

        bookingSummary = GsonProvider.getInstance().getGsonBuilder().create().fromJson(this.resultJson, BookingSummaryModel.class);

        // Stores the appointment id in the shared BookingSession singleton so other booking
        // screens can read it.
        BookingSession.getInstance().setAppointmentId(bookingSummary.getResults().getId());


        binding.customerNameText.setText(bookingSummary.getResults().getCustomer_data().getFirst_name() + " " + bookingSummary.getResults().getCustomer_data().getLast_name());
        binding.telText.setText(bookingSummary.getResults().getCustomer_data().getTel_no());
        binding.emailText.setText(bookingSummary.getResults().getCustomer_data().getEmail());

        binding.registerNumberText.setText(bookingSummary.getResults().getCar().getRegister_number());
        binding.modelText.setText(bookingSummary.getResults().getCar().getModel());
        binding.variantText.setText(bookingSummary.getResults().getCar().getVariant());
        binding.yearText.setText(bookingSummary.getResults().getCar().getYear());

        binding.locationText.setText(bookingSummary.getResults().getLocation().getName());
        binding.brandText.setText(bookingSummary.getResults().getCar().getBrand());

        binding.dateText.setText(formatDate(bookingSummary.getResults().getBooking().getDate()));
        // Fills the time format string with the start and end clock values, each passed through
        // DateFormatter.formatClock.
        binding.timeText.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.booking_form_summary_time_format),
                DateFormatter.formatClock(bookingSummary.getResults().getBooking().getTime()),
                DateFormatter.formatClock(bookingSummary.getResults().getBooking().getEnd_time())));

        binding.carNameText.setText(bookingSummary.getResults().getCar().getCar_name());

        if (!TextUtils.isEmpty(bookingSummary.getResults().getNote()))
        {
            binding.noteLayout.setVisibility(View.VISIBLE);
            binding.noteText.setText(bookingSummary.getResults().getNote());
        }
        else
        {
            binding.noteLayout.setVisibility(View.GONE);
        }

        // Only indices 0 to 2 match a branch, so services after the third are not displayed.
        // Layouts for services that are absent keep the visibility set in the layout.
        for (int i = 0; i < bookingSummary.getResults().getService().getService_list().size(); i++)
        {
            if (i == 0)
            {
                binding.firstServiceLayout.setVisibility(View.VISIBLE);
                binding.firstServiceText.setVisibility(View.VISIBLE);
                binding.firstServiceText.setText(bookingSummary.getResults().getService().getService_list().get(i).getName());
            }
            else if (i == 1)
            {
                binding.secondServiceLayout.setVisibility(View.VISIBLE);
                binding.secondServiceText.setVisibility(View.VISIBLE);
                binding.secondServiceText.setText(bookingSummary.getResults().getService().getService_list().get(i).getName());
            }
            else if (i == 2)
            {
                binding.thirdServiceLayout.setVisibility(View.VISIBLE);
                binding.thirdServiceText.setVisibility(View.VISIBLE);
                binding.thirdServiceText.setText(bookingSummary.getResults().getService().getService_list().get(i).getName());
            }
        }


        binding.confirmButton.setOnClickListener(view -> onConfirmClick(view));

        // The countdown starts only after every view is filled, because it writes to
        // countdownText.
        startCountdown();

    }


    private void onConfirmClick(View view)
    {
        // Guards against a tap arriving before populateViews has parsed the summary.
        if (bookingSummary != null)
        {
            // The return value is discarded; if the service list is empty, nothing is submitted.
            if (bookingSummary.getResults().getService().service_list.isEmpty())
            {
                return;
            }
            bookingSummary.getResults().getService().service_list.get(0).getId();

            submitBooking();
        }
    }
    /**
     * Parses a "yyyy-MM-dd" string and formats it as weekday, day, short month and year in the
     * device language. If parsing fails, date keeps the current time assigned just before, so
     * today's date is shown.
     */
    private String formatDate(String concern_date)
    {
        Date date = null;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", locale);

        try
        {
            date = new Date();
            date = df.parse(concern_date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        String formatted;
        try
        {
             formatted = new SimpleDateFormat("EEEE dd MMM yyyy", locale).format(date);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Returns null when formatting fails, and setText then receives null.
            formatted = null;
        }
        return formatted;
    }

    /* ---------------- Function count down ---------------- */

    private void startCountdown()
    {
        // The limit arrives as a number of minutes in a string. Example: "15" gives 15 * 60 * 1000
        // = 900000 ms.
        long millisecond = Long.parseLong(bookingSummary.getResults().getTime_limit_confirm()) * 60 * 1000;
        if (timer != null)
        {
            timer.cancel();
        }
        // A one-second tick interval gives one display update per second.
        timer = new CountDownTimer(millisecond, 1000)
        {
            // Every a second update countdown view
            @Override
            public void onTick(long millisUntilFinished)
            {
                updateCountdown(millisUntilFinished);
            }

            // When Count Down is finish
            @Override
            public void onFinish()
            {
                // Reads the outer field because the inner name timer refers to the same field,
                // which onDestroy may already have set to null.
                if (BookingSummaryFragment.this.timer != null)
                {
                    timer.cancel();
                }
                binding.countdownText.setText("00:00");
            }
        }.start();
    }

    // Shows the remaining time as [hh:]mm:ss
    private void updateCountdown(long millisecond)
    {
        // The "#00.###" pattern pads values to at least two digits, so 5 becomes "05". Whole
        // numbers print with no fraction.
        DecimalFormat decimalFormat = new DecimalFormat("#00.###");
        decimalFormat.setDecimalSeparatorAlwaysShown(false);

        // Example: 3725000 ms gives 3725 s, so hours = 1 with 125 s left, minute = 2 and second =
        // 5, shown as "01:02:05".
        long dateInMillisecond = millisecond / 1000;

        long hours = dateInMillisecond / 3600;
        dateInMillisecond = dateInMillisecond - (hours * 3600);


        long minute = dateInMillisecond / 60;
        dateInMillisecond = dateInMillisecond - (minute * 60);

        long second = dateInMillisecond;

        binding.countdownText.setText(decimalFormat.format(minute) + ":" + decimalFormat.format(second));


        if (hours > 0)
        {
            // The hours prefix is added only when there are hours left, so shorter times show just
            // mm:ss.
            binding.countdownText.setText(decimalFormat.format(hours) + ":" + String.valueOf(binding.countdownText.getText()));
        }

    }

    /* --------------- Request network ---------------- */

    /**
     * Request for booking
     */
    public void submitBooking()
    {
        // Listen network response
        RequestListener requestListener = new RequestListener()
        {
            // An error_code of 0 counts as success. Any other code shows the server's error_msg in
            // a dialog.
            @Override
            public void onResponse(int tag, BaseRequest request, String response)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("error_code");

                    if (code == 0)
                    {

                        // Remove saved session
                        SharePreferences.getInstance(AppContext.getInstance().getContext()).removePreference("profile_guest_form_booking");

                        // on Confirm success
                        JSONObject results = jsonObject.getJSONObject("results");

                        // The id under "results" in the confirm response identifies the booking
                        // passed to the detail screen.
                        BookingDetailFragment detailFragment = BookingDetailFragment.newInstanceWithTitle(results.getString("id"), true);
                        replaceFragment(detailFragment);


                        // Logs one booking-level event, then one event for each service in the
                        // summary, all keyed by the confirmed booking id.
                        AnalyticsEvents.logConfirmBookingDetails(results.getString("id"), CMSManager.getInstance().getSessionCode(getContext()), bookingSummary.getResults().getCar().getRegister_number(), locationId, bookingSummary.getResults().getLocation().getName(), bookingSummary.getResults().getBooking().getDate(), bookingSummary.getResults().getBooking().getTime());

                        for (ServiceObjModel service : bookingSummary.getResults().getService().service_list)
                        {
                            AnalyticsEvents.logConfirmServiceBooking(service.getId(), service.getName(), results.getString("id"));
                        }

                    }
                    else
                    {
                        showErrorDialog(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title), jsonObject.getString("error_msg"), AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_buttom_submit));
                    }
                }
                catch (JSONException ex)
                {
                }
            }

            // A request error only calls EmptyHelper.onToggle(false); no message is shown.
            @Override
            public void onError(int tag, BaseRequest request, Exception exception)
            {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest request, int error, Exception exception)
            {
            }
        };

        // The request sends the API key and the summary's id as "item" to the appointment-confirm
        // URL from ListManager.
        Map<String, String> sendData = new HashMap<>();
        sendData.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        sendData.put("item", bookingSummary.getResults().getId());
        String url = ListManager.getAppointmentConfirm(AppContext.getInstance().getContext());

        // execute request
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, url, getClass(), sendData, 0, "none");
    }

    /**
     * Targeting this fragment with requestCode sends the dialog's result to onActivityResult. The
     * dialog is tagged with the screenName field.
     */
    private void showErrorDialog(String title, String message, String button)
    {
        DialogErrorMsgFitAuto dialog = DialogErrorMsgFitAuto.newInstanceWithClose(title, message, button, false);
        dialog.setTargetFragment(this, this.requestCode);
        dialog.show(getFragmentManager(), screenName);
    }

}
