/*
 * Prepares the album list screen on the shared variable. It loads the page config for a URL, shows
 * that config's background image from ConfigStore, and gives the RecyclerView a vertical
 * LinearLayoutManager.
 */
package com.welnetix.features.gallery.controller;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.gallery.modules.AlbumBaseVariable;
import com.velvedex.ConfigStore;

public class GalleryListView
{


    private AlbumBaseVariable variable = null;

    public GalleryListView(AlbumBaseVariable variable)
    {
        this.variable = variable;
    }


    public void loadUrl(String pageUrl)
    {
        try
        {
            // If the config fails to load, loadBanner is skipped. The exception is printed and the
            // background stays unset.
            variable.loadPageConfig(pageUrl);
            loadBanner();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void loadBanner() throws Exception
    {
        // The config's background-image id is looked up in ConfigStore settings to get the URL
        // handed to the image loader.
        String url = ConfigStore.getInstance().getSetting(variable.getPageConfig().getMyPageConfig().pageBgImageId);
        ImageLoader.getInstance().displayImage(url, variable.getBackgroundImage());
    }

    public void setupLayoutManager()
    {
        // Without a RecyclerView this does nothing, so no layout manager or animator is set.
        if (variable.getRecyclerView() != null)
        {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(variable.getContext());
            variable.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            variable.getRecyclerView().setLayoutManager(linearLayoutManager);
        }
    }

}
