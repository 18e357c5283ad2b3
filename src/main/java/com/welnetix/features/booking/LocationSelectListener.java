/*
 * Callback through which a store picker reports the chosen store's id and short name.
 */
package com.welnetix.features.booking;

public interface LocationSelectListener {
    void onLocationSelected(String id, String shortName);
}
