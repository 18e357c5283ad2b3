/*
 * Shows one date's time slots as a four-column grid and keeps that grid in step with the current
 * choice. DateTabPagerAdapter creates one instance per date through newInstance, passing the
 * date's model, its tab position and the shared listener, and onCreateView builds a
 * TimeSlotAdapter from them. While started, the fragment is registered on the default EventBus,
 * and each SelectionEvent re-binds the grid so the highlight follows the slot stored in
 * BookingSession.
 */
package com.welnetix.features.booking.datetime;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pttdigital.fitauto.R;
import com.welnetix.binding.RecyclerViewBinding;
import com.welnetix.features.booking.datetime.adapter.TimeSlotAdapter;
import com.torbeza.model.booking.time.DatetimeModel;

public class DateTabFragment extends Fragment {
    private DatetimeModel dateModel;
    private RecyclerViewBinding binding;
    private DateTimeSelectListener listener;
    private RecyclerView.LayoutManager layoutManager;
    TimeSlotAdapter timeAdapter;
    private int position;

    /**
     * The model and position are kept in fields through setData, while the argument bundle stays
     * empty.
     */
    public static DateTabFragment newInstance(DatetimeModel dateModel, int position) {
        Bundle args = new Bundle();
        DateTabFragment tabFragment = new DateTabFragment();
        tabFragment.setData(dateModel, position);
        tabFragment.setArguments(args);
        return tabFragment;
    }

    public void setListener(DateTimeSelectListener listener) {
        this.listener = listener;
    }

    private void setData(DatetimeModel dateModel, int position) {
        this.dateModel = dateModel;
        this.position = position;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is re-created, but setupRecycler runs every time and
        // installs a fresh adapter.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_date_time_tab, container, false);
        }
        setupRecycler();
        return binding.getRoot();
    }

    private void setupRecycler() {
        layoutManager = new GridLayoutManager(getContext(), 4);
        binding.recyclerView.setLayoutManager(layoutManager);
        timeAdapter = new TimeSlotAdapter(dateModel, position);
        timeAdapter.notifyDataSetChanged();
        // The listener must be set before the grid takes taps, because TimeSlotAdapter calls it on
        // every tap.
        timeAdapter.setListener(listener);
        binding.recyclerView.setAdapter(timeAdapter);


    }

    /**
     * EventBus delivers posted SelectionEvents here because of the onEvent method name, and the
     * event's flag is not read.
     */
    public void onEvent(SelectionEvent event) {
        timeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this))
            de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
