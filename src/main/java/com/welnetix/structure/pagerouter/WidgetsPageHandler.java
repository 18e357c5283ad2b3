/*
 * Builds a WidgetsFragment from the config's page id when the component id is exactly
 * "magic_widget_page", and returns null for every other id so the router tries its remaining
 * resolvers.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.home_widgets.WidgetsFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class WidgetsPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("magic_widget_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return WidgetsFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
