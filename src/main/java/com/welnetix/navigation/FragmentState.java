/*
 * Mutable record pairing a fragment with its NavigationEntry and eight public flags, all false at
 * creation. The fields are public, so callers can write them directly. Getters exist for five of
 * the flags, and only isSwipeEnabled also has a setter, so the other flags change only by
 * assigning the field.
 */
package com.welnetix.navigation;

import android.support.v4.app.Fragment;

import com.welnetix.navigation.entry.NavigationEntry;

public class FragmentState {

    public Fragment fragment;
    public NavigationEntry navigationEntry;

    /**
     * The flags are independent; nothing here keeps pairs such as isPaused and isResumed
     * consistent.
     */
    public boolean isFirstVisit = false;
    public boolean isSwipeEnabled = false;
    public boolean isTabSelected = false;
    public boolean isDetached = false;
    public boolean isAnimating = false;
    public boolean isPaused = false;
    public boolean isResumed = false;
    public boolean isSaved = false;

    public boolean isResumed() {
        return isResumed;
    }

    public boolean isTabSelected() {
        return isTabSelected;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isSwipeEnabled() {
        return isSwipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        isSwipeEnabled = swipeEnabled;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public NavigationEntry getNavigationEntry() {
        return navigationEntry;
    }

    public void setNavigationEntry(NavigationEntry navigationEntry) {
        this.navigationEntry = navigationEntry;
    }
}
