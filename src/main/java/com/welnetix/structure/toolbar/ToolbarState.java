/*
 * Plain holder for how a toolbar should look: visibility and feature flags, colors, icons, padding
 * and text. Nothing here acts on the values. Each setter only stores its argument, each getter
 * returns its field, and the boolean getters use a get prefix.
 */
package com.welnetix.structure.toolbar;

import android.support.v4.app.Fragment;

/**
 * Toolbar condition flags.
 */
public class ToolbarState {
    private Fragment fragment;
    /**
     * Every flag starts false, so a new state describes a hidden toolbar with all features off
     * until setters turn them on.
     */
    private boolean backEnabled = false;
    private boolean homeEnabled = false;
    private boolean menuEnabled = false;
    private boolean searchEnabled = false;
    private boolean cartEnabled = false;
    private boolean shadowEnabled = false;
    private boolean visible = false;
    private boolean animated = false;
    private boolean transparent = false;
    private boolean expanded = false;
    private boolean loading = false;
    private boolean dividerVisible = false;
    private boolean tabsVisible = false;

    /**
     * Resource fields use 0 for "not set", since 0 is never a valid Android resource id; the text
     * fields use null the same way.
     */
    private int colorRes = 0;
    private String titleText = null;
    private int iconRes = 0;
    private String subtitleText = null;
    private String logoText = null;
    private String hint = null;
    private int titleRes = 0;
    private int paddingRes = 0;
    private boolean scrollEnabled = false;
    private boolean pinned = false;
    private boolean sticky = false;
    /**
     * Package-private, unlike the rest, so other classes in the toolbar package can read and write
     * it directly; getSubtitleVisible returns it.
     */
    boolean subtitleVisible = false;

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public boolean getExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPaddingRes(int paddingRes) {
        this.paddingRes = paddingRes;
    }

    public void setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
    }


    public boolean getSubtitleVisible() {
        return this.subtitleVisible;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * Kept apart from titleRes; nothing here decides which of the two wins when both are set.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean getTabsVisible() {
        return tabsVisible;
    }

    public void setTabsVisible(boolean tabsVisible) {
        this.tabsVisible = tabsVisible;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public boolean getPinned() {
        return pinned;
    }

    public boolean getSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
