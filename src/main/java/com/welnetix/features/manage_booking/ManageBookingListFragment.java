/*
 * Shows the bookings for one car as a list, fetched from the server each time the view is set up
 * and on every swipe-to-refresh. newInstance stores the car id in the arguments, and initViews
 * reads it back, fills the subtitle and calls loadBookings. The listener in loadBookings parses
 * the reply into appointmentModel and switches between the list and a no-item view whose button
 * opens BookingActivity. The adapter reports row taps through onProgress, which looks the tapped
 * position up in that same appointmentModel to open the detail screen.
 */
package com.welnetix.features.manage_booking;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.base.listener.ProgressListener;
import com.welnetix.binding.TicketNotificationBindingBase;
import com.welnetix.features.booking.BookingActivity;
import com.welnetix.features.booking.BookingDetailFragment;
import com.welnetix.features.format.CarNumberFormatter;
import com.welnetix.features.manage_booking.adapter.ManageBookingAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.velvedex.parser.GsonProvider;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.appointment.AppointmentModel;

import library.com.core23library.utilities.AppContext;

public class ManageBookingListFragment extends BaseFragment implements ProgressListener {

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a returning
     * fragment reuses the same view tree.
     */
    private TicketNotificationBindingBase binding;
    private String requestUrl;
    private RecyclerView.LayoutManager layoutManager;
    private String carId;
    private ManageBookingAdapter adapter;
    /**
     * Last reply parsed by loadBookings; onProgress reads it to turn a tapped position into an
     * appointment id.
     */
    private AppointmentModel appointmentModel;

    /**
     * The car id travels in the arguments under the key "carId", which initViews reads back with
     * the same key.
     */
    public static ManageBookingListFragment newInstance(String carId) {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        ManageBookingListFragment listFragment = new ManageBookingListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_booking_list, container,
                    false);
        }
        // initViews runs on every onCreateView, even when the binding is reused, so each new view
        // reloads the bookings.
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the toolbar with an empty title each time the fragment comes back to the
        // foreground.
        getPresenter().getToolbarController().showToolbar("", false);
    }

    private void initViews() {
        binding.descNoNotification.setText(getString(R.string.manage_booking_empty_desc));
        binding.notificationGoToBooking.setOnClickListener(this::openBooking);
        // The terms layout starts visible; an empty or failed load hides it again.
        binding.layoutTerms.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Without arguments carId keeps its previous value, null on first creation, and that value
        // feeds both the subtitle and the request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            carId = bundle.getString("carId");
        }
        // The subtitle resource is a format string that receives the car number after
        // CarNumberFormatter has formatted it.
        binding.subTitle.setText(String.format(AppContext.getInstance().getContext().getString(R.string.manage_booking_sub_title), CarNumberFormatter.format(carId)));
        setupRefresh();
        loadBookings();
    }

    private void openBooking(View view) {
        Intent intent = new Intent(getContext(), BookingActivity.class);
        startActivity(intent);
    }

    /**
     * Gives the same layout as a non-zero error code in onResponse and also stops the refresh
     * spinner, which onResponse stops before it parses.
     */
    private void showLoadError() {
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.notificationGoToBooking.setVisibility(View.VISIBLE);
        binding.relativeNoItem.setVisibility(View.VISIBLE);
        binding.layoutTerms.setVisibility(View.GONE);
    }

    private void setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * A pull to refresh repeats the whole load, and a successful reply replaces the list with a
     * new adapter rather than updating the old one.
     */
    private void onRefresh() {
        loadBookings();
    }

    public void loadBookings() {
        RequestListener requestListener = new RequestListener() {

            // Errors stop the refresh spinner and show the no-item view with the booking button;
            // onFailure only announces a retry.
            @Override
            public void onFailure(BaseRequest baseRequest, int requestId, Exception error) {

            }

            @Override
            public void onResponse(int requestId, BaseRequest baseRequest, String data) {
                // The spinner stops before parsing, so it stops whichever branch follows.
                binding.swipeRefreshLayout.setRefreshing(false);
                // Gson turns the reply body into AppointmentModel; error_code "0" marks success
                // and any other code takes the error branch below.
                appointmentModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(data, AppointmentModel.class);
                // Check if request success
                if (appointmentModel.getError_code().equals("0")) {
                    // Check if response has data
                    if (appointmentModel.getResults().getAppointment_list().size() > 0) {
                        // Set up recycler view

                        binding.layoutTerms.setVisibility(View.VISIBLE);
                        binding.relativeNoItem.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // A new adapter is built on each successful load from this reply's
                        // appointment list.
                        adapter = new ManageBookingAdapter(appointmentModel.getResults().getAppointment_list());
                        // Row taps come back to this fragment through ProgressListener.onProgress,
                        // carrying the tapped row's adapter position.
                        adapter.setOnItemClickListener(ManageBookingListFragment.this);
                        binding.recyclerView.setAdapter(adapter);
                    } else {
                        // No data. Show no data view & button render to booking screen.

                        binding.recyclerView.setVisibility(View.GONE);
                        binding.relativeNoItem.setVisibility(View.VISIBLE);
                        binding.notificationGoToBooking.setVisibility(View.VISIBLE);
                        binding.layoutTerms.setVisibility(View.GONE);
                    }
                } else {
                    // Error ocurred. Show error message view & button render to booking screen.

                    binding.recyclerView.setVisibility(View.GONE);
                    binding.notificationGoToBooking.setVisibility(View.VISIBLE);
                    binding.relativeNoItem.setVisibility(View.VISIBLE);
                    binding.layoutTerms.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int requestId, BaseRequest baseRequest, Exception error) {
                showLoadError();
            }
        };
        // Built from carId on each load, so a refresh asks for the same car that initViews read
        // from the arguments.
        requestUrl = ListManager.getManageBookingList(AppContext.getInstance().getContext(), "0", carId);
        // Queues the request with the listener above, whose callbacks update the views when the
        // reply or error arrives.
        NetworkRequests.enqueueRequest(getContext(), requestListener, requestUrl, false, getClass(), 0, "none");
    }

    @Override
    public void onProgress(int position) {
        // For example, tapping the third row gives position 2, so the id of the third appointment
        // in the last parsed reply opens BookingDetailFragment in place of this screen.
        BookingDetailFragment detailFragment = BookingDetailFragment.newInstance(appointmentModel.getResults().getAppointment_list().get(position).getId());
        replaceFragment(detailFragment);
    }
}
