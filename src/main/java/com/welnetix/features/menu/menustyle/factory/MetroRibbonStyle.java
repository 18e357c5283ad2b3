package com.welnetix.features.menu.menustyle.factory;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_others.metro_ribbon.MetroRibbonFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

/**
 * <h1>MetroRibbonStyle</h1>
 *
 * Một Class implement cho MetroRibbonFragment - Một kiểu
 * dáng dạng Metro Ribbon
 */
public class MetroRibbonStyle implements MenuStyle {

    /**
     * Khai báo styleType tương ứng
     */
    private HashSet<String> supportedTypes = new HashSet<>(
            Arrays.asList("menu_metro_ribbon")
    );

    /**
     * Khởi tạo đối tượng của MetroRibbonFragment
     *
     * @param values ComponentConfig
     * @return Fragment
     */
    @Override
    public Fragment createFragment(ComponentConfig values) {
        try {
            boolean isMenusStyle = supportedTypes.contains(values.getMyPageConfig().componentStyle);
            // A fresh fragment is returned each time there is a match.
            return isMenusStyle ? new MetroRibbonFragment() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
