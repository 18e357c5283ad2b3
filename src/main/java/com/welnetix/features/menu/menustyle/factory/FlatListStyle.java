package com.welnetix.features.menu.menustyle.factory;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_list.flat_list.FlatListFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

/**
 * <h1>FlatListStyle</h1>
 *
 * Một Class implemnt cho FlatListFragment - Một kiểu
 * dáng dạng FlatList
 */
public class FlatListStyle implements MenuStyle {

    /**
     * Khai báo styleType tương ứng
     */
    private HashSet<String> supportedTypes = new HashSet<>(
            Arrays.asList("menu_flat_list")
    );

    /**
     * Khởi tạo đối tượng của FlatListFragment
     *
     * @param values ComponentConfig
     * @return Fragment
     */
    @Override
    public Fragment createFragment(ComponentConfig values) {
        try {
            boolean isMenuFlatListStyle = supportedTypes.contains(values.getMyPageConfig().componentStyle);
            // Built through newInstance, unlike the other styles, which use the constructor.
            return isMenuFlatListStyle ? FlatListFragment.newInstance() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
