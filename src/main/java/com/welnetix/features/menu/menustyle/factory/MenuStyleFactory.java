package com.welnetix.features.menu.menustyle.factory;

import android.support.v4.app.Fragment;

import com.welnetix.features.menu.MenuFragment;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>MenuStyleFactory</h1>
 *
 * Một Class Singleton dùng để lọc ra Fragment được chỉ định từ
 * styleType. MenuFactory được khởi tạo chỉ định danh sách Item
 * tương ứng. Mỗi khi có một Item mới được tạo ra, styleList
 * MenuStyle trong MenuStyleFactory sẽ được add vào theo để được load
 * ra Fragment tương ứng
 */
public class MenuStyleFactory {

    /**
     * Khởi tạo một đối tượng của MeneStyleFactory
     */
    private static MenuStyleFactory instance = new MenuStyleFactory();

    /**
     * Lấy ra instance của class
     *
     * @return MenuStyleFactory
     */
    public static MenuStyleFactory getInstance() {
        // The eager initializer already sets instance, so this check only matters if it were ever
        // cleared.
        if (instance == null) {
            instance = new MenuStyleFactory();
        }
        return instance;
    }

    /**
     * Khai báo những MenuStyle tương ứng
     */
    List<MenuStyle> styles = new ArrayList<>();

    /**
     * Khởi tạo đối tượng của Class MenuStyleFactory. Add từng Item
     * đã implement một cách tương ứng
     */
    private MenuStyleFactory(){
        styles.add(new ListFullListStyle());
        styles.add(new GridSimpleBoxStyle());
        styles.add(new DoubleColumnBoxStyle());
        styles.add(new SideListStyle());
        styles.add(new SlideVerticalStyle());
        styles.add(new SlideMenuStyle());
        styles.add(new MetroRibbonStyle());
        styles.add(new FlatListStyle());
        styles.add(new MetroMenuStyle());
    }

    /**
     * Dựa vào Page Config sẽ add styleType tương ứng
     *
     * @param page ComponentConfig
     * @return Fragment
     * @throws Exception
     */
    public Fragment createFragment(ComponentConfig page) throws Exception {

        if(page == null) {
            return null;
        }

        for (MenuStyle style : styles) {

            Fragment fragment = style.createFragment(page);
            // Fragments that are not MenuFragment are passed over, so a style returning another
            // type is treated as no match.
            if(fragment != null && fragment instanceof MenuFragment) {

                // Set page config
                ((MenuFragment) fragment).setPage(page);
                return fragment;
            }
        }
        return null;
    }
}
