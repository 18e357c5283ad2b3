/*
 * Returns a NearbyFragment built from the config's pageId when componentId equals "nearby_page";
 * any other componentId, including null, gives null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.nearby.NearbyFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class NearbyPageRouter implements PageResolver {

    private HashSet<String> nearbyPageIds =
            new HashSet<>(Arrays.asList("nearby_page"));

    @Override
    public Fragment createFragment(ComponentConfig pageConfig) throws Exception {

        String id = pageConfig.componentId;

        if (nearbyPageIds.contains(id)) {
            return NearbyFragment.newInstance(pageConfig.pageId);
        }
        return null;
    }
}
