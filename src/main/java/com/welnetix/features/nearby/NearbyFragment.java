/*
 * Hosts a nearby list page that depends on a location API client. newInstance stores the page id,
 * and onCreate builds the components that the view setup uses. onCreateView inflates the layout
 * only once and keeps rootView across view recreation. The client is built in three cases: when
 * the activity is created after a deferred visibility signal, when the page returns through the
 * back stack, and when the location service view is tapped. It is disconnected when the view is
 * destroyed. The fragment receives EventBus events only between onStart and onStop.
 */
package com.welnetix.features.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.nearby.controller.NearbyComponents;
import com.welnetix.features.nearby.modules.NearbyLocationModule;

import de.greenrobot.event.EventBus;

public class NearbyFragment extends NearbyLocationModule {

    public static NearbyFragment newInstance(String pageId) {
        NearbyFragment fragment = new NearbyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because initPresenter reaches the view controller through
        // these components.
        components = new NearbyComponents(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(rootView == null) {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            initPresenter(savedInstanceState);
        }
        // Views are bound again on every call, so a reused rootView is rebound to this fragment's
        // fields.
        ButterKnife.inject(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint sets loaded when the page became visible before its view existed, and
        // the deferred client build happens here.
        if (loaded) buildApiClient();
        // A nonempty back stack means the page is being shown again, so the lock state and toolbar
        // are refreshed before the client is built.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            refreshLockState();
            getPresenter().getToolbarController().showToolbar(getPageType(), false);
            buildApiClient();
        }
        mLocationService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buildApiClient();
            }
        });
    }

    private void initPresenter(Bundle savedInstanceState) {
        requestLocation();
        getComponents().getViewController().setupRecyclerView();
        getComponents().getViewController().restoreState(savedInstanceState);
        getComponents().getViewController().setupSwipeRefresh();
    }

    private void requestLocation() {
        // Reads the page id stored by newInstance and loads that page's config before the
        // background is loaded.
        pageName = getArguments().getString("page_id");
        loadPageConfig(pageName);
        getComponents().getViewController().loadBackground();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disconnects only a client that exists and is connected.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // a hidden fragment without a view defers loading until its view exists
            if (getView() != null) {
                buildApiClient();
                loaded = false;
            } else {
                loaded = true;
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
