/*
 * Couples a menu fragment with one MenuItemLoader built for that same fragment at construction;
 * getLoader returns that single loader each time.
 */
package com.welnetix.features.menu.content;

import com.welnetix.features.menu.base.BaseMenuFragment;

public class MenuController {

    private BaseMenuFragment fragment = null;
    private MenuItemLoader loader = null;

    public MenuController(BaseMenuFragment fragment) {
        this.fragment = fragment;
        this.loader = new MenuItemLoader(this.fragment);
    }

    public MenuItemLoader getLoader() {
        return loader;
    }
}
