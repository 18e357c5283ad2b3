/*
 * Builds a fragment through MenuStyleFactory, passing the whole config, when componentId is
 * exactly "menu_page"; any other componentId, including null, returns null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.factory.MenuStyleFactory;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class MenuPageRouter implements PageResolver {

    private HashSet<String> menuPageIds =
            new HashSet<>(Arrays.asList("menu_page"));

    @Override
    public Fragment createFragment(ComponentConfig pageConfig) throws Exception {

        String id = pageConfig.componentId;

        if (menuPageIds.contains(id)) {
            return MenuStyleFactory.getInstance().createFragment(pageConfig);
        }
        return null;
    }
}
