/*
 * Holds the views and state that gallery grid fragments share. The injected views cover the list,
 * the loading bar, the empty-state layout, the refresh layout and the background. The image model,
 * an image adapter and a grid module are read through accessors. Fields without a setter here,
 * such as pageId and adapter, stay null unless a subclass assigns them.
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
import com.welnetix.features.gallery.adapter.GalleryImageAdapter;
import com.welnetix.features.gallery.controller.GalleryGridModule;
import com.torbeza.model.gallery.GalleryImageModel;

public class GalleryBaseVariable extends BaseFragment {
    /**
     * A fixed string, unlike the album base, which uses the runtime class name, so every subclass
     * logs under this same tag.
     */
    protected final String tag = "GalleryListFragment";

    protected View rootView;

    @InjectView(R.id.background_list_fragment)
    protected ImageView mBackground;

    protected String pageId;

    @InjectView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @InjectView(R.id.list_loading)
    protected ProgressBar mListViewProgressBar;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Starts at three columns, and no method in this class changes it, so getColumnCount returns 3
     * unless a subclass reassigns the field.
     */
    protected int columnCount = 3;

    protected GalleryImageModel imageModel;

    protected GalleryImageAdapter imagePresenter;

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
        return mBackground;
    }

    public void setImageModel(GalleryImageModel imageModel) {
        this.imageModel = imageModel;
    }

    public GalleryImageModel getImageModel() {
        return imageModel;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Stores the adapter as imagePresenter, and getImagePresenter hands back the same reference.
     */
    public void setPresenter(GalleryImageAdapter presenter) {
        this.imagePresenter = presenter;
    }

    public GalleryImageAdapter getImagePresenter() {
        return imagePresenter;
    }

    /**
     * Returns the inherited pageName rather than the pageId field declared above.
     */
    public String getPageId() {
        return pageName;
    }

    /**
     * Returns the GalleryGridModule field declared just below, and this class provides no setter
     * for it.
     */
    public GalleryGridModule getAdapter() {
        return adapter;
    }

    protected GalleryGridModule adapter;


}
