/*
 * Groups the four controllers of one highlight fragment, each built around the same
 * HighlighBaseVariable so they read and write the same views, model, results and adapters. All
 * four are created in the constructor, and the getters always return those same instances.
 */
package com.welnetix.features.highlight.controllers;

import com.welnetix.features.highlight.modules.HighlighBaseVariable;

public class ControllerSet {

    private DataLoader dataLoader = null;
    private AdapterBinder adapterBinder = null;
    private LayoutBinder layoutBinder = null;
    private ContentLoader contentLoader = null;

    public ControllerSet(HighlighBaseVariable var) {
        this.dataLoader = new DataLoader(var);
        this.adapterBinder = new AdapterBinder(var);
        this.layoutBinder = new LayoutBinder(var);
        this.contentLoader = new ContentLoader(var);
    }

    public LayoutBinder getLayoutBinder() {
        return this.layoutBinder;
    }

    public AdapterBinder getAdapterBinder() {
        return this.adapterBinder;
    }

    public DataLoader getDataLoader() {
        return this.dataLoader;
    }

    public ContentLoader getContentLoader() {
        return this.contentLoader;
    }
}
