package com.welnetix.features.menu.menustyle.factory;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist.ListCenterListFullList;
import com.velvedex.navigation.ComponentConfig;

import java.util.Arrays;
import java.util.HashSet;

/**
 * <h1>ListFullListStyle</h1>
 *
 * Một Class implemnt cho ListCenterListFullList - Một kiểu
 * dáng dạng Full List
 */
public class ListFullListStyle implements MenuStyle {

    /**
     * Khai báo styleType tương ứng
     */
    private HashSet<String> supportedTypes = new HashSet<>(
            Arrays.asList("menu_page_style_list",
                    "menu_full_list",
                    "menu_full_list_center"
            )
    );

    /**
     * Khởi tạo đối tượng của ListCenterListFullList
     *
     * @param values ComponentConfig
     * @return Fragment
     */
    @Override
    public Fragment createFragment(ComponentConfig values) {
        // Any failure reading the page config counts as no match.
        try {
            boolean isMenuStyleOne = supportedTypes.contains(values.getMyPageConfig().componentStyle);
            return isMenuStyleOne ? new ListCenterListFullList() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
