/*
 * Shows the details of one past service as a ticket. newInstance stores a transaction id under
 * "transaction_id", onCreate reads it, and onCreateView inflates the binding once, hides the page
 * title and calls loadTicket. loadTicket sends the API key, session code and transaction id, and
 * TicketCallback parses the reply into ticket. Only when the error code is "0" does showTicket
 * hide the booking-only parts of the layout and fill the rest from the ticket's results; error and
 * failure callbacks do nothing, so the layout stays as inflated.
 */
package com.welnetix.features.bookinghistory;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.base.DateFormatter;
import com.welnetix.binding.TicketBinding;
import com.welnetix.global_helper.NetworkRequests;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.booking.MyTicketModel;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import library.com.core23library.utilities.AppContext;

public class BookingTicketFragment extends CouponBaseFragment {
    /**
     * Set by TicketCallback just before showTicket reads it; holds the last parsed reply.
     */
    private MyTicketModel ticket;

    TicketBinding binding;
    private String transactionId;
    /**
     * This field is reset before each successful response builds its names.
     */
    private String productNames = "";

    protected final String tag = getClass().getSimpleName();

    public static BookingTicketFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("transaction_id",id);
        BookingTicketFragment fragment = new BookingTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /*
        Implement
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so transactionId is already set when onCreateView triggers loadTicket.
        transactionId = getArguments().getString("transaction_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(binding == null){
            binding = (TicketBinding) DataBindingUtil.inflate(inflater,R.layout.fragment_booking_ticket,container,false);
        }

        binding.titlePage.setVisibility(View.GONE);
        // Every new view starts a fresh request, even when the binding was reused.
        loadTicket();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes true where the list screens pass false on the same toolbar call.
        getPresenter().getToolbarController().showToolbar("",true);
    }

    /*
       Web Service
     */

    public void loadTicket(){
        String listUrl = ListManager.getMyTicketHistoryDetail(getContext());
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        params.put("transaction_id", transactionId);
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), new TicketCallback(), listUrl, getClass(), params,0,"none");
    }

    private void showTicket(){
        // Hides the mascot, note, cancel button, bottom image, code and centre sections.
        binding.layoutMrfit.setVisibility(View.GONE);
        binding.layoutAnnotation.setVisibility(View.GONE);
        binding.cancelReservation.setVisibility(View.GONE);
        binding.imageTicketBottom.setVisibility(View.GONE);
        binding.layoutCode.setVisibility(View.GONE);
        binding.ticketCenter.setVisibility(View.GONE);

        binding.layoutTicketCarNumber.setBackgroundColor(AppContext.getInstance().getContext().getResources().getColor(R.color.fit_auto_color16));

        // Names are joined as lines with a dash prefix: a list of "A", "B", "C" gives "- A\n- B\n-
        // C", a single name gives "- A", and an empty list leaves an empty string.
        productNames = "";
        for(int i=0; i<ticket.getResults().getProduct_name_list().size(); i++){
            productNames += "- "+ticket.getResults().getProduct_name_list().get(i);
            if(ticket.getResults().getProduct_name_list().size() != 1 && i < ticket.getResults().getProduct_name_list().size()-1){
                productNames += "\n";
            }
        }

        binding.serviceName.setText(AppContext.getInstance().getContext().getResources().getString(R.string.manage_your_history));
        binding.detailTicket.setText(productNames);
        binding.time.setText(ticket.getResults().getService_date_time());
        // The service date is formatted with a Locale built from the language that CMSManager
        // reports for the device.
        binding.day.setText(DateFormatter.formatDayMonthYear(ticket.getResults().getService_date_date(), new Locale(CMSManager.getInstance().getLanguageDevice())));
        binding.branch.setText(ticket.getResults().getStore_name());
        binding.ticketCarNumber.setText(ticket.getResults().getRegister_number());
    }

    protected class TicketCallback implements RequestListener{

        @Override
        public void onResponse(int requestId, BaseRequest request, String response) {
            ticket = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, MyTicketModel.class);
            // Only the "0" case is handled; any other code leaves the inflated layout as it was.
            switch (ticket.getError_code()){
                case "0": {
                    showTicket();
                    break;
                }
            }
        }

        @Override
        public void onError(int i, BaseRequest baseRequest, Exception e) {
        }

        @Override
        public void onFailure(BaseRequest baseRequest, int i, Exception e) {
        }
    }

}
