/*
 * Claims only the exact component id "appointment_page" and returns an AppointmentFragment built
 * from the config's page id; any other id yields null, which tells PageFragmentRouter to try its
 * next resolver.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.appointment.main.AppointmentFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class AppointmentMainPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("appointment_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return AppointmentFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
