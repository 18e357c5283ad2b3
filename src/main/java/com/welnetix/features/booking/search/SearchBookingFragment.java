/*
 * Lets a user look up an existing booking by booking code and licence plate, then opens the detail
 * screen for the first appointment that matches. Both text fields feed one shared rule, so the
 * submit button is enabled only while both fields contain text. Submitting logs the upper-cased
 * code, builds a query string from both fields and enqueues a request. The request's listener
 * parses an AppointmentModel. An error code of "0" with at least one appointment replaces this
 * fragment with the detail fragment, and any other parsed outcome shows the same not-found dialog.
 */
package com.welnetix.features.booking.search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.binding.SearchBookingBinding;
import com.welnetix.features.booking.BookingDetailFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.appointment.AppointmentModel;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import library.com.core23library.utilities.AppContext;

public class SearchBookingFragment extends CouponBaseFragment {
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a fragment
     * returning from the back stack reuses the same views and their text.
     */
    private SearchBookingBinding binding;
    /**
     * Holds the most recently parsed search response and is overwritten by each response.
     */
    private AppointmentModel appointmentModel;
    private String className = getClass().getSimpleName();

    /**
     * The arguments bundle is empty, because the search takes all of its input from the two text
     * fields.
     */
    public static SearchBookingFragment newInstance() {
        Bundle args = new Bundle();
        SearchBookingFragment fragment = new SearchBookingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater,R.layout.fragment_search_booking, container, false);
        }

        // Disabled on every view creation, even when a reused binding still holds text, so it
        // turns on again only after an edit fires one of the watchers.
        binding.buttonSubmit.setEnabled(false);
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().getToolbarController().showToolbar("", false);
        // Both the generic screen view and the dedicated search-booking view event are logged each
        // time the activity is created.
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.searchBookingScreen);
        AnalyticsEvents.logViewSearchBooking();
    }

    private void initListeners() {

        binding.iconCall.setOnClickListener(v -> callHotline(v));
        binding.buttonSubmit.setOnClickListener(view -> onSearchClicked(view));

        // Both watchers apply the same rule, so an edit in either field re-evaluates the pair:
        // with code "AB12" and an empty plate the button stays off, and typing one plate character
        // turns it on.
        binding.searchBookingCodeValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads both fields from the binding rather than using s, because the result
                // depends on the other field too.
                if (binding.searchBookingCodeValue.getText().toString().length() > 0
                        && binding.searchBookingLicensePlateValue.getText().toString().length() > 0) {
                    binding.buttonSubmit.setEnabled(true);
                } else {
                    binding.buttonSubmit.setEnabled(false);
                }
            }
        });

        binding.searchBookingLicensePlateValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.searchBookingCodeValue.getText().toString().length() > 0
                        && binding.searchBookingLicensePlateValue.getText().toString().length() > 0) {
                    binding.buttonSubmit.setEnabled(true);
                } else {
                    binding.buttonSubmit.setEnabled(false);
                }
            }
        });

        // Any exception from recordTransaction is printed and ignored, so listener setup and view
        // creation still complete.
        try {
            recordTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void callHotline(View v) {
        // The same hotline number is logged and then dialed; ACTION_DIAL only pre-fills the
        // dialer, and NEW_TASK lets it start from the context field.
        AnalyticsEvents.logCallSearchBooking("5555");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:5555"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onSearchClicked(View v) {
        searchBooking();
    }

    public void searchBooking() {
        // The code is upper-cased both here and in the query, so lower-case input searches the
        // same booking; the plate is sent exactly as typed.
        AnalyticsEvents.logSearchBookingTerm(binding.searchBookingCodeValue.getText().toString().toUpperCase());
        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int id, BaseRequest baseRequest, String response) {
                appointmentModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(
                        response, AppointmentModel.class);

                // Only error code "0" counts as success, and an empty appointment list shows the
                // same dialog as a non-zero code.
                if (appointmentModel.getError_code().equals("0")) {
                    if (appointmentModel.getResults().getAppointment_list().size() > 0) {
                        // Opens the first appointment only, even when several match, passing the
                        // flags false and true.
                        BookingDetailFragment detailFragment = BookingDetailFragment
                                .newInstanceWithTitleAndSearch(appointmentModel.getResults()
                                                .getAppointment_list().get(0).getId(),
                                        false, true);
                        replaceFragment(detailFragment);
                    } else {
                        showMessageDialog(AppContext.getInstance().getCurrentContext().getResources().getString(R.string.dialog_search_booking_title),
                                AppContext.getInstance().getCurrentContext().getResources().getString(R.string.dialog_search_booking_desc));
                    }
                } else {
                    showMessageDialog(AppContext.getInstance().getCurrentContext().getResources().getString(R.string.dialog_search_booking_title),
                            AppContext.getInstance().getCurrentContext().getResources().getString(R.string.dialog_search_booking_desc));
                }
            }

            // The error and failure callbacks are empty, so on those paths the screen stays as it
            // was and no dialog appears.
            @Override
            public void onError(int id, BaseRequest baseRequest, Exception exception) {

            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception exception) {

            }
        };

        // Example: code "ab12" and plate "1234" produce "booking_code=AB12&register_number=1234".
        String attachedParams = "booking_code=" + binding.searchBookingCodeValue.getText().toString().toUpperCase()
                + "&register_number=" + binding.searchBookingLicensePlateValue.getText().toString();

        // ListManager turns the parameter string into the manage-booking URL, which is then
        // enqueued with this listener and request id 0.
        String urlRequest = ListManager.getManageBookingList(AppContext.getInstance().getCurrentContext(),
                attachedParams);
        NetworkRequests.enqueueRequest(getContext(), listener, urlRequest,
                true, getClass(), 0, "none");
    }
}
