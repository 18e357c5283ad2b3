/*
 * Holds one fragment reference that callers read and replace through its getter and setter.
 */
package com.welnetix.navigation.entry;

import android.support.v4.app.Fragment;

public class FragmentEntry {
    private Fragment fragment;
    private String title= "";
    private String subtitle="";

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
