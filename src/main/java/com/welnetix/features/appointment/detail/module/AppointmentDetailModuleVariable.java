/*
 * Holds the views and map state of the appointment detail screen in a fragment base class, with
 * getters that other code reads. The generated injector fills the @InjectView fields from the
 * layout and clears them on reset, so the view getters return null before injection and after
 * reset. The GoogleMap, the map fragment and the appointment id come in through setters and are
 * only stored here. Info-window clicks on markers pass through detailHelpers to its binder, so
 * that field has to be assigned before the map can deliver a click.
 */
package com.welnetix.features.appointment.detail.module;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.InjectView;

import com.google.android.gms.maps.SupportMapFragment;
import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.appointment.detail.presenter.DetailHelpers;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Declares no lifecycle methods of its own, so its views stay null until the injector runs against
 * it.
 */
public class AppointmentDetailModuleVariable  extends CouponBaseFragment {

    /**
     * Read by the map click listener through getDetailHelpers(), so it must be set before any marker
     * click arrives.
     */
    public com.welnetix.features.appointment.detail.presenter.DetailHelpers detailHelpers;

    @InjectView(R.id.appointment_detail_name)
    protected TextViewPlus appointmentDetailName;

    @InjectView(R.id.img_time)
    protected ImageView imgTime;

    @InjectView(R.id.detail_date_text)
    protected TextViewPlus detailDateText;

    @InjectView(R.id.detail_time_text)
    protected TextViewPlus detailTimeText;


    @InjectView(R.id.time_control)
    protected LinearLayout timeControl;

    @InjectView(R.id.appointment_detail_time_control)
    protected RelativeLayout appointmentDetailTimeControl;


    @InjectView(R.id.detail_note_text)
    protected TextViewPlus detailNoteText;

    @InjectView(R.id.detail_note_more_text)
    protected TextViewPlus detailNoteMoreText;

    @InjectView(R.id.readmore_control)
    protected RelativeLayout readmoreControl;

    @InjectView(R.id.appointment_detail_note_control)
    protected RelativeLayout appointmentDetailNoteControl;

    @InjectView(R.id.readmore_text)
    protected TextViewPlus readmoreText;

    @InjectView(R.id.img_time_control)
    protected RelativeLayout imgTimeControl;

    @InjectView(R.id.detail_note_text_control)
    protected RelativeLayout detailNoteTextControl;

    @InjectView(R.id.img_place)
    protected ImageView imgPlace;

    @InjectView(R.id.img_place_control)
    protected RelativeLayout imgPlaceControl;

    @InjectView(R.id.detail_place_branch_text)
    protected TextViewPlus detailPlaceBranchText;

    @InjectView(R.id.detail_place_address_text)
    protected TextViewPlus detailPlaceAddressText;

    @InjectView(R.id.appointment_detail_place_control)
    protected RelativeLayout appointmentDetailPlaceControl;

    @InjectView(R.id.detail_scroll_control)
    protected ScrollView detailScrollControl;

    @InjectView(R.id.detail_frame_map)
    protected FrameLayout detailFrameMap;

    /**
     * The field name is snake_case, and getCallCenterControlList is the camelCase accessor for it.
     */
    @InjectView(R.id.call_center_control_list)
    protected RelativeLayout call_center_control_list;

    /**
     * Bound to the appointment_course_detail_more_detail id, which does not match the field name.
     */
    @InjectView(R.id.appointment_course_detail_more_detail)
    protected TextViewPlus detailCourse;

    @InjectView(R.id.appointment_course_name)
    protected TextViewPlus appointmentCourseName;

    @InjectView(R.id.appointment_course_detail)
    protected RelativeLayout appointmentCourseDetail;

    @InjectView(R.id.appointment_detail_control)
    protected ImageView appointmentDetailControl;

    @InjectView(R.id.text_call_list)
    protected TextViewPlus textCallList;


    @InjectView(R.id.call_img_list)
    protected ImageView callImgList;

    @InjectView(R.id.loadingview)
    protected ProgressBar loadingview;


    /**
     * Set only through setMapView, not by injection, and reset leaves it in place.
     */
    protected SupportMapFragment mapView;
    protected View rootView;
    /**
     * Private, so callers must go through setGoogleMap and getGoogleMap, and it stays null until
     * set.
     */
    private com.google.android.gms.maps.GoogleMap googleMap;
    /**
     * Only stored here; the setter and getter are its only uses in this class.
     */
    private String appointmentId;

    // Forwards map callbacks to the presenter's binder
    protected com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener mapClickListener = new com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener() {
        // Each marker click goes to the presenter's binder, so a click while detailHelpers is null
        // throws a NullPointerException.
        @Override
        public void onInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {
            getDetailHelpers().getBinder().showDirectionDialog(marker);
        }
    };


    /**
     * Returns null before injection or after reset, like the other view getters.
     */
    public ProgressBar getLoadingView() {
        return loadingview;
    }

    public RelativeLayout getAppointmentCourseDetail() {
        return appointmentCourseDetail;
    }

    public TextViewPlus getAppointmentCourseName() {
        return appointmentCourseName;
    }

    public TextViewPlus getDetailCourse() {
        return detailCourse;
    }

    public ImageView getAppointmentDetailControl() {
        return appointmentDetailControl;
    }

    public RelativeLayout getCallCenterControlList() {
        return call_center_control_list;
    }

    public String getAppointmentId() {
        return appointmentId;
    }
    public void setAppointmentId(String appointmentId) {
        this.appointmentId=appointmentId;
    }

    public TextViewPlus getAppointmentDetailName() {
        return appointmentDetailName;
    }

    public void setGoogleMap(com.google.android.gms.maps.GoogleMap googleMap) {
        this.googleMap=googleMap;
    }
    public com.google.android.gms.maps.GoogleMap getGoogleMap() {
        return googleMap;
    }

    public TextViewPlus getDetailDateText() {
        return detailDateText;
    }

    public TextViewPlus getDetailTimeText() {
        return detailTimeText;
    }

    public TextViewPlus getDetailNoteText() {
        return detailNoteText;
    }

    public TextViewPlus getDetailNoteMoreText() {
        return detailNoteMoreText;
    }

    public RelativeLayout getReadmoreControl() {
        return readmoreControl;
    }

    public TextViewPlus getReadmoreText() {
        return readmoreText;
    }

    public TextViewPlus getDetailPlaceBranchText() {
        return detailPlaceBranchText;
    }

    public TextViewPlus getDetailPlaceAddressText() {
        return detailPlaceAddressText;
    }

    public FrameLayout getDetailFrameMap() {
        return detailFrameMap;
    }

    public void setMapView(SupportMapFragment mapView) {
        this.mapView=mapView;
    }

    public ScrollView getDetailScrollControl() {
        return detailScrollControl;
    }

    public TextViewPlus getTextCallList() {
        return textCallList;
    }

    public SupportMapFragment getMapView() {
        return mapView;
    }

    /**
     * Returns the same object as the public detailHelpers field, which is null until something
     * assigns it.
     */
    public DetailHelpers getDetailHelpers() {
        return detailHelpers;
    }

    /**
     * Returns the one listener instance created with the fragment, and that listener looks up
     * getDetailHelpers at click time rather than when it is registered.
     */
    public com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener getMapClickListener() {
        return mapClickListener;
    }
}
