package com.welnetix.features.menu.menustyle.factory;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_grid.double_column_box.DoubleColumBoxFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

/**
 * <h1>DoubleColumnBoxStyle</h1>
 *
 * Một Class implemnt cho DoubleColumnBoxFragment - Một kiểu
 * dáng dạng DoubleColum
 */
public class DoubleColumnBoxStyle implements MenuStyle {

    /**
     * Khai báo styleType tương ứng
     */
    private HashSet<String> supportedTypes = new HashSet<>(
            Arrays.asList("menu_double_list_simple_box")
    );

    /**
     * Khởi tạo đối tượng của DoubleColumnBoxFragment
     *
     * @param values ComponentConfig
     * @return Fragment
     */
    @Override
    public Fragment createFragment(ComponentConfig values) {
        try {
            boolean isMenuSimpleBoxStyle = supportedTypes.contains(values.getMyPageConfig().componentStyle);
            // A new fragment is created on every match; none is cached.
            return isMenuSimpleBoxStyle ? new DoubleColumBoxFragment() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
