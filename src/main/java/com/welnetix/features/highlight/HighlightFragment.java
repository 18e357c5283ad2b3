/*
 * Shows a highlight page whose id arrives in the fragment arguments. The view is inflated and set
 * up only on the first onCreateView. Setup reads the arguments and page config, has the controller
 * set load content and configure the layout, and wires pull-to-refresh; then the list is requested
 * and the screen is logged. List results go to the data loader's callback. Depending on the app's
 * tab bar setting, onActivityCreated may also refresh the lock state and the toolbar title.
 */
package com.welnetix.features.highlight;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.highlight.controllers.ControllerSet;
import com.welnetix.features.highlight.modules.HighlighBaseVariable;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.generateUrl.ListManager;
import com.velvedex.AppConfigStore;

import library.com.core23library.utilities.AppContext;

public class HighlightFragment extends HighlighBaseVariable {


    /**
     * Only page_id is stored here, so loadArguments reads is_drawer as false unless a caller adds
     * it to the bundle.
     */
    public static HighlightFragment newInstance(String paramId) {
        HighlightFragment fragment = new HighlightFragment();
        Bundle args = new Bundle();
        args.putString("page_id", paramId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller set is built in onCreate because setupViews reaches the content loader,
        // layout binder and data loader through it.
        controllers = new ControllerSet(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Setup runs only while rootView is null; a later call returns the stored view, so the
            // list is not requested again then.
            rootView = inflater.inflate(R.layout.fragment_highlight, container, false);
            ButterKnife.inject(this, rootView);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        setupViews();
        loadList();
        trackScreen();
    }


    private void setupViews() {
        // All steps share one try, so an exception in any step skips the rest; a failure while
        // loading arguments or config also leaves refresh unwired.
        try {
            loadArguments();
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getPresenter().getToolbarController().showToolbar(getPageType(), false);
            }
            getControllers().getContentLoader().loadContent();
            getControllers().getLayoutBinder().configureLayout();
            setupRefresh();
        } catch (Exception ex) {

        }


    }

    private void loadArguments() {
        if (getArguments() != null) {
            pageName = getArguments().getString("page_id");
            isLocked = getArguments().getBoolean("is_drawer");
        }
        // This runs even without arguments, using whatever pageName already held.
        loadPageConfig(pageName);

    }


    private void loadList() {
        // The URL is built from the page title and two empty strings; every call, including each
        // pull-to-refresh, enqueues a fresh request.
        String url = ListManager.getListUrl(getContext(), getPageTitle(), "", "");
        // The request is tagged with this class, which lets onDestroy cancel it by the same
        // tag.
        NetworkRequests.enqueueRequest(getContext(), getControllers().getDataLoader().getCallback(), url, true, getClass(), 0, "none");
    }

    private void loadListOnce() {
        try {
            // No list data is requested here; the method only refreshes the lock state and shows
            // the toolbar with the page config's title.
            refreshLockState();
            getPresenter().getToolbarController().showToolbar(pageConfig.getMyPageConfig().pageTitleName,
                    false);
        } catch (Exception ex) {

        }
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList();
            }
        });

    }

    private void trackScreen() {
        try {
            AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(), getActivity(), pageConfig.getMyPageConfig().pageTitleName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A tab bar flag of "1" runs it only when the back stack has an entry, "2" runs it always,
        // and any other value skips it.
        if (AppConfigStore.getInstance().getIsTabbarPage(getContext()).equals("1")) {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                loadListOnce();
            }

        } else if (AppConfigStore.getInstance().getIsTabbarPage(getContext()).equals("2")) {


            loadListOnce();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending requests tagged with this class so responses do not reach a destroyed
        // fragment; the view is kept for reuse and is not loaded again.
        com.e.network.task.TaskRunner.getInstance(getContext()).cancel(getClass());
    }
}
