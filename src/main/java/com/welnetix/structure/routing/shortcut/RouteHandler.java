/*
 * Contract for ShortcutRouter's handlers: return a fragment for a config, or null to decline.
 */
package com.welnetix.structure.routing.shortcut;

import android.support.v4.app.Fragment;

import com.velvedex.navigation.ComponentConfig;

public interface RouteHandler {
    Fragment createFragment(ComponentConfig componentConfig);
}
