/*
 * Mutable pairing of a title with a fragment; both start null, and the setters accept any value,
 * including null.
 */
package com.welnetix.navigation.entry;

import android.support.v4.app.Fragment;

public class NavigationEntry {
    private String title;
    private Fragment fragment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
