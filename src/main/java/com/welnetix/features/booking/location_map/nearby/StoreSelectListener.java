/*
 * Callback that receives the id and display name of the store chosen in the sheet.
 */
package com.welnetix.features.booking.location_map.nearby;

public interface StoreSelectListener {
    public void onStoreSelected(String storeId, String storeName);
}
