package com.welnetix.features.setting;

/**
 * Callback for clicks on a car in the settings car list.
 */
public interface CarItemListener {
    /**
     * car item is triggered on click callback
     * @param position position of the adapted cell
     */
    void onCarItemClick(int position);
}
