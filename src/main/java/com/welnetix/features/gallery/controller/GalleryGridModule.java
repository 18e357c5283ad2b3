/*
 * Builds a GalleryGridView and a GalleryImagePresenter over the same GalleryBaseVariable, so
 * layout setup and response handling share one set of views and one stored model.
 */
package com.welnetix.features.gallery.controller;

import com.welnetix.features.gallery.modules.GalleryBaseVariable;

public class GalleryGridModule
{

    private GalleryGridView gridView = null;
    private GalleryImagePresenter presenter = null;

    public GalleryGridModule(GalleryBaseVariable variable)
    {
        gridView = new GalleryGridView(variable);
        presenter = new GalleryImagePresenter(variable);
    }

    public GalleryGridView getGridView()
    {
        return gridView;
    }

    public GalleryImagePresenter getPresenter()
    {
        return presenter;
    }

}
