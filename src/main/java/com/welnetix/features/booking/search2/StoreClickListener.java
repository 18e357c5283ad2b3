/*
 * Callback for a tap on a store search result, given by its list position.
 */
package com.welnetix.features.booking.search2;

public interface StoreClickListener {

    void onStoreItemClick(int position);
}
