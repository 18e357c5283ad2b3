/*
 * Displays a fixed layout for a page that cannot be opened. newInstance builds it with no
 * arguments, and onCreateView inflates fragment_default_page on every call, without attaching it
 * or keeping any state.
 */
package com.welnetix.features.defaultpage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pttdigital.fitauto.R;

/**
 * Shown for a page that no router can open: it tells the user the page is not available.
 */
public class DefaultPageFragment extends Fragment {

    public static DefaultPageFragment newInstance() {
        return new DefaultPageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_default_page, container, false);
    }
}
