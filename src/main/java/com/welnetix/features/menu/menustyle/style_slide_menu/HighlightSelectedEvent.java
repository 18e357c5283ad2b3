/*
 * Immutable holder of four strings that are fixed in the constructor and read back through getters
 * by whoever receives the event.
 */
package com.welnetix.features.menu.menustyle.style_slide_menu;

/**
 * Posted when a highlight slide is tapped: the item's type code, its applayout id, its item id,
 * and the page id the config maps them to.
 */
public class HighlightSelectedEvent {
    private String category;
    private String subtitle;
    private String title;
    private String pageId;

    /**
     * The order is category, subtitle, title, pageId. All four are strings, so swapped arguments
     * still compile.
     */
    public HighlightSelectedEvent(String category, String subtitle, String title, String pageId) {
        this.category = category;
        this.subtitle = subtitle;
        this.title = title;
        this.pageId = pageId;
    }

    public String getCategory() {
        return category;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
