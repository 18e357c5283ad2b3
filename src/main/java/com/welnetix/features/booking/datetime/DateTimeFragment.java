/*
 * Lets the user pick a booking date and time slot, then hands the choice back to the fragment that
 * opened it. On view creation it reads the location, hours, maximum-days and appointment
 * arguments, requests the available slots, and on a successful reply builds one tab per date
 * through DateTabPagerAdapter. Slot taps arrive through onTimeSelected, which stores the pick in
 * BookingSession, relabels the submit button and posts a SelectionEvent so every tab
 * re-highlights. The submit button returns the pick to the target fragment through
 * onActivityResult and pops the back stack.
 */
package com.welnetix.features.booking.datetime;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.binding.PromotionBinding;
import com.welnetix.features.booking.BookingSession;
import com.welnetix.features.booking.datetime.adapter.DateTabPagerAdapter;
import com.welnetix.features.booking.selection.ServiceSelectedFragment;
import com.welnetix.features.nearby.NearbyRadius;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.booking.time.SelectedTimeModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeFragment extends CouponBaseFragment implements DateTimeSelectListener {
    PromotionBinding binding;
    /**
     * Tab to open once the tabs are built; it is set from the session's stored date and is
     * otherwise 0.
     */
    private int selectedTab = 0;
    private String locationId, hours, maxPreDay,appointmentId;
    private DateTabPagerAdapter tabAdapter;
    /**
     * Slot datetime string and full date of the current pick; both start from BookingSession, and
     * while the time is empty the submit button does nothing.
     */
    private String selectedTime, selectedDate;
    Locale locale;
    /**
     * Parsed slot reply, shared by showDateTabs and onTimeSelected. Both index its date list by
     * tab position, so it must be set before any tab exists.
     */
    SelectedTimeModel timeModel;


    /**
     * All four values travel in the argument bundle and are read back by readArguments during
     * setupView.
     */
    public static DateTimeFragment newInstance(String locationInfo, String hours, String maxPreDay,String id) {
        Bundle bundle = new Bundle();
        bundle.putString("location_id", locationInfo);
        bundle.putString("hours", hours);
        bundle.putString("max_pre_day", maxPreDay);
        bundle.putString("appointment_id", id);
        DateTimeFragment fragment = new DateTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.bookingDateTimeScreen);

        // The binding is reused if the view is re-created, and setupView then runs again and sends
        // a new request.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_form_date_time, container, false);
        setupView();
        return binding.getRoot();
    }

    private void setupView() {
        locale = new Locale(CMSManager.getInstance().getLanguageDevice());
        // A pick already in the session labels the button with its date and time; otherwise the
        // button gets the plain prompt text and colour.
        if (BookingSession.getInstance().getSelectedDate().length() > 0) {
            updateSubmitButton(BookingSession.getInstance().getSelectedDate());
        } else {
            binding.submitButton.setBackgroundColor(getResources().getColor(R.color.fit_auto_color11));
            binding.submitButton.setText(AppContext.getInstance().getContext().getResources().getString(R.string.selected_date_submit));

        }
        // Arguments must be read before loadTimes, because it sends them in the request.
        readArguments();
        loadTimes();
        binding.submitButton.setOnClickListener(view -> {
            onSubmitClick(view);
        });
        // Failures in recordTransaction are printed and do not stop setup.
        try {
            recordTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onSubmitClick(View view) {
        AnalyticsEvents.logSelectBookingDateTime();
        // Nothing happens until a slot has been chosen. The Intent only carries the extras; the
        // result goes straight to the target fragment with RESULT_OK and its request code, so the
        // caller must have set a target.
        if (selectedTime.length() > 0) {
            Intent intent = new Intent(AppContext.getInstance().getContext(), ServiceSelectedFragment.class);
            intent.putExtra("stringTime", selectedTime);
            intent.putExtra("datetime", selectedDate);
            Fragment dateFragment = getTargetFragment();
            dateFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

            getFragmentManager().popBackStack();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        locationId = bundle.getString("location_id");
        hours = bundle.getString("hours");
        maxPreDay = bundle.getString("max_pre_day");
        appointmentId =  bundle.getString("appointment_id");
        loadPageConfig(pageName);
        // Restores the previous pick. The session's selected-date field holds the slot datetime
        // and its selected-time field holds the full date, the same pairing that onTimeSelected
        // writes.
        selectedTime = BookingSession.getInstance().getSelectedDate();
        selectedDate = BookingSession.getInstance().getSelectedTime();
    }

    public void loadTimes() {
        // The progress indicator shown here is hidden on every callback path: through showDateTabs
        // on success, and directly for other codes, errors and failures.
        showProgress();
        NetworkRequests.enqueueRequest(getContext(),
                new DateTimeCallback(), ListManager.getDateTime(getContext(), locationId, hours, maxPreDay,appointmentId), false, getClass(), 0, "none");
    }

    private void showDateTabs() {
        // Tabs are built only on the first successful load. A later load, with an adapter already
        // in place, posts NearbyRadius(0) instead and leaves the tabs as they are.
        if (binding.viewPager.getAdapter() == null) {
            // Reads the first and last entries of the list, skipped when the list is empty; e.g.
            // dates 2024-01-01 to 2024-01-07 give a range label of two "dd MMM yy" dates.
            if (timeModel.getResults().getDatetime_list().size() > 0)
                binding.dateLength.setText(formatShortDate(timeModel.getResults().getDatetime_list().get(0).getDate()) + " - " + formatShortDate
                        (timeModel.getResults().getDatetime_list().get(timeModel.getResults().getDatetime_list().size() - 1).getDate()));
            tabAdapter = new DateTabPagerAdapter(pageName, getContext(), getChildFragmentManager(), timeModel.getResults().getDatetime_list(), this);
            binding.viewPager.setAdapter(tabAdapter);

            binding.tabBar.setSelectedTabIndicatorHeight(0);
            // Keeps every date page alive, so each tab's grid exists and refreshes on a
            // SelectionEvent.
            binding.viewPager.setOffscreenPageLimit(timeModel.getResults().getDatetime_list().size());
            binding.tabBar.setupWithViewPager(binding.viewPager);
            // With no stored date the first tab opens. Otherwise each tab gets a custom title
            // view, and the last tab whose date is contained in the stored value is chosen.
            if (BookingSession.getInstance().getSelectedCustomer() == null)
                selectedTab = 0;
            else
                for (int i = 0; i < binding.tabBar.getTabCount(); i++) {
                    binding.tabBar.getTabAt(i).setCustomView(tabAdapter.createTabView(i, timeModel.getResults().getDatetime_list().get(i).getDate()));
                    if (BookingSession.getInstance().getSelectedCustomer().contains(timeModel.getResults().getDatetime_list().get(i).getDate())) {
                        selectedTab = i;
                    }
                }
            // Selecting a tab moves the pager to the same position.
            binding.tabBar.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    binding.viewPager.setCurrentItem(tab.getPosition());


                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                }
            });
            binding.viewPager.setCurrentItem(selectedTab);
        } else {
            de.greenrobot.event.EventBus.getDefault().post(new NearbyRadius(0));
        }
        hideProgress();

    }

    @Override
    public void onTimeSelected(int dateIndex, int timeIndex, String selectedTime, String fullDate) {
        // Stores the pick in the fields and the session, and keeps the tab's date as the
        // selected-customer value so showDateTabs can reopen that tab. It then posts a
        // SelectionEvent so each grid re-binds and only the new slot stays highlighted.
        this.selectedTime = selectedTime;
        this.selectedDate=fullDate;
        updateSubmitButton(selectedTime);
        BookingSession.getInstance().setSelectedDate(selectedTime);
        BookingSession.getInstance().setSelectedTime(fullDate);
        BookingSession.getInstance().setSelectedCustomer((timeModel.getResults().getDatetime_list().get(dateIndex)).getDate());
        de.greenrobot.event.EventBus.getDefault().post(new SelectionEvent(true));
    }

    private void updateSubmitButton(String selectedTime) {
        binding.submitButton.setBackgroundDrawable(AppContext.getInstance().getContext().getResources().getDrawable(R.drawable.bg_button_submit));
        // Fills the two placeholders of the selected-date text with the long date and the
        // hour-and-minute time taken from the slot string.
        binding.submitButton.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.selected_date_submit_selected), formatFullDate(selectedTime), formatTime(selectedTime)));

    }

    private String formatFullDate(String time) {
        // Reads yyyy-MM-dd H:mm:ss and writes weekday, day, short month and two-digit year in the
        // device language. If parsing fails, the current moment is formatted instead.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", locale);
        Date date = null;
        try {
            date = new Date();
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat;
        String formatedTime = null;
        try {
            outputFormat = new SimpleDateFormat("EEEE dd MMM yy", locale);

            formatedTime = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatedTime;
    }

    private String formatTime(String time) {
        // H accepts one or two hour digits and writes the hour unpadded, so a slot at 09:05:00
        // shows as 9:05. Unparseable input yields the current time.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", locale);
        Date date = null;
        try {
            date = new Date();
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat;
        String formatedTime = null;
        try {
            outputFormat = new SimpleDateFormat("H:mm", locale);
            formatedTime = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatedTime;
    }

    private String formatShortDate(String time) {
        // Only the date part is read, and the output is day, short month name and two-digit year,
        // used for the date range above the tabs.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        Date date = null;
        try {
            date = new Date();
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat;
        String formatedTime = null;
        try {
            outputFormat = new SimpleDateFormat("dd MMM yy", locale);
            formatedTime = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatedTime;
    }


    private class DateTimeCallback implements RequestListener {
        @Override
        public void onResponse(int i, BaseRequest baseRequest, String s) {
            // The parsed reply replaces timeModel on every response, before the error code is
            // checked.
            timeModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(s, SelectedTimeModel.class);
            // Only error code "0" builds the tabs; any other code just hides the progress
            // indicator.
            if (timeModel.getError_code().equals("0")) {
                showDateTabs();

            } else {
                hideProgress();
            }

        }

        @Override
        public void onError(int i, BaseRequest baseRequest, Exception e) {
            // Errors and failures only hide the progress indicator, and the tabs stay as they
            // were.
            hideProgress();
        }

        @Override
        public void onFailure(BaseRequest baseRequest, int i, Exception e) {
            hideProgress();

        }
    }


}
