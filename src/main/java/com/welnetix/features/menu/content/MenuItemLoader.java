package com.welnetix.features.menu.content;

import com.welnetix.features.menu.base.BaseMenuFragment;
import com.welnetix.utilities.AnalyticsTracker;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

/**
 * <h1>MenuItemLoader</h1>
 *
 * Một Class dùng để load Menu Items vào Fragment
 */
public class MenuItemLoader {

    private BaseMenuFragment fragment;

    /**
     * Khởi tạo đối tượng với Fragment
     *
     * @param fragment
     */
    public MenuItemLoader(BaseMenuFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Load menu items
     */
    public void loadMenuItems(){
        // Any failure before the loop, such as a missing page, stops loading without error.
        try {

            // Send tracking
            if(fragment.getMenuIds() == null) {
                AnalyticsTracker.logViewItem(fragment.getContext(), fragment.getPage().getMyPageConfig().rootPageId + "_menu");
            }

            // Load ra những item Ids
            fragment.setMenuIds(fragment.getPage().getMyPageConfig().menuList);

            int size = fragment.getMenuIds().size();
            // Each id is loaded on its own, so one bad id is skipped without stopping the rest.
            for(int i = 0; i < size; i++){
                try {
                    // Load vào Item config
                    ComponentConfig mItem = ConfigStore.getInstance().getItem(fragment.getMenuIds().get(i));

                    // A "navbar_ctr" entry is replaced by the item its rootPageId points to.
                    if (!mItem.getComponentId().equals("navbar_ctr")) {
                        // Items are appended, never cleared, so each reload adds duplicates of the
                        // earlier items.
                        fragment.getMenuItems().add(mItem);
                    } else {
                        ComponentConfig navItem = ConfigStore.getInstance().getItem(mItem.getMyPageConfig().rootPageId);
                        fragment.getMenuItems().add(navItem);
                    }
                } catch (Exception e){}
            }
        } catch (Exception e){}
    }
}
