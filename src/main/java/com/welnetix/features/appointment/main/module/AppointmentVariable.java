/*
 * Holds state for the appointment screen in a fragment built on CouponBaseFragment: views bound by
 * ButterKnife, plus tab, spinner, paging, retry, loading and swipe values exposed through plain
 * accessors. AppointmentNavigator reads the child fragment manager, page config and
 * fragmentContainer from this class to swap child screens. The injected fields stay null until
 * ButterKnife.inject runs against the inflated view, and become null again after reset.
 * fragmentContainer and mainController have getters only, so they must be assigned by subclass or
 * same-package code before navigation or controller calls use them.
 */
package com.welnetix.features.appointment.main.module;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.appointment.common.AppointmentDateFormatter;
import com.welnetix.features.appointment.main.helper.ControllerHub;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Fragment - Appointment layer
 * keep variables
 *
 */
public class AppointmentVariable extends CouponBaseFragment {


    @InjectView(R.id.appointment_state_spinner)
    protected Spinner appointmentStateSpinner; // appointment spinner

    @InjectView(R.id.appointment_batch_text)
    protected TextViewPlus appointmentBatchText;


    @InjectView(R.id.bg_appointment)
    protected ImageView bgAppointment;


    @InjectView(R.id.state_control)
    protected RelativeLayout stateControl;


    @InjectView(R.id.divider_appointment)
    protected View dividerAppointment;


    @InjectView(R.id.fragment_appointment)
    protected FrameLayout fragmentAppointment;


    @InjectView(R.id.freshswipeview)
    protected SwipeRefreshLayout freshSwipeView;  // SWIPE LAYOUT


    @InjectView(R.id.login_menu_layout)
    protected RelativeLayout loginMenuLayout;


    @InjectView(R.id.login_favorite)
    protected TextViewPlus loginFavorite;





    /**
     * AppointmentNavigator uses this container's id as the replace target, so it must be non-null
     * before any navigation call.
     */
    protected FrameLayout fragmentContainer;
    protected View placeholderView;
    /**
     * Replaced with a fresh instance by every createAppointmentAdapter call.
     */
    protected AppointmentDateFormatter appointmentAdapter;
    /**
     * The appointment list is kept as a String rather than as parsed model objects.
     */
    protected String appointmentList;



    /**
     * These values start at their defaults, and nothing in this class changes them except the
     * setters below.
     */
    protected int selectedTab = 0;

    protected int spinnerPosition = 0;

    protected int retryCount = 0;

    protected boolean loading = false;

    protected boolean swipeEnabled = true;

    protected int currentPage = 0;


    /**
     * This has no accessor, so only subclass or same-package code can read or set it.
     */
    protected boolean initialized = false;

    protected ControllerHub mainController;



    public int getSpinnerPosition() {
        return spinnerPosition;
    }

    public void setSpinnerPosition(int spinnerPosition) {
        this.spinnerPosition = spinnerPosition;
    }


    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }


    public SwipeRefreshLayout getFreshSwipeView() {
        return freshSwipeView;
    }


    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }


    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }


    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    public int getSelectedTab()
    {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab)
    {
        this.selectedTab = selectedTab;
    }


    /**
     * Each call builds a new AppointmentDateFormatter and stores it, dropping any earlier
     * instance.
     */
    public AppointmentDateFormatter createAppointmentAdapter()
    {

        appointmentAdapter = new AppointmentDateFormatter();
        return appointmentAdapter;
    }


    public Spinner getAppointmentStateSpinner() {
        return appointmentStateSpinner;
    }

    public TextViewPlus getAppointmentBatchText() {
        return appointmentBatchText;
    }

    /**
     * Returns null unless fragmentContainer has been assigned elsewhere, since no code in this
     * class sets it.
     */
    public FrameLayout getFragmentContainer() {
        return fragmentContainer;
    }


    public String getAppointmentList() {
        return appointmentList;
    }

    public void setAppointmentList(String appointmentList) {
        this.appointmentList = appointmentList;
    }

    public ImageView getBgAppointment() {
        return bgAppointment;
    }


    public RelativeLayout getStateControl() {
        return stateControl;
    }


    public RelativeLayout getLoginMenuLayout() {
        return loginMenuLayout;
    }

    public ControllerHub getMainController() {
        return mainController;
    }
}
