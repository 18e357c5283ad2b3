package com.welnetix.features.menu.menustyle.factory;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_grid.simple_box.GridAndSimpleBoxMenuFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

/**
 * <h1>GridSimpleBoxStyle</h1>
 *
 * Một Class implemnt cho GridAndSimpleBoxMenuFragment - Một kiểu
 * dáng dạng GridSimpleBoxFragment
 */
public class GridSimpleBoxStyle implements MenuStyle {

    /**
     * Khai báo styleType tương ứng
     */
    private HashSet<String> supportedTypes = new HashSet<>(
            Arrays.asList(
                               "menu_page_style_grid",
                                "menu_page_style_simple_box"
            )

    );

    /**
     * Khởi tạo đối tượng của GridAndSimpleBoxFragment
     *
     * @param values ComponentConfig
     * @return Fragment
     */
    @Override
    public Fragment createFragment(ComponentConfig values) {
        // A null config or style type is caught and returns null, so the factory moves on.
        try {
            boolean isMenuSimpleBoxStyle = supportedTypes.contains(values.getMyPageConfig().componentStyle);
            return isMenuSimpleBoxStyle ? new GridAndSimpleBoxMenuFragment() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
