/*
 * Booking screen with its own toolbar as the action bar, whose up arrow acts as back. Fragments in
 * the container call back into it to change the toolbar title and rebuild the options menu as the
 * user moves through branch picking, the location map and the ticket. showBookingList pushes the
 * booking list onto the back stack, so back returns to the page underneath.
 */
package com.welnetix.features.booking;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.pttdigital.fitauto.R;
import com.welnetix.features.manage_booking.ManageBookingListFragment;
import com.welnetix.navigation.FragmentState;
import com.welnetix.structure.contract.BaseActivity;

/**
 * Hosts the booking flow on its own: it opens on the booking form, and the form's steps, the
 * ticket and the booking list replace one another in the container with the back stack.
 */
public class BookingActivity extends BaseActivity {

    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        toolbar = (Toolbar) findViewById(R.id.toolbar_booking);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_service_detail);
        // After a restore the fragment manager brings back the fragments itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.support.design.R.id.container, BookingFormFragment.newInstance())
                    .commit();
        }
    }

    /**
     * A ticket that shows its own title leaves the toolbar without one.
     */
    public void onTicketTitleShown() {
        getSupportActionBar().setTitle("");
    }

    /**
     * Opens the bookings of the car with this register number over the current page.
     */
    public void showBookingList(String carRegisterNumber) {
        // addToBackStack lets back and the up arrow return to the page that opened the list
        // instead of leaving the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(android.support.design.R.id.container, ManageBookingListFragment.newInstance(carRegisterNumber))
                .addToBackStack(null)
                .commit();
    }

    /**
     * The branch picker brings its own menu, so the toolbar takes its title and rebuilds the menu.
     */
    public void updateToolbar() {
        getSupportActionBar().setTitle(R.string.booking_title_store_select);
        // Rebuilding the menu makes the activity and its fragments create their options menus
        // again, which is how the picker's own items appear.
        supportInvalidateOptionsMenu();
    }

    public void onLocationMapCreated() {
        // Same title-and-menu refresh as updateToolbar, for the location map page.
        getSupportActionBar().setTitle(R.string.booking_title_location_map);
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is handled as back: it pops the fragment back stack first and finishes the activity
        // only when that stack is empty.
        onBackPressed();
        return true;
    }

    @Override
    public void onEvent(FragmentState event) {
        // The booking pages post no fragment states that this screen acts on.
    }

    @Override
    protected boolean isHomeEnabled() {
        // Home is enabled and search is off on every booking page, whichever fragment is in the
        // container.
        return true;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }
}
