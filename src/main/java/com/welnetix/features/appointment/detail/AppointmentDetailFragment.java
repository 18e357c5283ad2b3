/*
 * Shows one appointment's detail, identified by the id passed in the arguments under "item_id".
 * onCreate builds the DetailHelpers, whose binder, argument loader and detail loader do the work.
 * The view is inflated once and kept in rootView. The first time it is built, the dial button is
 * resized, the arguments are read and the detail load is queued on a shared background thread. The
 * toolbar title comes from getPageType once the activity exists.
 */
package com.welnetix.features.appointment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.appointment.detail.module.AppointmentDetailModuleVariable;
import com.welnetix.features.appointment.detail.presenter.DetailHelpers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AppointmentDetailFragment extends AppointmentDetailModuleVariable {


    public static AppointmentDetailFragment newInstance(String apnItemId) {
        AppointmentDetailFragment fragment = new AppointmentDetailFragment();
        Bundle args = new Bundle();
        args.putString("item_id", apnItemId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailHelpers = new DetailHelpers(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view re-creation, so inflation, argument loading and the detail
        // request happen only on the first call; later calls reuse the same view.
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_appointment_detail, container, false);
            ButterKnife.inject(this, rootView);
            getDetailHelpers().getBinder().resizeDialButton();
            getDetailHelpers().getArgsLoader().loadArguments();
            scheduleUpdate();
        }
        // Runs on every call because onDestroyView resets the bound fields, even when rootView is
        // reused.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().getToolbarController().showToolbar(getPageType(),false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
    /**
     * Static, so all instances of this fragment share one thread and their scheduled loads run one
     * after another.
     */
    private static final ScheduledExecutorService scheduler =Executors.newSingleThreadScheduledExecutor();
    // Loads the detail on the background scheduler thread
    private void scheduleUpdate() {
        final Runnable beeper = new Runnable() {
            public void run() {
                getDetailHelpers().getDetailLoader().loadDetail();
            }
        };
        // A delay of 0 seconds runs the task as soon as the single thread is free; loads already
        // queued by other instances run first.
        scheduler.schedule(beeper,0,TimeUnit.SECONDS);

    }
}
