/*
 * Maps the exact component id "shipping_page" to a FormDynamicCustomModuleFragment made by
 * newInstanceWithPageId, the same factory ContactPageHandler uses, with the config's page id;
 * other ids return null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.widget.modules.FormDynamicCustomModuleFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class ShippingPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("shipping_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return FormDynamicCustomModuleFragment.newInstanceWithPageId(componentConfig.pageId);
        return null;
    }
}
