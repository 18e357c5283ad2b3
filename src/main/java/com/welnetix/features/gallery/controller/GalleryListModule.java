/*
 * Builds a GalleryListView and a GalleryListPresenter over the same AlbumBaseVariable, so layout
 * setup and response handling share one set of views and model.
 */
package com.welnetix.features.gallery.controller;

import com.welnetix.features.gallery.modules.AlbumBaseVariable;

public class GalleryListModule
{

    private GalleryListView view = null;
    private GalleryListPresenter presenter = null;

    public GalleryListModule(AlbumBaseVariable variable)
    {
        view = new GalleryListView(variable);
        presenter = new GalleryListPresenter(variable);
    }

    public GalleryListView getView()
    {
        return view;
    }

    public GalleryListPresenter getPresenter()
    {
        return presenter;
    }

}
