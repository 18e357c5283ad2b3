/*
 * Shows one booking ticket by item id and lets the user save it as an image or cancel it after a
 * confirm dialog. onCreate reads the id; onCreateView inflates the binding once and calls
 * loadTicket, whose BookingTicketCallback stores ticketModel and calls showTicketDetails to fill
 * the views and wire the buttons. showTitle and showCarServiceTitle are only ever false here, so
 * the title stays hidden, the options menu is off and the toolbar title is empty. Every loaded
 * ticket gets the full layout whatever its status, and no analytics are logged.
 */
package com.welnetix.features.booking;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.base.DateFormatter;
import com.welnetix.binding.TicketBinding;
import com.welnetix.base.dialog.DialogConfirmFitAuto;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.BitmapSaver;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.booking.MyTicketModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingNavigator extends CouponBaseFragment {

    TicketBinding binding;
    private String itemId;
    private MyTicketModel ticketModel;
    private boolean showTitle = false;
    /**
     * Chooses the toolbar title in onResume; it is initialised false and never changed in this
     * class.
     */
    private boolean showCarServiceTitle = false;
    private boolean isSearch = false;
    private String carRegisterNumber;
    private View menuActionView;

    private View screenshotView;
    protected  final String simpleClassName = getClass().getSimpleName();
    /**
     * Separate from BookingDetailFragment's field of the same name, though both are 1; it links
     * the confirm dialog's result to this fragment.
     */
    public static int deleteRequestCode = 1;
    private CountDownTimer countDownTimer = null;

    /**
     * The only factory here: it stores the item id under "itemID", the single argument onCreate
     * reads.
     */
    public static BookingNavigator newInstance(String itemId) {

        Bundle args = new Bundle();
        args.putString("itemID", itemId);
        BookingNavigator fragment = new BookingNavigator();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getArguments().getString("itemID");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once, so a fragment coming back from the back stack keeps its existing
        // views.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_ticket, container, false);
        }
        // Since showTitle stays false, only the branch that hides the title and disables the
        // options menu runs.
        if (showTitle) {
            ((BookingActivity) getActivity()).onTicketTitleShown();
            binding.titlePage.setVisibility(View.VISIBLE);
            if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
                setHasOptionsMenu(true);
            } else {
                setHasOptionsMenu(false);
            }

        } else {
            binding.titlePage.setVisibility(View.GONE);
            setHasOptionsMenu(false);
        }

        // Runs on every view creation, so each return to the fragment fetches the ticket again.
        loadTicket();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(showCarServiceTitle) {
            getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().getString(R.string.manage_your_car_service), false);
        } else {
            getPresenter().getToolbarController().showToolbar("", false);
        }

    }

    public void loadTicket() {

        // Always looks the ticket up by item id; there is no lookup by code here.
        String urlString = ListManager.getMyTicketDetail(getContext(), itemId);
        NetworkRequests.enqueueRequest(getContext(), new BookingTicketCallback(), urlString, false, getClass(), 0, "none");

    }

    /**
     * Always uses the full layout and fit_auto_color1 without checking status, setting every view
     * explicitly because the binding is reused.
     */
    private void showTicketDetails() {
        binding.layoutTicketCarNumber.setBackgroundColor(AppContext.getInstance().getContext().getResources().getColor(R.color.fit_auto_color1));
        binding.layoutMrfit.setVisibility(View.VISIBLE);
        binding.layoutAnnotation.setVisibility(View.VISIBLE);
        binding.cancelReservation.setVisibility(View.VISIBLE);
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.imageTicketBottom.setVisibility(View.VISIBLE);
        binding.layoutCode.setVisibility(View.VISIBLE);
        binding.ticketCenter.setVisibility(View.VISIBLE);

        carRegisterNumber = ticketModel.getResults().getCar().getRegister_number();
        binding.serviceName.setText(ticketModel.getResults().getService().getService_full_name());
        binding.ticketCarNumber.setText(ticketModel.getResults().getCar().getRegister_number());
        binding.detailTicket.setText(ticketModel.getResults().getNote());
        // The start and end times are each formatted by DateFormatter.formatClock and inserted
        // into the time format string's two placeholders.
        binding.time.setText(String.format(AppContext.getInstance().getContext().getString(R.string.booking_form_summary_time_format), DateFormatter.formatClock(ticketModel.getResults().getBooking().getTime()), DateFormatter.formatClock(ticketModel.getResults().getBooking().getEnd_time())));
        // The date is formatted in a Locale built from the device language code reported by
        // CMSManager.
        binding.day.setText(DateFormatter.formatDayMonthYear(ticketModel.getResults().getBooking().getDate(), new Locale(CMSManager.getInstance().getLanguageDevice())));
        binding.branch.setText(ticketModel.getResults().getLocation().getName());
        binding.code.setText(ticketModel.getResults().getBooking().getBooking_code());

        // Listeners exist only after a successful load, so the buttons are inert before then.
        binding.cancelReservation.setOnClickListener(view -> onCancelClicked(view));

        binding.saveButton.setOnClickListener(view -> onSaveClicked(view));

        // A ticket the server marks as non-cancellable keeps its cancel button visible but
        // disabled.
        if(!ticketModel.getResults().isCan_cancel()) {
            binding.cancelReservation.setEnabled(false);
        }

        if(!showTitle) {

        } else {

        }
    }

    private void onCancelClicked(View view) {
        showDeleteDialog();
    }

    /**
     * The view drawn is the host activity's R.id.scroll_view, while the bitmap's size comes from
     * the binding's scroll view child. context must be an Activity or the cast throws. Any
     * exception is swallowed, and then no confirmation dialog appears.
     */
    private void onSaveClicked(View view) {
        try {
            View ticketView = ((Activity) context).findViewById (R.id.scroll_view);

            screenshotView = binding.getRoot();
            screenshotView.setDrawingCacheEnabled(true);

            Bitmap bm = captureView(ticketView, binding.scrollView.getChildAt(0).getHeight(), binding.scrollView.getChildAt(0).getWidth());

            BitmapSaver.saveBitmap(AppContext.getInstance().getContext(), bm);

            showMessageDialog(AppContext.getInstance().getContext().getResources().getString(R.string.ticket_save_dialog_title), AppContext.getInstance().getContext().getResources().getString(R.string.ticket_save_dialog_desc));

        } catch (Exception ignored) {

        }
    }

    /**
     * Paints the background drawable, or white if there is none, then the view onto a new
     * ARGB_8888 bitmap of the given size. A zero dimension makes createBitmap throw.
     */
    public Bitmap captureView(View view,int height,int width) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable!=null){
            bgDrawable.draw(canvas);
        } else{
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);

        return bmp;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Intent is read only after an OK result for this request code, so the dialog must
        // return one with RESULT_OK.
        if(resultCode == Activity.RESULT_OK && requestCode == deleteRequestCode) {
            boolean isDelete = data.getBooleanExtra("isDelete", false);
            if(isDelete) {
                cancelReservation();
            }
        }
    }

    public void showDeleteDialog() {
        DialogConfirmFitAuto dialogConfirmFitAuto = DialogConfirmFitAuto.newInstance(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_delete_ticket_title), AppContext.getInstance().getContext().getResources().getString(R.string.dialog_delete_ticket_desc), AppContext.getInstance().getContext().getResources().getString(R.string.dialog_delete_ticket_button));
        dialogConfirmFitAuto.setTargetFragment(this, deleteRequestCode);
        dialogConfirmFitAuto.show(getFragmentManager(), simpleClassName);
    }

    /**
     * Sends the API key and a JSON "item" to the cancel URL. On success it presses back on the
     * host activity; on a non-zero error_code it shows the server's error_msg. JSON parse errors
     * are swallowed.
     */
    public void cancelReservation() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestCode, BaseRequest request, String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("error_code") == 0) {

                      getActivity().onBackPressed();


                    } else {
                        showMessageDialog(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title), jsonObject.getString("error_msg"));
                    }

                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(int requestCode, BaseRequest request, Exception exception) {
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest request, int requestCode, Exception exception) {
            }
        };

        // For example, id 42 gives { "appointment_id":42,"status": 1}; the status is always 1.
        String body = "{ \"appointment_id\":" + ticketModel.getResults().getId() + ",\"status\": " + 1 + "}";

        String urlString = ListManager.getCancelReservation(getContext());
        Map<String, String> params = new HashMap();
        params.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        params.put("item", body);
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, urlString, getClass(), params, 0, "none");
    }

    /**
     * Parses the reply into ticketModel with Gson and draws the ticket only when error_code is the
     * string "0". Errors and failures change nothing.
     */
    protected class BookingTicketCallback implements RequestListener {

        @Override
        public void onResponse(int requestCode, BaseRequest request, String response) {
            ticketModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, MyTicketModel.class);
            if (ticketModel.getError_code().equals("0")) {
                showTicketDetails();
            }
        }

        @Override
        public void onError(int requestCode, BaseRequest request, Exception exception) {
        }

        @Override
        public void onFailure(BaseRequest request, int requestCode, Exception exception) {
        }
    }

    /**
     * Runs only after setHasOptionsMenu(true), which in this class needs showTitle. It relabels
     * the location-map item's action view as a go-to-booking-list link and opens the list on a
     * click.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_booking, menu);
        MenuItem menuItem = menu.findItem(R.id.toolbar_booking_location_map);
        menuItem.setVisible(true);
        TextView textLocationMap = (TextView) menuItem.getActionView().findViewById(R.id.text_location_map);
        TextView iconView = (TextView) menuItem.getActionView().findViewById(com.torbeza.R.id.icon);
        textLocationMap.setText(AppContext.getInstance().getContext().getResources().getString(R.string.ticket_go_to_booking_list));
        iconView.setText(AppContext.getInstance().getContext().getResources().getString(R.string.font_awesome_angle_right));
        menuActionView = menuItem.getActionView();
        if (menuActionView != null) {
            menuActionView.setOnClickListener(view -> openBookingList(view));
        }
    }

    /**
     * Uses the register number from the last loaded ticket, which is null before any load.
     */
    private void openBookingList(View view) {
        ((BookingActivity)getActivity()).showBookingList(carRegisterNumber);
    }
}
