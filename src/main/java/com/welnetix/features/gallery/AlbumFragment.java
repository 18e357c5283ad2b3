/*
 * Shows the album list for one page id. newInstance stores the id as an argument, and onCreate
 * builds the GalleryListModule before any view exists. On first view creation the fragment reads
 * the id, sets up the layout manager, refresh listener and page config, then requests the album
 * URL. The reply goes to the list module presenter's callback. Pull-to-refresh and every later
 * view creation send the same request again, and onDestroyView cancels requests tagged with this
 * class.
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
import com.welnetix.features.gallery.controller.GalleryListModule;
import com.welnetix.features.gallery.modules.AlbumBaseVariable;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.generateUrl.GalleryManager;

public class AlbumFragment extends AlbumBaseVariable {

    public static AlbumFragment newInstance(String page_id) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        // Stored under "page_id", the same key readArguments reads back into pageName.
        args.putString("page_id", page_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so getListModule() is already set when onCreateView calls initViews and
        // loadAlbum.
        listModule = new GalleryListModule(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is cached, so setup runs once; later calls rebind views to the existing
        // root and load the albums again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            initViews();
            // Runs after initViews because pageName is only filled by readArguments inside it.
            loadPageConfig(pageName);
            loadAlbum();
            setupAdapter();
        } else {
            ButterKnife.inject(this, rootView);
            loadAlbum();
        }
        return rootView;
    }

    private void initViews() {
        // Must come first: loadUrl below uses pageName, which this sets.
        readArguments();
        getListModule().getView().setupLayoutManager();
        setupRefreshListener();
        getListModule().getView().loadUrl(pageName);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments, pageName keeps whatever value it already had.
        if (bundle != null) {
            pageName = bundle.getString("page_id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lock state and toolbar are only refreshed when the back stack has at least one entry.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            refreshLockState();
            navigateToPage();
        }
    }

    private void setupAdapter() {
        // Despite the name, this only records the current analytics screen for the page type.
        AnalyticsTracker.setCurrentScreen(getContext(), getActivity(), getPageType());

    }


    private void loadAlbum() {
        String url = GalleryManager.getAlbumGalleryUrl(getContext(), getPageTitle());
        // getClass() is the request tag, which lets onDestroyView's cancel(getClass()) find this
        // request.
        NetworkRequests.enqueueRequest(getContext(), getListModule().getPresenter().getCallback(), url, true, getClass(), 0, "none");
    }

    public void navigateToPage() {
        try {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                // Any exception from the toolbar call is swallowed, so a failure here leaves the
                // toolbar as it was with no log.
                getPresenter().getToolbarController().showToolbar(getPageType(), false);
            }
        } catch (final Exception e) {
        }
    }


    //region REFRESH


    private void setupRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadAlbum();
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests under the class tag used in loadAlbum, so a reply cannot arrive
        // after the view is gone.
        TaskRunner.getInstance(getContext()).cancel(getClass());
    }

    //endregion
}
