/*
 * Prepares the gallery image screen on the shared variable. It loads the page config for a URL and
 * then shows that config's background image. It also gives the RecyclerView a grid layout.
 */
package com.welnetix.features.gallery.controller;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.gallery.modules.GalleryBaseVariable;
import com.velvedex.ConfigStore;

public class GalleryGridView
{
    private GalleryBaseVariable variable = null;

    public GalleryGridView(GalleryBaseVariable variable)
    {
        this.variable = variable;
    }


    /**
     * loadBanner runs only after loadPageConfig succeeds. Any exception from either step ends the
     * call without logging, leaving the background unset.
     */
    public void loadUrl(String pageUrl)
    {
        try
        {
            variable.loadPageConfig(pageUrl);
            loadBanner();
        }
        catch (Exception e)
        {

        }
    }

    public void loadBanner() throws Exception
    {

        // The config's background-image id is a key into ConfigStore settings, and the value found
        // is the URL handed to the loader.
        String url = ConfigStore.getInstance().getSetting(variable.getPageConfig().getMyPageConfig().pageBgImageId);
        ImageLoader.getInstance().displayImage(url, variable.getBackgroundImage());
    }

    public void setupGridLayout()
    {
        // The grid has as many columns as getColumnCount returns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(variable.getContext(), variable.getColumnCount());
        variable.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        variable.getRecyclerView().setLayoutManager(gridLayoutManager);

    }

}
