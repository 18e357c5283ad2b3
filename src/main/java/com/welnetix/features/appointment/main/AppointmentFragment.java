/*
 * Drives the appointment tab fragment. It builds a ControllerHub in onCreate, inflates its layout
 * once, and loads the header image and page config. On each visible or resumed state it checks
 * login, then shows either a login prompt or the list and starts a delayed schedule load. The
 * spinner page is saved and restored under "curChoice", and page 1 (history) skips reloading.
 */
package com.welnetix.features.appointment.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.appointment.main.helper.ControllerHub;
import com.welnetix.features.appointment.main.module.AppointmentVariable;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.CMSManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AppointmentFragment extends AppointmentVariable {


    /**
     * Shared by all instances: one background thread runs each delayed load, so loadSchedule is
     * called on that thread rather than the UI thread.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Stores the page id under "page_id", the key PageLoader.loadPage reads back from the
     * arguments.
     */
    public static AppointmentFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("page_id", str);
        AppointmentFragment appointmentFragment = new AppointmentFragment();
        appointmentFragment.setArguments(bundle);
        return appointmentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because onCreateView immediately calls into the hub's
        // header controller and page loader.
        this.mainController = new ControllerHub(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated layout is kept and reused when the view is recreated, so the background and
        // page config load only on the first pass, while injection repeats every time.
        if (this.placeholderView == null) {
            this.placeholderView = inflater.inflate(R.layout.fragment_appointment, container, false);
            this.fragmentContainer = (FrameLayout) this.placeholderView.findViewById(R.id.fragment_appointment);
            getMainController().getHeaderController().loadBackgroundImage();
            getMainController().getPageLoader().loadPage();
        }
        ButterKnife.inject(this, this.placeholderView);
        return this.placeholderView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindLoginFavorite();
        // Restores the currentPage saved by onSaveInstanceState, defaulting to 0 when the key is
        // absent.
        if (savedInstanceState != null) {
            this.currentPage = savedInstanceState.getInt("curChoice", 0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only once a view exists; initialized records visibility so onResume knows
        // whether to refresh.
        if (isVisibleToUser) {
            if (getView() != null) {
                refresh();
            }
            this.initialized = true;
            return;
        }
        this.initialized = false;
    }

    public void refresh() {
        if (getFragmentManager().getBackStackEntryCount() > 0 && getPageType() != null) {
            refreshLockState();
            getPresenter().getToolbarController().showToolbar(getPageType(), false);
        }
        // Without a login, the dialog path returns before the list state is shown or any schedule
        // is requested.
        if (!CMSManager.getInstance().isLogin(getContext())) {
            showOkCancelDialog(getContext().getResources().getString(R.string.require_login));
            return;
        }
        showListState();
        // Page 1 is the spinner's history entry, so only other pages reload the background and the
        // schedule.
        if (this.currentPage != 1) {
            getMainController().getHeaderController().loadBackgroundImage();
            scheduleLoad();
        }
    }

    @Override
    public void showOkCancelDialog(String dialogMessage) {
        // OK opens the login screen and Cancel only closes the dialog; the login state is shown
        // right away, whichever button is chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setMessage(dialogMessage);
        builder.setPositiveButton(getParentActivity().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openLoginScreen();
            }
        });
        builder.setNegativeButton(getParentActivity().getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create();
        builder.show();
        showEmptyState();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.initialized) {
            refresh();
        }
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            if (getPageType() != null) {
                getPresenter().getToolbarController().showToolbar(getPageType(), false);
            }
            refresh();
        }
        // Analytics gets the page type on every resume, even when no refresh happens.
        AnalyticsTracker.setCurrentScreen(getContext(), getActivity(), getPageType());
        refreshLockState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curChoice", this.currentPage);
    }


    /**
     * Waits one second before asking the schedule loader for the list.
     */
    private void scheduleLoad() {
        scheduler.schedule(new Runnable() {
            public void run() {
                getMainController().getScheduleLoader().loadSchedule();
            }
        }, 1, TimeUnit.SECONDS);
    }

    /**
     * Login state: hides the list and the spinner header and shows the login menu; each view is
     * null-checked since it may not be bound yet.
     */
    public void showEmptyState() {
        if (getFreshSwipeView() != null) {
            getFreshSwipeView().setVisibility(View.GONE);
        }
        if (getLoginMenuLayout() != null) {
            getLoginMenuLayout().setVisibility(View.VISIBLE);
        }
        if (getStateControl() != null) {
            getStateControl().setVisibility(View.GONE);
        }
    }

    /**
     * Exact inverse of showEmptyState, used once the user is known to be logged in.
     */
    public void showListState() {
        if (getFreshSwipeView() != null) {
            getFreshSwipeView().setVisibility(View.VISIBLE);
        }
        if (getLoginMenuLayout() != null) {
            getLoginMenuLayout().setVisibility(View.GONE);
        }
        if (getStateControl() != null) {
            getStateControl().setVisibility(View.VISIBLE);
        }
    }

    View.OnClickListener favoriteClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Acts only on the loginFavorite view and ignores any other view that shares this
            // listener.
            if (view.equals(loginFavorite)) {
                openLoginScreen();
            }
        }
    };

    /**
     * Runs from onActivityCreated, after onCreateView has inflated and injected the layout.
     */
    private void bindLoginFavorite() {
        loginFavorite.setOnClickListener(favoriteClickListener);
    }
}
