/*
 * Callbacks from the service grid for toggling entries and reporting errors.
 */
package com.welnetix.features.booking.selection;

public interface ServiceItemListener {
    void onServiceToggled(int index, boolean isActive);
    void showError(boolean complete);
}
