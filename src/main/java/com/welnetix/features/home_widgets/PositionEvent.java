/*
 * Event object carrying one integer position, set before it is posted.
 */
package com.welnetix.features.home_widgets;

public class PositionEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
