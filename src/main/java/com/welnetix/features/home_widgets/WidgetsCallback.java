/*
 * Callbacks through which the home widgets adapter reports taps and finished actions;
 * WidgetsFragment implements all of them and registers itself as the listener.
 */
package com.welnetix.features.home_widgets;

public interface WidgetsCallback {
    void onWidgetItemClicked(int section, int position);
    void onActionCompleted(String messageResourceKey, boolean messageIsError);
    void onBookingRequested();
    void onTopSelected();
    void onSectionClicked(int position);
    void onMaintenanceClicked(int section, int widget, int car);
    void onCarClicked(int section, int car);
    void onUrlClicked(String url);
    void onLinkClicked(String carId);
}
