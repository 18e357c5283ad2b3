/*
 * Callback that reports the list position of the car the user tapped.
 */
package com.welnetix.features.booking.my_car;

public interface CarSelectListener {
    void onCarSelected(int position);
}
