/*
 * Creates one ToolbarController for the given fragment at construction and returns that same
 * instance from every getToolbarController call.
 */
package com.welnetix.base.toolbar;

import com.welnetix.base.BaseFragment;

public class ToolbarHolder {
    private ToolbarController toolbarController;
    private BaseFragment base;

    public ToolbarHolder(BaseFragment base) {
        this.base = base;
        toolbarController = new ToolbarController(base);
    }

    public ToolbarController getToolbarController() {
        return toolbarController;
    }
}
