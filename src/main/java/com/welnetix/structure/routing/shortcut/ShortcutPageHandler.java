/*
 * Handles shortcut pages by reading the config's content display app layout id and forwarding it
 * either to ShortcutRouter or to a MyCourseListFragment.
 */
package com.welnetix.structure.routing.shortcut;

import android.support.v4.app.Fragment;

import com.welnetix.features.mycourse.MyCourseListFragment;
import com.welnetix.structure.pagerouter.PageResolver;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class ShortcutPageHandler implements PageResolver {
    private HashSet<String> pageIds = new HashSet<>(Arrays.asList("shortcut_page"));

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        // True when "shortcut_page" contains the component id, so both the exact "shortcut_page"
        // and substrings of it such as "page" match.
        if("shortcut_page".contains(componentConfig.componentId)) {

            // The "product" test comes first; such ids go through ShortcutRouter, which falls back
            // to DefaultPageFragment, so this handler usually answers instead of passing on.
            if(componentConfig.getMyPageConfig().contentDisplayApplayoutId.contains("product")){
                return ShortcutRouter.getInstance().createFragment(componentConfig.getMyPageConfig().contentDisplayApplayoutId);
            }else if(componentConfig.getMyPageConfig().contentDisplayApplayoutId.contains("course_mycourse_list_page")){
                return  MyCourseListFragment.newInstance(componentConfig.getMyPageConfig().contentDisplayApplayoutId);
            }
        }
        return null;
    }
}
