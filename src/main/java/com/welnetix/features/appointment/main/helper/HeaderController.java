/*
 * Renders the appointment header: a badge counting today's appointments, a two-entry spinner
 * switching between today's list and history, swipe-to-refresh, and the page background image.
 * updateHeader runs after ScheduleLoader has tallied the schedule and reads the counters it left
 * on the fragment. Spinner choices then hand the stored raw list to the navigator. Failures while
 * styling or loading are caught and printed, not thrown.
 */
package com.welnetix.features.appointment.main.helper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pttdigital.fitauto.R;
import com.welnetix.features.appointment.main.module.AppointmentVariable;
import com.welnetix.utilities.DefaultImageHolder;
import com.velvedex.ConfigStore;
import com.velvedex.parser.ColorParser;

import java.util.ArrayList;
import java.util.List;

public class HeaderController {
    private AppointmentVariable fragment;

    public HeaderController(AppointmentVariable fragment) {
        this.fragment = fragment;
    }

    public void updateHeader(String currentDate) {
        try {
            fragment.getAppointmentBatchText().setTextColor(ConfigStore.getInstance().getCode(3));
            // retryCount holds the number of appointments dated today, as tallied by
            // ScheduleLoader.
            fragment.getAppointmentBatchText().setText("" + fragment.getRetryCount());
            setupSpinner(currentDate);
            Drawable drawable = fragment.getResources().getDrawable(R.drawable.batch_circle_gray);
            // selectedTab counts appointments dated today or later, so the badge takes config code
            // 1 only when there are none and is red otherwise; for example, two upcoming
            // appointments give a count of 2 and a red badge.
            if (fragment.getSelectedTab() == 0) {
                drawable.setColorFilter(ConfigStore.getInstance().getCode(1), PorterDuff.Mode.SRC_ATOP);
            } else {
                drawable.setColorFilter(Color.parseColor("#FF0000"), PorterDuff.Mode.SRC_ATOP);
            }
            fragment.getAppointmentBatchText().setBackgroundDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupSpinner(String currentDate) {
        List<CharSequence> arrayList = new ArrayList();
        // Position 0 is today's list and position 1 is history, matching currentPage values 0 and
        // 1.
        arrayList.add("Today, " + currentDate);
        arrayList.add("History");
        ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.getContext(), android.R.layout.simple_spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragment.getAppointmentStateSpinner().setAdapter(arrayAdapter);
        // Tapping the badge jumps the spinner back to today's list.
        fragment.getAppointmentBatchText().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                fragment.getAppointmentStateSpinner().setSelection(0);
            }
        });
        fragment.getAppointmentStateSpinner().setSelection(fragment.getCurrentPage());
        fragment.getAppointmentStateSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recolors the selected label with the page's heading color; a failure here only
                // skips the recolor.
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(ColorParser.parseHexColor(fragment.getPageConfig().getMyPageConfig().colorTextH1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // History shows the list only when past appointments exist (swipeEnabled), and
                // today's view only when upcoming ones exist (loading); otherwise the navigator's
                // empty view is shown.
                if (position == 1) {
                    fragment.setCurrentPage(1);
                    if (fragment.isSwipeEnabled()) {
                        fragment.getMainController().getBookingHelper().showHistory(fragment.getAppointmentList());
                    } else {
                        fragment.getMainController().getBookingHelper().showNoAppointment();
                    }
                } else {
                    fragment.setCurrentPage(0);
                    if (fragment.isLoading()) {
                        fragment.getMainController().getBookingHelper().showAppointmentList(fragment.getAppointmentList());
                    } else {
                        fragment.getMainController().getBookingHelper().showNoAppointment();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        fragment.getStateControl().setVisibility(View.VISIBLE);
        fragment.getFreshSwipeView().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Pull-to-refresh resets the upcoming counter and reloads, then clears the spinner
                // at once rather than waiting for the response.
                fragment.setSelectedTab(0);
                fragment.getMainController().getScheduleLoader().loadSchedule();
                fragment.getFreshSwipeView().setRefreshing(false);
            }
        });
    }

    /**
     * Fades the page background in over 500 ms, with a placeholder while loading, and caches it in
     * memory and on disk. The URL is the config setting named by the page's background image id.
     * onCreateView calls this before loadPage sets the page config, so failures are caught and
     * printed.
     */
    public void loadBackgroundImage() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(500)).showImageOnLoading(DefaultImageHolder.getDrawable())
                .cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888).cacheOnDisk(true).build();
        try {
            ImageLoader.getInstance().displayImage(ConfigStore.getInstance().getSetting(fragment.getPageConfig().getMyPageConfig().pageBgImageId), fragment.getBgAppointment(), options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
