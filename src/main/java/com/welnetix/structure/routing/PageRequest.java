/*
 * Holds a page id fixed at construction, an optional title and subtitle set afterwards, and a
 * cacheable flag.
 */
package com.welnetix.structure.routing;

public class PageRequest {
    public PageRequest(String pageId) {
        this.pageId = pageId;
    }

    public PageRequest(String pageId, boolean cacheable) {
        this.pageId = pageId;
        this.cacheable = cacheable;
    }

    private String title;
    private String subtitle;
    /**
     * The one-argument constructor leaves this false; only the two-argument form can set it, as no
     * setter exists. Title and subtitle stay null until set.
     */
    private boolean cacheable = false;

    private String pageId;

    public String getTitle() {
        return title;
    }
    public boolean isCacheable(){
        return cacheable;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public String getPageId() {
        return pageId;
    }
}
