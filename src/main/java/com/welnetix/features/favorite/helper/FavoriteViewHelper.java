/*
 * Sets up the favorite list's recycler and switches between the list and the no-item layout. It
 * also loads the page config and the header background image named by that config, and it creates
 * the adapter from the fragment's current model.
 */
package com.welnetix.features.favorite.helper;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.favorite.FavoriteFragment;
import com.welnetix.features.favorite.adapter.FavoriteListAdapter;
import com.welnetix.utilities.DividerItemDecoration;
import com.velvedex.ConfigStore;

import library.com.core23library.utilities.AppContext;

public class FavoriteViewHelper {
    FavoriteFragment fragment;
    private final String tag = "DrawerArrowHelper";

    public FavoriteViewHelper(FavoriteFragment fragment) {

        this.fragment = fragment;

    }

    public void refreshWithPage(String pageName) {
        // Any exception from loading the config or the header image is ignored, so view setup goes
        // on after it.
        try {
            fragment.loadPageConfig(pageName);
            loadHeaderImage();


        } catch (Exception e) {

        }
    }


    public void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        fragment.getRecyclerView().addItemDecoration(new DividerItemDecoration(AppContext.getInstance().getContext()));
        fragment.getRecyclerView().setItemAnimator(new DefaultItemAnimator());

        fragment.getRecyclerView().setLayoutManager(layoutManager);

    }

    public void showList() {
        // showList and showLoading toggle the same three views; showLoading shows the no-item
        // layout and hides both the list and the loading view.
        fragment.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
        fragment.getRelativeNoItem().setVisibility(View.GONE);
        fragment.getListLoading().setVisibility(View.GONE);
    }
    public void showLoading(){
        fragment.getSwipeRefreshLayout().setVisibility(View.GONE);
        fragment.getRelativeNoItem().setVisibility(View.VISIBLE);
        fragment.getListLoading().setVisibility(View.GONE);
    }



    private void loadHeaderImage() throws Exception {

        // The header URL is the setting keyed by the page config's background image id; exceptions
        // raised here reach refreshWithPage, which ignores them.
        String url = ConfigStore.getInstance().getSetting(fragment.getPageConfig().getMyPageConfig().pageBgImageId);
        ImageLoader.getInstance().displayImage(url, fragment.getBackgroundListFragment());
    }


    // initizlize the adapter
    public void setupAdapter() {

        // Uses the model the list callback stored just before calling this, and the page name as
        // the adapter's id.
        FavoriteListAdapter adapter = new FavoriteListAdapter(fragment.getFavoriteModel(),fragment.getPageName());
        fragment.setAdapter(adapter);
    }
}
