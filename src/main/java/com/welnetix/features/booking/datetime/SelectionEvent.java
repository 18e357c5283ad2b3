/*
 * Event posted on EventBus after a slot is chosen, telling open date tabs to refresh.
 */
package com.welnetix.features.booking.datetime;

public class SelectionEvent {
    private boolean selected = false;

    public SelectionEvent(boolean selected) {
        this.selected = selected;
    }
}
