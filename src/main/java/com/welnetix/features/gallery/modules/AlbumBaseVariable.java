/*
 * Holds the views and collaborators that album list fragments share. The injector fills the five
 * @InjectView fields from the layout, while the model, adapter and list module are set or read
 * through plain accessors. Nothing here creates views or the adapter, and the view getters return
 * null before injection and after reset.
 */
package com.welnetix.features.gallery.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.gallery.controller.GalleryListModule;
import com.torbeza.model.gallery.GalleryListModel;

public class AlbumBaseVariable extends BaseFragment {

    /**
     * Uses the runtime class, so a subclass reports its own simple name rather than
     * AlbumBaseVariable.
     */
    protected final String tag = this.getClass().getSimpleName();

    protected View rootView;

    @InjectView(R.id.background_list_fragment)
    protected ImageView mBackgroundListFragment;

    @InjectView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @InjectView(R.id.list_loading)
    protected ProgressBar mListViewProgressBar;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected GalleryListModel galleryListModel;

    protected RecyclerView.Adapter adapter;

    /**
     * This class has no setter for this field, so getListModule returns null unless a subclass
     * assigns it.
     */
    protected GalleryListModule listModule;

    public void setGalleryListModel(GalleryListModel galleryListModel) {
        this.galleryListModel = galleryListModel;
    }

    public GalleryListModel getGalleryListModel() {
        return galleryListModel;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Returns pageName, which is inherited from BaseFragment because this class does not declare
     * it.
     */
    public String getPageId() {
        return pageName;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public ProgressBar getProgressBar() {
        return mListViewProgressBar;
    }

    public RelativeLayout getNoItemLayout() {
        return mRelativeNoItem;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public ImageView getBackgroundImage() {
        return mBackgroundListFragment;
    }

    public GalleryListModule getListModule() {
        return listModule;
    }
}
