package com.welnetix.structure.toolbar;

/**
 * Toolbar flags for a plain toolbar; a type of its own, so subscribers of ToolbarState do not
 * receive it.
 */
public class SimpleToolbarState {
    private boolean visible = false;
    private boolean loading = false;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
