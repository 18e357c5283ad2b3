/*
 * Menu style that maps three slide style names to one SlideMenuFragment.
 */
package com.welnetix.features.menu.menustyle.factory;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_slide_menu.SlideMenuFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Menu style for the slide menu fragment
 */

public class SlideMenuStyle implements MenuStyle {

    /**
     * All three style names produce the same fragment type; a style outside this set makes
     * createFragment return null.
     */
    private HashSet<String> supportedTypes = new HashSet<>(
            Arrays.asList("menu_page_style_slide_menu",
                    "menu_page_style_single_slide","menu_page_style_slide_8box"
            )
    );

    @Override
    public Fragment createFragment(ComponentConfig values) {
        try {
            boolean isMenuStyleOne = supportedTypes.contains(values.getMyPageConfig().componentStyle);
            return isMenuStyleOne ? new SlideMenuFragment() : null;
        } catch (Exception e) {
            // Exceptions while reading the config, such as a null page config, also give null, so
            // the factory moves on.
            return null;
        }
    }
}
