/*
 * Menu style that yields a SlideVerticalMenuFragment only for componentStyle
 * "menu_simple_box_vertical".
 */
package com.welnetix.features.menu.menustyle.factory;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_grid.slide_vertical.SlideVerticalMenuFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Menu style for the vertical slide grid fragment
 */

public class SlideVerticalStyle implements MenuStyle {

    private HashSet<String> supportedTypes = new HashSet<>(
            Arrays.asList("menu_simple_box_vertical")
    );

    @Override
    public Fragment createFragment(ComponentConfig values) {

        try {
            boolean isMenuSimpleBoxStyle = supportedTypes.contains(values.getMyPageConfig().componentStyle);

            // Returns a new fragment on each match; null on a mismatch lets MenuStyleFactory fall
            // through to its next registered style.
            return isMenuSimpleBoxStyle ? new SlideVerticalMenuFragment() : null;
        } catch (Exception e) {
            // Any exception while reading the page config, such as a null config, yields null too.
            return null;
        }
    }
}
