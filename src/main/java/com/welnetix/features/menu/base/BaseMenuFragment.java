package com.welnetix.features.menu.base;

import com.welnetix.base.BaseFragment;
import com.welnetix.features.menu.content.MenuController;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>BaseMenuFragment</h1>
 *
 * Lớp Fragment cơ bản dùng cho Menu Page
 */
public class BaseMenuFragment extends BaseFragment {

    /**
     * Page config set by the style factory before the fragment is used.
     */
    protected ComponentConfig page;

    /**
     * Stays null until the first load, which the loader uses to log the view only once.
     */
    protected List<String> menuIds;

    /**
     * Built once per fragment and filled in place by the loader.
     */
    protected ArrayList<ComponentConfig> menuItems = new ArrayList<>();

    /**
     * This class never assigns it, so getController returns null unless a subclass sets it.
     */
    protected MenuController controller;

    protected final String simpleName = this.getClass().getSimpleName();

    /**
     * Truyền Page giao diện vào Fragment
     *
     * @param page
     */
    public void setPage(ComponentConfig page){
        this.page = page;
    }

    /**
     * Lấy Page
     *
     * @return ComponentConfig
     */
    public ComponentConfig getPage(){ return this.page; }

    /**
     * Set menu ids
     * @param menuIds
     */
    public void setMenuIds(List<String> menuIds) { this.menuIds = menuIds; }

    /**
     * Lấy menu ids
     *
     * @return menuIds
     */
    public List<String> getMenuIds(){ return this.menuIds; }

    /**
     * Lấy ra menu items
     *
     * @return ArrayList<ComponentConfig>
     */
    public ArrayList<ComponentConfig> getMenuItems(){ return this.menuItems; }

    /**
     * Lấy ra Controller
     *
     * @return MenuControler
     */
    public MenuController getController(){ return this.controller; }
}
