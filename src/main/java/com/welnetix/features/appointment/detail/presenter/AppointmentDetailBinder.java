/*
 * Fills the appointment detail screen from one AppointmentDetailResponse: the course title, the
 * local date and time, the note with a read-more toggle, the branch name and a dial button. It
 * also styles text from config values, embeds a map fragment whose ready-callback comes from
 * MapController, links the customer's course page through EventBus, and offers a directions
 * dialog. The last bound response and the `expanded` flag are fields because the click listeners
 * read them later. AppointmentDetailLoader calls bindDetail, showMap, bindActionButton,
 * applyButtonStyle and applyTypeface in that order, and DetailArgsLoader calls loadBanner.
 */
package com.welnetix.features.appointment.detail.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.pttdigital.fitauto.R;
import com.welnetix.features.appointment.detail.model.AppointmentDetailResponse;
import com.welnetix.features.appointment.detail.model.CustomerCourse;
import com.welnetix.features.appointment.detail.module.AppointmentDetailModuleVariable;
import com.welnetix.features.appointment.common.AppointmentDateFormatter;
import com.welnetix.global_helper.GradientDrawables;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.structure.page.CourseRequestPage;
import com.velvedex.ConfigStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import de.greenrobot.event.EventBus;
import library.com.core23library.app.ScreenSize;

public class AppointmentDetailBinder {
    private AppointmentDetailModuleVariable view;
    private AppointmentDateFormatter timeFormatter;
    private AppointmentDetailResponse appointment;
    private String date;
    /**
     * True while the note shows its full text. The read-more listener reads and flips it, and it
     * starts false to match the cut text that bindDetail sets first.
     */
    private boolean expanded = false;

    public AppointmentDetailBinder(AppointmentDetailModuleVariable view) {
        this.view = view;
        // Prepares the Maps SDK factory classes, such as CameraUpdateFactory used in
        // MapController, so they can be used before any map exists.
        MapsInitializer.initialize(view.getContext());
        this.timeFormatter = new AppointmentDateFormatter();
    }

    /**
     * Expects timeStart and timeEnd as "yyyy-MM-dd HH:mm:ss" strings in UTC. Colors are applied
     * first so they are in place before any text is shown.
     */
    public void bindDetail(AppointmentDetailResponse appointResponse) {
        applyTextColors();
        appointment = appointResponse;
        view.getAppointmentDetailName().setText(appointment.data.courseName);
        date = appointment.data.timeStart.split(" ")[0];
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(date.split("-")[0]),
                Integer.parseInt(date.split("-")[1]), Integer.parseInt(date.split("-")[2]));
        SimpleDateFormat oldDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Full weekday name, two-digit day and full month name, in the default locale.
        SimpleDateFormat newDateFormat = new SimpleDateFormat("EEEE dd MMMM");
        // The server time is read as UTC, and the display format below uses the device zone, so
        // the weekday shown is the local one. A start shortly before midnight UTC can land on the
        // next day in a zone ahead of UTC.
        oldDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date oldDate = null;
        try {
            Date day = new Date();
            oldDate = oldDateFormat.parse(appointment.data.timeStart);
            newDateFormat.setTimeZone(TimeZone.getDefault());
            newDateFormat.format(oldDate);
            view.getDetailDateText().setText(newDateFormat.format(oldDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A value of 1 shows the server's all-day message. Any other value shows "start - end",
        // with each end converted to local time by formatDate and then passed through
        // timeFormatter.formatTime.
        if (appointment.data.allDay == 1) {
            view.getDetailTimeText().setText(appointment.data.allDayTimeMessageDisplay);
        } else {
            view.getDetailTimeText().setText(String.format("%s - %s",
                    timeFormatter.formatTime(formatDate(appointment.data.timeStart)),
                    timeFormatter.formatTime(formatDate(appointment.data.timeEnd))));
        }

        // Long notes are shown cut to 240 characters with a toggle
        if (appointment.data.message.length() > 240) {
            view.getDetailNoteMoreText().setText(appointment.data.message.substring
                    (0, 240));
            // The toggle is made visible only in this branch. The short-note branch leaves its
            // visibility as the layout set it.
            view.getReadmoreControl().setVisibility(View.VISIBLE);
            view.getReadmoreControl().setOnClickListener
                    (new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             // Alternates between the two states. For a 300-character note, a
                             // click while collapsed shows all 300 characters and the label
                             // "Hide". The next click cuts it back to 240 and shows "Read More".
                             if (expanded) {
                                 view.getDetailNoteMoreText().setText(appointment.data.message
                                         .substring(0, 240));
                                 view.getReadmoreText().setText("Read More");
                                 expanded = false;
                             } else {
                                 view.getDetailNoteMoreText().setText(appointment.data.message);
                                 view.getReadmoreText().setText("Hide");
                                 expanded = true;
                             }
                         }
                     }
                    );
        } else {
            view.getDetailNoteMoreText().setText(appointment.data.message);
        }

        view.getDetailPlaceBranchText().setText(appointment.data.location.name);
        view.getCallCenterControlList().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. The number is read from the field at click time.
                callIntent.setData(Uri.parse("tel:" + appointment.data.location.tel));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.startActivity(callIntent);
            }
        });
        view.getTextCallList().setText(appointment.data.location.tel);
        // A number longer than 11 characters, for example one of 12 characters, uses text_size_m;
        // any other length uses text_size_lg.
        if (appointment.data.location.tel.length() > 11) {
            // getDimensionPixelSize already returns pixels, so the size is set in PX units to
            // avoid scaling it a second time.
            view.getTextCallList().setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources()
                    .getDimensionPixelSize(R.dimen.text_size_m));
        } else {
            view.getTextCallList().setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources()
                    .getDimensionPixelSize(R.dimen.text_size_lg));
        }

        // The scroll container becomes visible only after every field above is filled.
        view.getDetailScrollControl().setVisibility(View.VISIBLE);

        resizeDialButton();
    }

    /**
     * A secondary color of 0 is taken as "not configured", and the layout's colors stay. The
     * course link uses config code 4 instead of the secondary color.
     */
    private void applyTextColors() {
        if (IntervalConfig.getSecondaryInterval() != 0) {
            view.getDetailPlaceAddressText().setTextColor(IntervalConfig.getSecondaryInterval());
            view.getDetailPlaceBranchText().setTextColor(IntervalConfig.getSecondaryInterval());
            view.getReadmoreText().setTextColor(IntervalConfig.getSecondaryInterval());
            view.getDetailNoteText().setTextColor(IntervalConfig.getSecondaryInterval());
            view.getDetailTimeText().setTextColor(IntervalConfig.getSecondaryInterval());
            view.getDetailDateText().setTextColor(IntervalConfig.getSecondaryInterval());
            view.getDetailNoteMoreText().setTextColor(IntervalConfig.getSecondaryInterval());
            view.getAppointmentDetailName().setTextColor(IntervalConfig.getSecondaryInterval());
            view.getDetailCourse().setTextColor(ConfigStore.getInstance().getCode(4));
            view.getAppointmentCourseName().setTextColor(IntervalConfig.getSecondaryInterval());

        }
    }

    /**
     * Fills a capsule-shaped background with config code 6 and sets the label color from code 5.
     * Any exception is printed, and the layout's look stays.
     */
    public void applyButtonStyle() {
        try {
            view.getReadmoreControl().setBackgroundDrawable(GradientDrawables.createCapsuleDrawable(
                    ConfigStore.getInstance().getCode(6)));
            view.getReadmoreText().setTextColor(ConfigStore.getInstance().getCode(5));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Switches the date, note, time, address and branch texts to the light typeface.
     */
    public void applyTypeface() {

        view.getDetailDateText().setTypefontLight(view.getContext());
        view.getDetailNoteMoreText().setTypefontLight(view.getContext());
        view.getDetailTimeText().setTypefontLight(view.getContext());
        view.getDetailPlaceAddressText().setTypefontLight(view.getContext());
        view.getDetailPlaceBranchText().setTypefontLight(view.getContext());
    }

    /**
     * Each call puts a new SupportMapFragment into detail_frame_map, replacing any earlier one.
     * getMapAsync later passes the map to MapController's callback, which holds this detail.
     */
    public void showMap(AppointmentDetailResponse detail) {
        view.setMapView(new SupportMapFragment());
        view.getChildFragmentManager().beginTransaction().replace(R.id.detail_frame_map, view.getMapView()).commit();
        view.getMapView().getMapAsync(view.getDetailHelpers().getMapController().prepareMapCallback(detail));
        // Map frame takes 30% of the screen height
        ViewGroup.LayoutParams params = view.getDetailFrameMap().getLayoutParams();
        // The LayoutParams object is changed in place. For example, a 1920 px screen gives a 576
        // px frame.
        params.height = (int) ((ScreenSize.screenHeight) * 0.3);
    }

    /**
     * Only a course the user owns gets a link. A click posts a CourseRequestPage for the course's
     * page id, titled with the customer course id, to the default EventBus for its subscribers to
     * handle.
     */
    public void bindActionButton(final CustomerCourse course, AppointmentDetailResponse detail) {
        if (course.isMyCourse()) {
            view.getDetailCourse().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseRequestPage requestPage = new CourseRequestPage(course.getPageId());
                    requestPage.setTitle(course.getCustomerCourseId());
                    EventBus.getDefault().post(requestPage);
                }
            });
            view.getAppointmentCourseName().setText(detail.data.courseName);
            view.getAppointmentCourseDetail().setVisibility(View.VISIBLE);
        } else {
            // GONE, so the course block takes no space.
            view.getAppointmentCourseDetail().setVisibility(View.GONE);
        }

    }

    /**
     * Reads the banner URL from the setting named by the page config's pageBgImageId, and
     * Universal Image Loader shows it asynchronously. The page config must already be set.
     * Exceptions go to the caller, DetailArgsLoader, which catches them.
     */
    public void loadBanner() throws Exception {
        String bannerUrl = ConfigStore.getInstance().getSetting(view.getPageConfig().getMyPageConfig().pageBgImageId);
        ImageLoader.getInstance().displayImage(bannerUrl, view.getAppointmentDetailControl());
    }

    // Dial button is sized relative to the screen
    public void resizeDialButton() {
        ViewGroup.LayoutParams params = view.getCallCenterControlList().getLayoutParams();
        // params and params1 are the same LayoutParams object. On a 1080x1920 screen the button
        // becomes 648 px wide and 134 px tall (1920 × 0.07 = 134.4, cut to 134).
        params.width = (int) ((ScreenSize.screenWidth) * 0.6);
        ViewGroup.LayoutParams params1 = view.getCallCenterControlList().getLayoutParams();
        params1.height = (int) ((ScreenSize.screenHeight) * 0.07);
    }

    /**
     * Rewrites a UTC server timestamp in the same pattern in device time. For example, "yyyy-MM-dd
     * 10:00:00" in a UTC+7 zone becomes "yyyy-MM-dd 17:00:00".
     */
    private String formatDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dateTimeServer = null;
        try {
            dateTimeServer = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The same formatter is reused: switching its zone after parsing makes format write local
        // wall-clock time.
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(dateTimeServer);
    }

    /**
     * Asks whether to get directions to the marker's title. "Yes" opens an ACTION_VIEW maps URL
     * with the marker's latitude and longitude as the destination (daddr), for a maps app or
     * browser to handle. "No" just cancels the dialog.
     */
    public void showDirectionDialog(final com.google.android.gms.maps.model.Marker marker) {
        final AlertDialog.Builder directionDialog = new AlertDialog.Builder(view.getContext());
        directionDialog.setMessage(String.format("Do you want to get direction to %s ?", (marker.getTitle())))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?daddr=" + marker.getPosition().latitude +
                                        "," + marker.getPosition().longitude));
                        view.startActivity(intent);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        directionDialog.create().show();
    }
}
