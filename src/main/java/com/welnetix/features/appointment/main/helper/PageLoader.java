/*
 * Applies the page configuration named by the fragment's "page_id" argument.
 */
package com.welnetix.features.appointment.main.helper;

import android.os.Bundle;

import com.welnetix.features.appointment.main.module.AppointmentVariable;
import com.velvedex.ConfigStore;

public class PageLoader {
    private AppointmentVariable fragment;

    public PageLoader(AppointmentVariable fragment) {
        this.fragment = fragment;
    }

    public void loadPage() {
        Bundle bundle = fragment.getArguments();
        // Without arguments nothing loads; if fetching the config item throws, loadPageConfig is
        // still called with the same id.
        if (bundle != null) {
            try {
                fragment.setPageConfig(ConfigStore.getInstance().getItem(bundle.getString("page_id")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.loadPageConfig(bundle.getString("page_id"));
        }
    }
}
