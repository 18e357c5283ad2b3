/*
 * Drives a multi-step booking form in which the user picks a store, services, a car and a date.
 * Each pick happens in a child screen that reports back through onActivityResult with one of the
 * request codes, or through onLocationSelected for the store. Each finished step enables its icon,
 * and the submit button and note area show only when all four icons are enabled. On submit, a
 * signed-in user with a loaded profile and car goes to the note dialog, while a guest first fills
 * in a profile form. The note result sends a setup request built by buildRequestJson, and a
 * success response opens the summary screen. Profile and car list load asynchronously into
 * loginModel and myCarModel, and the date, time and appointment id live in the BookingSession
 * singleton, which is discarded when the fragment is destroyed.
 */
package com.welnetix.features.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.base.DateFormatter;
import com.welnetix.base.dialog.DialogConfirmFitAuto;
import com.welnetix.binding.FormBookingBaseBinding;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.features.booking.datetime.DateTimeFragment;
import com.welnetix.features.booking.form.GuestProfileFragment;
import com.welnetix.features.booking.my_car.DialogMyCar;
import com.welnetix.features.booking.note.NoteStaffDialog;
import com.welnetix.features.booking.search.SearchBookingFragment;
import com.welnetix.features.booking.selection.ServiceSelectedFragment;
import com.welnetix.features.booking.search2.StoreSelectFragment;
import com.welnetix.features.booking.summary.BookingSummaryFragment;
import com.welnetix.features.format.AddNewCarFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.generateUrl.ProfileManager;
import com.torbeza.model.login.CardModel;
import com.torbeza.model.login.LoginModel;
import com.torbeza.model.myCar.MyCarModel;
import com.velvedex.parser.GsonProvider;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import library.com.core23library.utilities.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the store picker's callback, so the chosen store arrives through
 * onLocationSelected instead of a request code.
 */
public class BookingFormFragment extends CouponBaseFragment implements LocationSelectListener {

    public static BookingFormFragment newInstance() {

        return new BookingFormFragment();
    }

    /**
     * Request codes passed with setTargetFragment so onActivityResult can tell which child screen
     * answered; each value is distinct. requestStore is set on the store picker, but
     * onActivityResult has no branch for it because the store arrives through onLocationSelected.
     */
    public static int requestNewCar = 6;
    public static int requestLogin = 7;
    public static int requestError = 8;
    public static int requestService = 1;
    public static int requestStore = 2;
    public static int requestCalendar = 3;
    public static int requestNote = 4;
    public static int requestMyCar = 5;

    FormBookingBaseBinding binding;

    /**
     * Comma-separated service ids from the service screen; buildRequestJson splits this value into
     * service_list.
     */
    private String serviceId;
    /**
     * Null until a service has been chosen; once set, reopening the service screen preloads this
     * selection together with otherService.
     */
    private ArrayList<String> serviceIds;
    /**
     * Free-text extra service; it is only overwritten by a non-empty answer, so a blank answer
     * keeps the earlier text.
     */
    private String otherService = "";
    private String locationId;
    /**
     * preDay and time arrive as strings from the service screen, go to the date picker as they
     * are, and are parsed as integers for max_pre_day and hours.
     */
    private String preDay;
    private String time;
    private String note = "";
    /**
     * selectedTime is only used to format the calendar label, while selectedDateTime is what the
     * request sends as datetime.
     */
    private String selectedTime;
    private String selectedDateTime;
    /**
     * JSON from the guest profile form, used as customer_data when the user is not signed in.
     */
    private String customerJson;
    private String appointmentId = "";
    /**
     * Filled by the loadCarList response and null before the first response arrives.
     */
    private MyCarModel myCarModel;
    /**
     * Index into the car list that buildRequestJson reads for the car fields; it starts at 0 and
     * is updated by selectCar and by the my-car result.
     */
    private int carIndex = 0;
    /**
     * An empty value makes selectCar fall back to the bookmarked car.
     */
    private String selectedCarId = "";
    /**
     * Null until loadProfile gets error_code 0; submit refetches the profile while this is still
     * null.
     */
    private LoginModel loginModel;
    /**
     * Id of a car just added, consumed once by the next car list response and then cleared.
     */
    private String newCarId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the existing binding keeps the texts and icon states already set when the view
        // is created again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_form, container, false);
        }
        // Both run on every view creation, so the car list and profile are fetched again each
        // time.
        setupViews();
        loadProfile();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().getToolbarController().showSimpleToolbar(AppContext.getInstance().getContext().getResources().getString(R.string.title_service_detail));
        AnalyticsTracker.setCurrentScreen(getContext(),getActivity(), "Advanced booking");
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.bookingScreen);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Submit and note area appear only when all four steps are done; after a new service or
        // store choice, resetBooking disables the calendar icon, so the next resume hides them
        // again.
        if (binding.iconStore.isEnabled() && binding.iconService.isEnabled() && binding.iconMyCar.isEnabled() && binding.iconCalendar.isEnabled()) {
            binding.layoutAnnotation.setVisibility(View.VISIBLE);
            binding.submitFormBooking.setVisibility(View.VISIBLE);
        } else {
            binding.layoutAnnotation.setVisibility(View.GONE);
            binding.submitFormBooking.setVisibility(View.GONE);
        }
        // The car row is offered only to signed-in users, since the car list is fetched only with
        // a session.
        if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
            binding.layoutMyCar.setVisibility(View.VISIBLE);
        } else {
            binding.layoutMyCar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored, so a cancelled child screen leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestService) {
                binding.iconService.setEnabled(true);
                binding.valueService.setText(data.getStringExtra("serviceName"));
                serviceId = data.getStringExtra("serviceID");
                serviceIds = data.getStringArrayListExtra("listId");
                if (!TextUtils.isEmpty(data.getStringExtra("others"))) {
                    otherService = data.getStringExtra("others");
                }
                preDay = data.getStringExtra("pre_day");
                time = data.getStringExtra("time");
                // A new service set can change time and preDay, which the date picker depends on,
                // so the chosen date and the session's date, time and customer are cleared.
                resetBooking();
            }else if (requestCode == requestNote){
                // The note dialog is the last step before sending, so its result starts the setup
                // request with the note included.
                note = data.getStringExtra("note");
                loadAppointmentSetup();
            }
            else if (requestCode == requestCalendar) {
                selectedTime = data.getStringExtra("stringTime");
                selectedDateTime = data.getStringExtra("datetime");
                // Formats selectedTime into a day-month-year part and a time part in the device
                // language and fills both into the calendar label resource.
                binding.valueCalendar.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.booking_form_calendar), DateFormatter.formatDayMonthYear(selectedTime, new Locale(CMSManager.getInstance().getLanguageDevice())), DateFormatter.formatTime(selectedTime, new Locale(CMSManager.getInstance().getLanguageDevice()))));
                binding.iconCalendar.setEnabled(true);
                // The calendar can only be opened once store and service are set, and the car icon
                // is enabled in setupViews, so all four steps are complete here and submit is
                // shown at once.
                binding.layoutAnnotation.setVisibility(View.VISIBLE);
                binding.submitFormBooking.setVisibility(View.VISIBLE);
            } else if (requestCode == requestMyCar) {
                selectedCarId = data.getStringExtra("my_car");
                // A case-insensitive id match sets carIndex; with no match carIndex keeps its
                // previous value.
                for (int i = 0; i < myCarModel.getResults().getCar_profile_list().size(); i++) {
                    if (myCarModel.getResults().getCar_profile_list().get(i).getCar_profile_id().equalsIgnoreCase(selectedCarId)) {
                        carIndex = i;
                    }
                }
                // an empty selection means the user wants to add a new car
                if (selectedCarId.length() == 0) {
                    AddNewCarFragment addNewCarFragment = AddNewCarFragment.newInstance();
                    addNewCarFragment.setTargetFragment(BookingFormFragment.this, requestNewCar);
                    replaceFragment(addNewCarFragment);
                } else {
                    // selectCar then updates the label and sets carIndex again using its own
                    // matching rule.
                    selectCar(selectedCarId);
                }

            } else if (requestCode == requestNewCar) {
                // The list is fetched again so that the new car is in myCarModel before selectCar
                // looks for it.
                newCarId = data.getStringExtra("newCarId");
                selectedCarId = newCarId;
                loadCarList();
            } else if (requestCode == requestLogin){
                // The guest's entered data is kept as JSON until buildRequestJson places it in
                // customer_data.
                customerJson = data.getStringExtra("jsonObject");
                showNoteDialog();
            }

        }
    }

    /**
     * Fetches the signed-in profile by session code and stores it in loginModel only when
     * error_code is 0; other codes and malformed JSON leave loginModel as it was. Submit calls
     * this again while loginModel is null, so the user must press submit once more after the
     * profile arrives.
     */
    private void loadProfile() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestId, BaseRequest request, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("error_code") == 0) {
                        Gson gson = GsonProvider.getInstance().getGsonBuilder().create();
                        loginModel = gson.fromJson(response, LoginModel.class);

                    }
                } catch (JSONException e) {
                    // malformed responses are ignored
                }

            }

            @Override
            public void onError(int requestId, BaseRequest request, Exception error) {
                // A network error only switches the empty-state helper off; loginModel stays
                // unchanged.
                EmptyHelper.onToggle(false);
            }

            @Override
            public void onFailure(BaseRequest request, int errorCode, Exception exception) {
            }
        };
        String url = ProfileManager.getProfileFromCode(AppContext.getInstance().getContext(), CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
        NetworkRequests.enqueueRequest(getContext(), requestListener, url, false, getClass(), 0, "none");
    }

    /**
     * Clears the chosen date and time both here and in BookingSession and disables the calendar
     * icon, forcing a new date pick; the session customer is cleared as well.
     */
    private void resetBooking(){
        selectedTime = "";
        selectedDateTime = "";
        binding.valueCalendar.setText("");
        binding.iconCalendar.setEnabled(false);
        BookingSession.getInstance().setSelectedDate(null);
        BookingSession.getInstance().setSelectedTime(null);
        BookingSession.getInstance().setSelectedCustomer(null);
    }

    @Override
    public void onLocationSelected(String id, String shortName) {
        binding.iconStore.setEnabled(true);
        binding.valueStore.setText(shortName);
        locationId = id;

        resetBooking();
    }

    /**
     * Enables the car icon up front, so the car never blocks the four-icon check, and routes every
     * row and the submit button to the shared click listener, which dispatches on view id.
     */
    private void setupViews() {
        try {
            // Failures here are printed and ignored so the rest of the setup still runs.
            recordTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.iconMyCar.setEnabled(true);
        binding.bgMyCar.setOnClickListener(onClickListener);
        binding.bgStore.setOnClickListener(onClickListener);
        binding.bgService.setOnClickListener(onClickListener);
        binding.bgCalendar.setOnClickListener(onClickListener);
        binding.submitFormBooking.setOnClickListener(onClickListener);
        // Does nothing for signed-out users.
        loadCarList();
    }

    /**
     * Passes the raw setup response and the location id to the summary screen.
     */
    private void openSummary(String jsonString) {
        BookingSummaryFragment bookingSummaryFragment = BookingSummaryFragment.newInstance(jsonString, locationId);
        replaceFragment(bookingSummaryFragment);
    }

    /**
     * Enforces the step order: services need a store first, and the calendar needs both store and
     * service; the store and car rows have no prerequisite.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bg_item_form_booking_service:
                    if(binding.iconStore.isEnabled()) {
                        ServiceSelectedFragment serviceSelectedFragment;
                        // After a first selection, the service screen opens with the earlier ids
                        // and extra text preselected.
                        if (serviceIds != null) {
                            serviceSelectedFragment = ServiceSelectedFragment.newInstanceWithServices(AppContext.getInstance().getContext().getResources().getString(R.string.service_page_id), serviceIds, otherService);
                        } else {
                            serviceSelectedFragment = ServiceSelectedFragment.newInstance(AppContext.getInstance().getContext().getResources().getString(R.string.service_page_id));
                        }
                        serviceSelectedFragment.setTargetFragment(BookingFormFragment.this, requestService);
                        replaceFragment(serviceSelectedFragment);
                    }else{
                        showMessageDialog(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title), AppContext.getInstance().getContext().getResources().getString(R.string.booking_selected_service));
                    }
                    break;
                case R.id.bg_item_form_booking_store:
                    StoreSelectFragment storeSelectFragment = StoreSelectFragment.newInstance(AppContext.getInstance().getContext().getResources().getString(R.string.location_page_id));
                    // The picker gets this fragment as its location callback and as its target
                    // fragment.
                    storeSelectFragment.setBookingCallback(BookingFormFragment.this);
                    storeSelectFragment.setTargetFragment(BookingFormFragment.this, requestStore);
                    replaceFragment(storeSelectFragment);
                    break;
                case R.id.bg_item_form_booking_my_car:
                        showMyCarDialog();
                    break;
                case R.id.bg_item_form_booking_calendar:
                    if(binding.iconStore.isEnabled() && binding.iconService.isEnabled()) {
                        // The date picker receives the store, the service duration and lead-day
                        // values, and any appointment id kept in the session.
                        DateTimeFragment dateTimeFragment = DateTimeFragment.newInstance(locationId, time, preDay, BookingSession.getInstance().getAppointmentId());
                        dateTimeFragment.setTargetFragment(BookingFormFragment.this, requestCalendar);
                        replaceFragment(dateTimeFragment);
                    }else{
                        showMessageDialog(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title), AppContext.getInstance().getContext().getResources().getString(R.string.booking_selected_date));
                    }
                    break;
                case R.id.submit_form_booking:
                    // The analytics event is logged before the checks, so every tap is counted
                    // even when nothing else happens.
                    AnalyticsEvents.logNextToBookingSummary();
                    if (binding.iconStore.isEnabled() && binding.iconService.isEnabled() && binding.iconMyCar.isEnabled() && binding.iconCalendar.isEnabled()) {
                        if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
                            // Checks run in order: profile, then car, then the note dialog; each
                            // missing piece only starts a fetch or a dialog, and the user has to
                            // press submit again.
                            if (loginModel == null) {
                                loadProfile();
                            } else if (!hasSelectedCar()) {
                                // If a car list is already loaded the picker opens; otherwise the
                                // list is requested again.
                                if (myCarModel != null && myCarModel.getResults() != null) {
                                    showMyCarDialog();
                                } else {
                                    loadCarList();
                                }
                            } else {
                                showNoteDialog();
                            }
                        } else {
                            openSignIn();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Opens the note dialog prefilled with the current note; its answer comes back under
     * requestNote.
     */
    public void showNoteDialog(){
        NoteStaffDialog dialog = NoteStaffDialog.newInstance(note);
        dialog.setTargetFragment(this, requestNote);
        dialog.show(getFragmentManager(), simpleClassName);
    }

    /**
     * Gives the dialog the current car list and selection; its answer comes back under
     * requestMyCar, where an empty id means adding a new car.
     */
    public void showMyCarDialog(){
        DialogMyCar dialog = DialogMyCar.newInstance(true);
        dialog.setMyCarModel(myCarModel);
        dialog.setSelectedCarId(selectedCarId);
        dialog.setTargetFragment(this, requestMyCar);
        dialog.show(getFragmentManager(), simpleClassName);
    }

    /**
     * True when a car list is loaded and carIndex lies inside it; because carIndex starts at 0,
     * any non-empty list counts, e.g. size 3 with index 0 gives true, while an empty list gives 0
     * < 0, which is false.
     */
    private boolean hasSelectedCar() {
        return myCarModel != null && myCarModel.getResults() != null
                && myCarModel.getResults().getCar_profile_list() != null
                && carIndex < myCarModel.getResults().getCar_profile_list().size();
    }

    /**
     * The guest form returns its data as jsonObject under requestLogin, which then opens the note
     * dialog.
     */
    private void openSignIn() {
        GuestProfileFragment guestFragment = GuestProfileFragment.newInstance();
        guestFragment.setTargetFragment(this, requestLogin);
        replaceFragment(guestFragment);
    }

    // Shows the chosen car (or the bookmarked one when no id is given) with the last two characters of its registration masked
    private void selectCar(String carId) {

        String registerNumber = "";

        // The loop runs over the whole list, so when several cars match, the last match sets the
        // label and carIndex; with no match both stay as they were.
        for (int i = 0; i < myCarModel.getResults().getCar_profile_list().size(); i++) {
            if (TextUtils.isEmpty(carId)) {
                if (myCarModel.getResults().getCar_profile_list().get(i).isBookmark()) {
                    // Masking example: "AB1234" has length 6, substring(0, 4) gives "AB12", and
                    // appending "xx" gives "AB12xx"; numbers of length 2 or less are shown
                    // unmasked.
                    if (myCarModel.getResults().getCar_profile_list().get(i).getRegister_number().length() > 2) {
                        registerNumber = myCarModel.getResults().getCar_profile_list().get(i).getRegister_number().substring(0, myCarModel.getResults().getCar_profile_list().get(i).getRegister_number().length() - 2) + "xx";
                    } else {
                        registerNumber = myCarModel.getResults().getCar_profile_list().get(i).getRegister_number();
                    }
                    // A car without a name uses the format string that shows only the
                    // registration.
                    if (TextUtils.isEmpty(myCarModel.getResults().getCar_profile_list().get(i).getName())) {
                        binding.valueMyCar.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.booking_my_car_not_name), registerNumber));
                    } else {
                        binding.valueMyCar.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.booking_my_car), myCarModel.getResults().getCar_profile_list().get(i).getName(), registerNumber));
                    }
                    carIndex = i;
                }
            } else {
                // This branch matches when carId contains the profile id as a substring, unlike
                // the case-insensitive equality used in onActivityResult.
                if (carId.contains(myCarModel.getResults().getCar_profile_list().get(i).getCar_profile_id())) {
                    if (myCarModel.getResults().getCar_profile_list().get(i).getRegister_number().length() > 2) {
                        registerNumber = myCarModel.getResults().getCar_profile_list().get(i).getRegister_number().substring(0, myCarModel.getResults().getCar_profile_list().get(i).getRegister_number().length() - 2) + "xx";
                    } else {
                        registerNumber = myCarModel.getResults().getCar_profile_list().get(i).getRegister_number();
                    }
                    if (TextUtils.isEmpty(myCarModel.getResults().getCar_profile_list().get(i).getName())) {
                        binding.valueMyCar.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.booking_my_car_not_name), registerNumber));
                    } else {
                        binding.valueMyCar.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.booking_my_car), myCarModel.getResults().getCar_profile_list().get(i).getName(), registerNumber));
                    }
                    carIndex = i;
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the singleton here makes the next booking form start with an empty session.
        BookingSession.getInstance().clearInstance();
    }

    /**
     * Fetches the signed-in user's cars with API key and session code. A success response selects
     * newCarId if one is pending and clears it, and otherwise selects selectedCarId. A response
     * containing code 2013 signs the user out and hides the car row. Signed-out users send no
     * request, so myCarModel stays as it was.
     */
    public void loadCarList() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestId, BaseRequest request, String response) {
                // myCarModel is replaced before error_code is checked, so an error response also
                // replaces the previous list.
                myCarModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, MyCarModel.class);
                // error_code is compared as a string here, unlike the integer read in the other
                // handlers.
                if (myCarModel.getError_code().equals("0")) {
                    if (!TextUtils.isEmpty(newCarId)) {
                        selectCar(newCarId);
                        newCarId = "";
                    } else {
                        selectCar(selectedCarId);
                    }
                } else {
                    // the session is no longer valid
                    if (myCarModel.getError_code().contains("2013")) {
                        // Signs out, shows the server's message and hides the car row, so only the
                        // guest path is offered afterwards.
                        CMSManager.getInstance().Logout(AppContext.getInstance().getContext());
                        showMessageDialog(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title), myCarModel.getError_msg());
                        binding.layoutMyCar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(int requestId, BaseRequest request, Exception error) {
            }

            @Override
            public void onFailure(BaseRequest request, int errorCode, Exception exception) {
            }
        };
        if (CMSManager.getInstance().isLogin(AppContext.getInstance().getContext())) {
            Map<String, String> map = new HashMap<>();
            map.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
            map.put("code", CMSManager.getInstance().getSessionCode(AppContext.getInstance().getContext()));
            String url = ListManager.getCarListProfile(AppContext.getInstance().getContext());
            NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, url, getClass(), map, 0, "none");
        }
    }

    /**
     * Posts the API key and the JSON from buildRequestJson as item. Error_code 0 opens the summary
     * with the full response; any other code shows error_msg in a dialog, and malformed JSON is
     * dropped.
     */
    public void loadAppointmentSetup() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void onResponse(int requestId, BaseRequest request, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("error_code") == 0) {
                        openSummary(response);
                    } else {
                        showErrorDialog(jsonObject.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    // malformed responses are ignored
                }
            }

            @Override
            public void onError(int requestId, BaseRequest request, Exception error) {
            }

            @Override
            public void onFailure(BaseRequest request, int errorCode, Exception exception) {
            }
        };
        Map<String, String> map = new HashMap<>();
        map.put("key", CMSManager.getInstance().getKeyAPI(AppContext.getInstance().getContext()));
        map.put("item", buildRequestJson());
        String url = ListManager.getAppointmentSetupTemp(AppContext.getInstance().getContext());
        NetworkRequests.enqueueRequestWithParams(AppContext.getInstance().getContext(), requestListener, url, getClass(), map, 0, "none");
    }

    /**
     * The dialog answers under requestError, which no branch in onActivityResult handles, so
     * closing it leaves the form as it is.
     */
    public void showErrorDialog(String errorMsg){
        DialogConfirmFitAuto dialog = DialogConfirmFitAuto.newInstance(AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_title), errorMsg, AppContext.getInstance().getContext().getResources().getString(R.string.dialog_error_buttom_submit));
        dialog.setTargetFragment(this, requestError);
        dialog.show(getFragmentManager(), simpleClassName);
    }

    /**
     * Builds the setup body from the form state. Example: serviceId "12,15", time "2" and preDay
     * "7" give service_list ["12","15"], hours 2 and max_pre_day 7, plus datetime, location, note,
     * guest flag and customer_data.
     */
    private String buildRequestJson() {
        JsonObject customerJsonObject = null;
        Context context = AppContext.getInstance().getContext();
        appointmentId = BookingSession.getInstance().getAppointmentId();

        // Signed-in users with a loaded profile send profile fields plus the car at carIndex;
        // every other case falls back to the guest form JSON.
        if (CMSManager.getInstance().isLogin(context) && loginModel != null) {
            customerJsonObject = new JsonObject();
            customerJsonObject.addProperty("first_name", loginModel.getResults().getFirst_name());
            customerJsonObject.addProperty("last_name", loginModel.getResults().getLast_name());
            customerJsonObject.addProperty("tel_no", loginModel.getResults().getTel());
            customerJsonObject.addProperty("email", loginModel.getResults().getEmail());
            customerJsonObject.addProperty("register_number", myCarModel.getResults().getCar_profile_list().get(carIndex).getRegister_number());
            customerJsonObject.addProperty("brand", myCarModel.getResults().getCar_profile_list().get(carIndex).getBrand());
            customerJsonObject.addProperty("model", myCarModel.getResults().getCar_profile_list().get(carIndex).getModel());
            customerJsonObject.addProperty("year", myCarModel.getResults().getCar_profile_list().get(carIndex).getYear());
            customerJsonObject.addProperty("variant", myCarModel.getResults().getCar_profile_list().get(carIndex).getVariant());
            customerJsonObject.addProperty("new_car", false);
            customerJsonObject.addProperty("master_car_data_id", myCarModel.getResults().getCar_profile_list().get(carIndex).getCar_profile_id());
            customerJsonObject.addProperty("car_name", myCarModel.getResults().getCar_profile_list().get(carIndex).getName());
            customerJsonObject.addProperty("code", CMSManager.getInstance().getSessionCode(context));
            List<CardModel> cards = loginModel.getResults().getInfo().getSignup_info().getCard();
            // Sends the first card's number, or "" when the card list is null or empty.
            customerJsonObject.addProperty("blue_card_number", cards != null && !cards.isEmpty() ? cards.get(0).getCardNumber() : "");
        } else {
            // guest bookings use the customer data entered on the guest form
            JsonParser parser = new JsonParser();
            JsonElement json = parser.parse(customerJson);
            customerJsonObject = json.getAsJsonObject();
        }

        // Splitting on commas turns a single id into a one-element array.
        String[] serviceIds = serviceId.split(",");
        JsonArray serviceIdsArray = new JsonArray();

        for (String serviceId : serviceIds) {
            serviceIdsArray.add(serviceId);
        }

        JsonObject jsonObject = new JsonObject();
        // appointment_id is added only when the session holds a non-empty one.
        if (!TextUtils.isEmpty(BookingSession.getInstance().getAppointmentId())) {

            jsonObject.addProperty("appointment_id", BookingSession.getInstance().getAppointmentId());
        }
        jsonObject.addProperty("datetime", selectedDateTime);
        jsonObject.add("service_list", serviceIdsArray);
        jsonObject.addProperty("other_service", otherService);
        // time and preDay must be integer strings; otherwise parseInt throws NumberFormatException
        // out of this method.
        jsonObject.addProperty("hours", Integer.parseInt(time));
        jsonObject.addProperty("max_pre_day", Integer.parseInt(preDay));
        jsonObject.addProperty("location_id", locationId);
        jsonObject.addProperty("note", note);
        // The guest flag follows the login state at the moment the body is built.
        if (CMSManager.getInstance().isLogin(context)) {
            jsonObject.addProperty("is_guest", false);
        }else{
            jsonObject.addProperty("is_guest", true);
        }
        jsonObject.add("customer_data", customerJsonObject);

        return jsonObject.toString();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_booking, menu);
        // Shows the map item with a text label and an icon glyph, both taken from string
        // resources; tapping the action view opens the store search.
        MenuItem searchMenuItem = menu.findItem(R.id.toolbar_booking_location_map);
        searchMenuItem.setVisible(true);
        TextView textMap = (TextView) searchMenuItem.getActionView().findViewById(R.id.text_location_map);
        TextView iconMap = (TextView) searchMenuItem.getActionView().findViewById(com.torbeza.R.id.icon);
        textMap.setText(AppContext.getInstance().getContext().getResources().getString(R.string.toolbar_search_store));
        iconMap.setText(AppContext.getInstance().getContext().getResources().getString(R.string.font_awesome_fa_search));
        View view = searchMenuItem.getActionView();
        // The listener is attached only when the item actually has an action view.
        if (view != null) {
            view.setOnClickListener((v) -> openStoreMap(v));
        }
    }

    /**
     * Hands navigation to whatever subscribes to FragmentEntry on the default EventBus; being
     * static, it touches no form state, and any exception is printed and swallowed.
     */
    private static void openStoreMap(View view) {
        try {
            AnalyticsEvents.logBookingGoToSearch();
            FragmentEntry fragmentEntry = new FragmentEntry();
            fragmentEntry.setFragment(SearchBookingFragment.newInstance());
            EventBus.getDefault().post(fragmentEntry);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
