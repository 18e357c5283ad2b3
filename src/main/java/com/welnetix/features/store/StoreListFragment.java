/*
 * List page for stores. It inflates its view once, binds the fields with ButterKnife, starts
 * loadStores, and refreshes the list adapter whenever the page resumes or becomes visible. On
 * resume it also updates the lock state and the toolbar when there is a back stack, and it always
 * sets the app state to not ready.
 */
package com.welnetix.features.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.store.modules.StoreListVariable;
import com.welnetix.utilities.AppState;

public class StoreListFragment extends StoreListVariable {

    /**
     * The page id travels in the arguments under "page_id" and becomes pageName in onCreate.
     */
    public static StoreListFragment newInstance(String pageId) {
        StoreListFragment fragment = new StoreListFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageName = getArguments().getString("page_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // contentView is kept across view recreation, so the layout is inflated and the stores are
        // loaded only once.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_store_list, container, false);
            ButterKnife.inject(this, contentView);
            loadStores();
        }

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The lock state and the toolbar are refreshed only when this page is not the root entry
        // of the back stack.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            refreshLockState();
            getPresenter().getToolbarController().showToolbar(getPageType(), false);
        }
        // The adapter is notified only once the RecyclerView has one attached.
        if (recyclerView.getAdapter() != null) {
            adapter.notifyDataSetChanged();
        }
        // Navigation is disabled every time this page resumes: the toolbar's navigation icon then
        // opens the drawer instead of acting as back.
        AppState.getInstance().setReady(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView has run, so contentView is checked first; a
        // null view means the injected RecyclerView is not bound yet.
        if (isVisibleToUser && contentView != null && recyclerView.getAdapter() != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
