/*
 * Menu style that yields a SideListFragment only when the page's componentStyle is
 * "menu_side_list".
 */
package com.welnetix.features.menu.menustyle.factory;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_list.side_list.SideListFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

public class SideListStyle implements MenuStyle {

    private HashSet<String> supportedTypes = new HashSet<>(
            Arrays.asList("menu_side_list")
    );

    @Override
    public Fragment createFragment(ComponentConfig values) {

        try {
            boolean isMenuSideListStyle = supportedTypes.contains(values.getMyPageConfig().componentStyle);

            // Null means no match, which lets MenuStyleFactory try its next style; a config whose
            // lookup throws, such as a null page config, also returns null.
            return isMenuSideListStyle ? new SideListFragment() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
