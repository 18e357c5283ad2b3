/*
 * Shows one store's name and phone numbers in a bottom sheet and lets the user pick that store for
 * a booking. setStore supplies the store and the selection listener; setupDialog builds the views
 * and hooks the sheet's behaviour so that hiding the sheet dismisses the fragment;
 * onActivityCreated then fills the views, sets up the phone list and wires the submit button.
 * Submitting logs an analytics event, passes the store id and localized name to the listener, and
 * closes the sheet. Tapping a phone row only logs a call event for the store.
 */
package com.welnetix.features.booking.location_map.nearby;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pttdigital.fitauto.R;
import com.welnetix.features.booking.adapters.PhoneAdapter;
import com.welnetix.features.booking.my_car.CarSelectListener;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.model.storelocation.StoreListModel;

import library.com.core23library.utilities.AppContext;

public class NearbyStoreSheet extends BottomSheetDialogFragment
{
    private TextViewPtt nameView, submitView;
    private RecyclerView storeList;
    private StoreListModel store;
    /**
     * Telephone string split on commas, one entry per phone row.
     */
    private String[] phones;

    private StoreSelectListener listener;

    public static NearbyStoreSheet newInstance() {
        Bundle args = new Bundle();
        NearbyStoreSheet fragment = new NearbyStoreSheet();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before the sheet is shown; onActivityCreated reads store, and the submit
     * button only passes the selection on when both store and listener are set.
     */
    public void setStore(StoreListModel store, StoreSelectListener listener) {
        this.store = store;
        this.listener = listener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Views are found here and kept in fields because onActivityCreated fills them in later.
        View view = View.inflate(getContext(), R.layout.bottom_sheet_nearby, null);
        nameView = (TextViewPtt) view.findViewById(R.id.name);
        submitView = (TextViewPtt) view.findViewById(R.id.submit);
        storeList = (RecyclerView) view.findViewById(R.id.list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                AppContext.getInstance().getContext());
        storeList.setLayoutManager(layoutManager);

        dialog.setContentView(view);
        // The parent that setContentView gives the inflated view carries the CoordinatorLayout
        // params holding the sheet behaviour, so setContentView has to come first.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                ((View)view.getParent())
                        .getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        // The callback is attached only when the behaviour is a BottomSheetBehavior; otherwise
        // hiding the sheet is not tied to dismiss.
        if(behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior)behavior).setBottomSheetCallback(sheetCallback);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.bookingBranchMapDetailScreen);
        AnalyticsEvents.logViewBookingBranchItem();
        if(store != null) {
            nameView.setText(LanguageHelper.getLocalizedModelText(store.getName()));
            // An empty telephone string attaches no adapter, so no phone rows appear; "021,022"
            // gives two rows.
            if(store.getTelephone().length() > 0) {
                phones = store.getTelephone().split(",");

                PhoneAdapter adapter = new PhoneAdapter(phones);
                adapter.setListener(phoneListener);
                storeList.setAdapter(adapter);
            }
        }

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a store or a listener the button only closes the sheet, with nothing
                // logged or reported.
                if (store == null || listener == null) {
                    dismiss();
                    return;
                }
                AnalyticsEvents.logSelectBookingBranchContent(store.getId(), LanguageHelper.getLocalizedModelText(store.getName()));
                listener.onStoreSelected(store.getId(), LanguageHelper.getLocalizedModelText(store.getName()));

                dismiss();
            }
        });
    }

    /**
     * Logs a call event for this store when a phone row is selected; the row position is not used.
     */
    private CarSelectListener phoneListener = new CarSelectListener() {
        @Override
        public void onCarSelected(int position) {
            AnalyticsEvents.logCallBookingBranchItem(store.getId(), LanguageHelper.getLocalizedModelText(store.getName()));
        }
    };

    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // When the sheet is swiped fully hidden, the fragment is dismissed so it closes along
            // with the sheet.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        // Slide progress is ignored.
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };
}
