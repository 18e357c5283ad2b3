/*
 * Shows a gallery feed as a grid for one page. A GalleryGridModule is kept in the adapter field
 * from onCreate and provides both the grid view and the presenter whose callback receives the
 * feed. The feed URL comes from the page title and the detail item argument. The feed is requested
 * on first view creation, on every reuse and on pull-to-refresh. Toolbar and analytics failures
 * are printed rather than thrown.
 */
package com.welnetix.features.gallery;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.e.network.task.TaskRunner;
import com.pttdigital.fitauto.R;
import com.welnetix.features.gallery.controller.GalleryGridModule;
import com.welnetix.features.gallery.modules.GalleryBaseVariable;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.generateUrl.GalleryManager;

public class GalleryFragment extends GalleryBaseVariable {

    /**
     * The gallery item this detail page shows, from the "is_gallery_detail_item" argument.
     */
    private String galleryDetailItem;

    /**
     * Only "page_id" is set, so "detail_applayout_id" and "is_gallery_detail_item" read in
     * readArguments yield null for a fragment built only through this factory.
     */
    public static GalleryFragment newInstance(String parentPageType) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString("page_id", parentPageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView, which reaches it through getAdapter() for the grid layout,
        // the URL and the request callback.
        adapter = new GalleryGridModule(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so setup runs once and the feed loads again on reuse;
        // unlike AlbumFragment, views are not injected again on reuse.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            initViews();
            // Called after initViews, once readArguments has set pageName.
            getAdapter().getGridView().setupGridLayout();
            loadPageConfig(pageName);

            loadGalleryFeed();
            setupAdapter();
        } else {
            loadGalleryFeed();
        }
        return rootView;
    }

    private void initViews() {
        readArguments();
        getAdapter().getGridView().loadUrl(pageName);
        setupRefreshListener();

    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null for an absent key, so a missing argument clears pageTitle
            // rather than keeping its old value.
            pageTitle = bundle.getString("detail_applayout_id");
            galleryDetailItem = bundle.getString("is_gallery_detail_item");
            pageName = bundle.getString("page_id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the toolbar on every activity creation, with no back-stack check.
        navigateToPage();
    }

    private void setupAdapter() {
        try {
            AnalyticsTracker.setCurrentScreen(getContext(), getActivity(), getPageType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void navigateToPage() {
        try {
            getPresenter().getToolbarController().showToolbar(getPageType(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadGalleryFeed() {
        // galleryDetailItem may be null here when the argument was absent; it is passed through as
        // is.
        String url = GalleryManager.getGalleryFeed(getContext(), getPageTitle(), galleryDetailItem);
        // Tagged with getClass() so the cancel in onDestroyView covers this request.
        NetworkRequests.enqueueRequest(getContext(), getAdapter().getPresenter().getCallback(), url, true, getClass(), 0, "none");
    }


    //region REFRESH


    private void setupRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadGalleryFeed();
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tagged with this class, the same tag used in loadGalleryFeed.
        TaskRunner.getInstance(getContext()).cancel(getClass());
    }

    //endregion
}
