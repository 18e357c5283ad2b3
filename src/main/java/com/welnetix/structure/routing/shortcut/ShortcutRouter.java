/*
 * Second-level router for shortcut pages: it looks a page id up in ConfigStore and offers the
 * config to each RouteHandler in order, returning the first non-null fragment or else
 * DefaultPageFragment.
 */
package com.welnetix.structure.routing.shortcut;

import android.support.v4.app.Fragment;

import com.welnetix.features.defaultpage.DefaultPageFragment;
import com.velvedex.ConfigStore;

import java.util.ArrayList;
import java.util.List;

public class ShortcutRouter {
    private static ShortcutRouter instance = new ShortcutRouter();

    public static ShortcutRouter getInstance() {
        if (instance == null)
            instance = new ShortcutRouter();
        return instance;
    }

    private ShortcutRouter() {
        handlers.add(new ProductCategoryRouteHandler());
    }

    List<RouteHandler> handlers = new ArrayList<>();

    /**
     * A null id returns null rather than the default page.
     */
    public Fragment createFragment(String pageId) throws Exception {
        if (pageId == null)
            return null;
        for (RouteHandler handler : handlers) {
            // The config lookup is repeated for every handler; with one handler registered it runs
            // once.
            Fragment fragment = handler.createFragment(ConfigStore.getInstance().getItem(pageId));
            if (fragment != null)
                return fragment;
        }

        return DefaultPageFragment.newInstance();
    }
}
