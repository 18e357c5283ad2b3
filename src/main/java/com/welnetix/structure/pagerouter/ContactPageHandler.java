/*
 * Maps both "contact_page" and "booking_page" to a FormDynamicCustomModuleFragment made by
 * newInstanceWithPageId with the config's page id; ShippingPageHandler uses the same factory, and
 * any unlisted id returns null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.widget.modules.FormDynamicCustomModuleFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class ContactPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("contact_page", "booking_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if (pageIds.contains(componentConfig.componentId))
            return FormDynamicCustomModuleFragment.newInstanceWithPageId(componentConfig.pageId);
        return null;
    }
}
