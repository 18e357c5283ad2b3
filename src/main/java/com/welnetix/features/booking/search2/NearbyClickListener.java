/*
 * Callback for a tap on a nearby or recent location row, given by its position.
 */
package com.welnetix.features.booking.search2;

public interface NearbyClickListener {

    void onItemSelected(int position, boolean isRecent);
}
