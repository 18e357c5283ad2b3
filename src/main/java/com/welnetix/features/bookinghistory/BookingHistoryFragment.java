/*
 * Shows one vehicle's service history as a list fetched from the server by registration number,
 * and opens a ticket for the row the user taps. newInstance stores the number under "carId".
 * onCreateView inflates the binding once and runs setupViews, which reads that number, fills the
 * titles, wires swipe-to-refresh and calls loadBookingHistory. The request listener parses each
 * reply into appointmentModel, then either gives its service history list to a new
 * BookingHistoryAdapter or shows the empty panel. The adapter reports taps through onProgress,
 * which reads the same appointmentModel, so the model and the list on screen must come from the
 * same reply.
 */
package com.welnetix.features.bookinghistory;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.base.listener.ProgressListener;
import com.welnetix.binding.TicketNotificationBindingBase;
import com.welnetix.features.bookinghistory.adapter.BookingHistoryAdapter;
import com.welnetix.features.format.CarNumberFormatter;
import com.welnetix.global_helper.NetworkRequests;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.appointment.AppointmentModel;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;

import java.util.HashMap;
import java.util.Map;

import library.com.core23library.utilities.AppContext;

public class BookingHistoryFragment extends BaseFragment implements ProgressListener {

    /**
     * Registration number taken from the "carId" argument; it is sent as register_number and shown
     * formatted in the subtitle, and it stays null when no arguments were set.
     */
    private String registerNumber;
    private RecyclerView.LayoutManager layoutManager;
    private BookingHistoryAdapter adapter;
    /**
     * Latest parsed reply, replaced on every response; onProgress indexes into its service history
     * list with the tapped row's position.
     */
    private AppointmentModel appointmentModel;

    //UI
    private TicketNotificationBindingBase binding;
    private String historyUrl;

    /**
     * Passing the number through the arguments Bundle lets the framework restore it when it
     * re-creates the fragment.
     */
    public static BookingHistoryFragment newInstance(String carNumber) {
        Bundle args = new Bundle();
        args.putString("carId",carNumber);
        BookingHistoryFragment fragment = new BookingHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view, so returning to this fragment reuses the same view tree,
        // yet setupViews still runs each time and starts a new load.
        if(binding == null){
            binding = DataBindingUtil.inflate(inflater,R.layout.fragment_manage_booking_list,container,false);
        }

        setupViews();
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared toolbar to an empty title with false on every resume; the ticket
        // screen passes true.
        getPresenter().getToolbarController().showToolbar("",false);
    }

    /*** ---------------------- UI ---------------------- ***/

    private void setupViews() {
        binding.title.setText(AppContext.getInstance().getContext().getResources().getText(R.string.history_title));

        binding.defaultNoNotification.setText(AppContext.getInstance().getContext().getResources().getText(R.string.history_empty_title));

        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Arguments are read here, before the subtitle and the request, because both use
        // registerNumber.
        Bundle arguments = getArguments();
        if (arguments != null) {
            registerNumber = arguments.getString("carId");
        }

        // The manage_booking_sub_title format receives the formatted registration number as its
        // only argument.
        binding.subTitle.setText(String.format(AppContext.getInstance().getContext().getString(R.string.manage_booking_sub_title), CarNumberFormatter.format(registerNumber)));

        setupRefresh();
        loadBookingHistory();
    }

    private void setupRefresh() {
        //  setup on refresh
        binding.swipeRefreshLayout.setOnRefreshListener(() -> reload());
    }

    private void reload() {
        loadBookingHistory();
    }

    /*** ---------------------- LOAD ---------------------- ***/

    public void loadBookingHistory(){
        // A parsed reply or a final error clears the refresh spinner; an error keeps whatever
        // list was shown before.
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestId, BaseRequest baseRequest, String response) {
                binding.swipeRefreshLayout.setRefreshing(false);
                appointmentModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, AppointmentModel.class);
                // The error code is compared as the string "0"; a non-zero code and an empty list
                // both end in the empty panel.
                if(appointmentModel.getError_code().equals("0")){
                    if(appointmentModel.getResults().getService_history_list().size() > 0){
                        binding.relativeNoItem.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // Each reply builds a new adapter instead of updating the old one, and
                        // this fragment is its tap listener, so row taps reach onProgress.
                        adapter = new BookingHistoryAdapter(appointmentModel.getResults().getService_history_list());
                        adapter.setListener(BookingHistoryFragment.this);
                        binding.recyclerView.setAdapter(adapter);
                    } else {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.relativeNoItem.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.relativeNoItem.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int i, BaseRequest baseRequest, Exception e) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }
        };

        // Request parameters are the API key and session code from CMSManager plus the
        // registration number, sent with request id 0.
        historyUrl = ListManager.getHistoryList(AppContext.getInstance().getContext());
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        params.put("register_number", registerNumber);
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, historyUrl, getClass(), params,0,"none");
    }

    @Override
    public void onProgress(int position) {
        // Tapped position, for example 2, selects the third service history entry, and its
        // transaction id opens BookingTicketFragment in place of this list.
        replaceFragment(BookingTicketFragment.newInstance(appointmentModel.getResults().getService_history_list().get(position).getTransaction_id()));
    }
}
