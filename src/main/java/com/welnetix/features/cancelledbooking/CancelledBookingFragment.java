/*
 * Shows one vehicle's cancelled appointments as a list and opens a booking's details for the row
 * the user taps. newInstance stores the registration number under "carId", and setupViews reads
 * it, fills the titles and empty-state texts, wires swipe-to-refresh and calls
 * loadCancelledBookings. That call builds a list URL containing the registration number and
 * enqueues it with a listener. A parsed reply puts the appointment list into a new
 * CanceledAppointmentAdapter or shows the empty panel, and errors are handled according to their
 * code. onProgress looks up the tapped position in the same appointmentModel and opens
 * BookingDetailFragment with that appointment's id.
 */
package com.welnetix.features.cancelledbooking;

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
import com.welnetix.features.booking.BookingDetailFragment;
import com.welnetix.features.format.CarNumberFormatter;
import com.welnetix.features.appointment.canceled.CanceledAppointmentAdapter;
import com.welnetix.global_helper.NetworkRequests;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.appointment.AppointmentModel;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;

import library.com.core23library.utilities.AppContext;

public class CancelledBookingFragment extends BaseFragment implements ProgressListener{

    /**
     * Set from the "carId" argument; used in the subtitle and in the list URL.
     */
    private String registerNumber;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Kept as a field because onError tests it for null to choose between the old list and the
     * empty panel.
     */
    private CanceledAppointmentAdapter adapter;
    /**
     * Latest parsed reply; onProgress reads appointment ids from it by row position.
     */
    private AppointmentModel appointmentModel;

    //UI
    private TicketNotificationBindingBase binding;
    private String listUrl;

    public static CancelledBookingFragment newInstance(String carNumber) {
        Bundle args = new Bundle();
        args.putString("carId",carNumber);
        CancelledBookingFragment fragment = new CancelledBookingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is reused when the view is re-created, while setupViews and a fresh load
        // still run each time.
        if(binding == null){
            binding = DataBindingUtil.inflate(inflater,R.layout.fragment_manage_booking_list,container,false);
        }

        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getToolbarController().showToolbar("",false);
    }

    /*** ---------------------- UI ---------------------- ***/

    private void setupViews() {
        binding.title.setText(AppContext.getInstance().getContext().getResources().getText(R.string.canceled_title));

        binding.defaultNoNotification.setText(getString(R.string.cancel_empty_title));
        // This screen also sets the empty-state description, which the history screen leaves as
        // the layout sets it.
        binding.descNoNotification.setText(getString(R.string.cancel_empty_desc));

        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Arguments must be read before the subtitle and the URL, both of which use
        // registerNumber.
        Bundle arguments = getArguments();
        if (arguments != null) {
            registerNumber = arguments.getString("carId");
        }

        binding.subTitle.setText(String.format(AppContext.getInstance().getContext().getString(R.string.manage_booking_sub_title), CarNumberFormatter.format(registerNumber)));

        setupRefresh();
        loadCancelledBookings();
    }

    private void setupRefresh() {
        //  setup on refresh
        binding.swipeRefreshLayout.setOnRefreshListener(() -> reload());
    }

    private void reload() {
        loadCancelledBookings();
    }

    /*** ---------------------- LOAD ---------------------- ***/

    public void loadCancelledBookings(){
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestId, BaseRequest baseRequest, String response) {
                // The spinner stops on a parsed response and on a final error. An error keeps the
                // old content, or shows the empty state when nothing has been loaded yet.
                binding.swipeRefreshLayout.setRefreshing(false);
                appointmentModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, AppointmentModel.class);
                // Error code "0" with a non-empty appointment list shows the list; any other code
                // or an empty list shows the empty panel.
                if(appointmentModel.getError_code().equals("0")){
                    if(appointmentModel.getResults().getAppointment_list().size() > 0){
                        binding.relativeNoItem.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // Only this branch assigns adapter, so after replies that were empty or
                        // carried a non-zero code it stays null and a later error still shows the
                        // empty panel.
                        adapter = new CanceledAppointmentAdapter(appointmentModel.getResults().getAppointment_list());
                        adapter.setListener(CancelledBookingFragment.this);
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
                // 1001 only reports an empty cache; the network reply still follows.
                if (i != 1002) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                if (adapter == null) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.relativeNoItem.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(BaseRequest baseRequest, int i, Exception e) {

            }
        };

        // Registration number goes into the URL itself; no key or session code parameters are
        // added here, unlike the history screen.
        listUrl = ListManager.getManageBookingList(AppContext.getInstance().getContext(),"1", registerNumber);
        NetworkRequests.enqueueRequest(getContext(), requestListener, listUrl, true , getClass(),0,"none");
    }

    @Override
    public void onProgress(int position) {
        // Tapped position, for example 0, selects the first cancelled appointment, and its id
        // opens BookingDetailFragment in place of this list.
        replaceFragment(BookingDetailFragment.newInstance(appointmentModel.getResults().getAppointment_list().get(position).getId()));
    }
}
