/*
 * Claims only the exact, case-sensitive component id "appointment_callcenter_page" and builds an
 * AppointmentFragment from the config's page id; any other id returns null, so PageFragmentRouter
 * moves on to its next resolver.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.appointment.main.AppointmentFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class AppointmentCallCenterPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("appointment_callcenter_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return AppointmentFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
