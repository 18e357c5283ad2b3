/*
 * A mutable holder of toolbar flags, title text and two resource ids, each set through its own
 * setter; until set, it is hidden, not loading and untitled, with padding and icon resources of 0.
 */
package com.welnetix.structure.toolbar;

/**
 * Toolbar flags for a plain toolbar; a type of its own, so subscribers of ToolbarState do not
 * receive it.
 */
public class SimpleToolbarState {
    private boolean visible = false;
    private boolean loading = false;
    private String titleText = null;
    private int paddingRes = 0;
    private int iconRes = 0;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setPaddingRes(int paddingRes) {
        this.paddingRes = paddingRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
