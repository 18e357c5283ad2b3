package com.welnetix.features.menu.menustyle.factory;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_others.metro.MetroMenuFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

/**
 * <h1>MetroMenuStyle</h1>
 *
 * Một Class implemnt cho MetroMenuFragment - Một kiểu
 * dáng dạng Metro
 */
public class MetroMenuStyle implements MenuStyle {

    /**
     * Khai báo styleType tương ứng
     */
    private HashSet<String> supportedTypes = new HashSet<>(
            Arrays.asList("menu_square_simple_box")
    );

    /**
     * Khởi tạo đối tượng của MetroMenuFragment
     *
     * @param values ComponentConfig
     * @return Fragment
     */
    @Override
    public Fragment createFragment(ComponentConfig values) {
        try {
            boolean isMenuSquareSimpleBoxStyle = supportedTypes.contains(values.getMyPageConfig().componentStyle);
            // A new fragment is created on every call.
            return isMenuSquareSimpleBoxStyle ? new MetroMenuFragment() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
