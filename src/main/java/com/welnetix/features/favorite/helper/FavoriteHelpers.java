/*
 * Groups the loader, view helper and delete helper used by FavoriteFragment, each built once
 * against the same fragment so they reach one another through it.
 */
package com.welnetix.features.favorite.helper;

import com.welnetix.features.favorite.FavoriteFragment;

public class FavoriteHelpers {
     FavoriteLoader loader;
     FavoriteViewHelper viewHelper;
     FavoriteDeleteHelper deleteHelper;

    public FavoriteHelpers(FavoriteFragment fragment) {
        loader = new FavoriteLoader(fragment);
        viewHelper = new FavoriteViewHelper(fragment);
        deleteHelper=new FavoriteDeleteHelper(fragment);
    }

    public FavoriteLoader getLoader() {
        return loader;
    }

    public FavoriteViewHelper getViewHelper() {
        return viewHelper;
    }

    public FavoriteDeleteHelper getDeleteHelper() {
        return deleteHelper;
    }
}
