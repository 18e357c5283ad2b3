/*
 * Shows the signed-in user's favorite list, or a login prompt when nobody is logged in. Views and
 * state come from FavoriteVariableModule. A FavoriteHelpers bundle built in onCreate supplies the
 * view helper, the loader whose callbacks fill the list, and the delete helper. The page id from
 * the arguments drives the page config. refreshContent checks login before loading and runs on
 * three occasions: when the fragment is reached with a non-empty back stack, when it becomes
 * visible to the user, and on resume after it was last made visible.
 */
package com.welnetix.features.favorite;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.features.favorite.helper.FavoriteHelpers;
import com.welnetix.features.favorite.modules.FavoriteVariableModule;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.WalletManager;

public class FavoriteFragment extends FavoriteVariableModule {

    /**
     * Stores the page id under "page_id", which readPageId reads back when the view is first
     * built.
     */
    public static FavoriteFragment newInstance(String pageId) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView, because setupViews reaches the recycler and page config
        // through these helpers.
        favoriteHelpers = new FavoriteHelpers(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept when the view is recreated; on later calls only the
        // ButterKnife fields are rebound, so setup, listeners and screen logging run once per
        // fragment instance.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);

            setupViews();
        } else {
            ButterKnife.inject(this, rootView);
        }
        return rootView;
    }


    private void setupViews() {
        // Must come first, since refreshWithPage below reads the pageName set here.
        readPageId();
        // setup recycler view
        getFavoriteHelpers().getViewHelper().setupRecycler();
        // set page config
        getFavoriteHelpers().getViewHelper().refreshWithPage(pageName);

        setupRefresh();
        logScreenView();

        loginFavorite.setOnClickListener(loginClickListener2);
    }

    private void readPageId() {
        pageName = this.getArguments().getString("page_id");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Refreshes here only when something is on the back stack; otherwise the refresh waits for
        // setUserVisibleHint or onResume.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            refreshContent();
        }
    }

    private void logScreenView() {
        AnalyticsTracker.logViewItem(getContext(), getPageType() + "_favorite");
    }


    public void loadFavoriteList() {
        // The loader's list callback parses the result and fills the adapter; this same request is
        // sent again by pull-to-refresh and after a successful delete.
        String url = WalletManager.getFavoriteListUrl(getContext(), pageId, EntityFieldConfigs.articleFields);
        NetworkRequests.enqueueRequest(getContext(),
                getFavoriteHelpers().getLoader().getListCallback(),
                url,
                true,
                getClass(), 0, "none");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        // isLoggedIn records whether the fragment was last made visible, not login state, and
        // onResume uses it to decide whether to refresh; the refresh is skipped while the view
        // does not exist yet.
        if (isVisibleToUser) {
            if (getView() != null) {
                refreshContent();
            }
            isLoggedIn = true;
        } else {
            isLoggedIn = false;
        }
    }

    private void refreshContent() {
        // The toolbar is shown only when the fragment sits on a back stack.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getPresenter().getToolbarController().showToolbar(getPageType(), false);

        }
        // Login state decides between showing and loading the list or the login dialog.
        if (CMSManager.getInstance().isLogin(getContext())) {
            showContentState();
            loadFavorites();
        } else {
            showLoginRequired();

        }
    }

    private void loadFavorites() {
        getFavoriteHelpers().getViewHelper().showList();
        loadFavoriteList();
    }

    private void showLoginRequired() {
        // Clears the sort order before prompting to log in.
        sortBy = null;
        showOkCancelDialog(getContext().getResources()
                .getString(R.string.require_login));
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isLoggedIn) {
            refreshContent();
        }
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFavoriteList();
            }
        });
    }


    public void updateAdapter() {
        // Attaches the long-click listener only once an adapter is on the recycler; FavoriteLoader
        // calls this right after setting the adapter.
        if (recyclerView.getAdapter() != null)
            adapter.setItemLongClickListener(this);
    }

    public void showErrorState() {
        // Reached from Cancel in the login dialog: hides the loading view and list and shows the
        // login menu layout.
        getListLoading().setVisibility(View.GONE);
        getSwipeRefreshLayout().setVisibility(View.GONE);
        getLoginMenuLayout().setVisibility(View.VISIBLE);
    }

    public void showContentState() {
        getListLoading().setVisibility(View.GONE);
        getSwipeRefreshLayout().setVisibility(View.VISIBLE);
        getLoginMenuLayout().setVisibility(View.GONE);
    }

    @Override
    public void showOkCancelDialog(String msg) {
        // OK opens the login screen and Cancel switches to the error state; the dialog uses the
        // parent activity as its context.
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setMessage(msg);
        builder.setPositiveButton(getParentActivity().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openLoginScreen();
            }
        });
        builder.setNegativeButton(getParentActivity().getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                showErrorState();
            }
        });
        builder.create();
        builder.show();
    }

    View.OnClickListener loginClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only clicks coming from loginFavorite open the login screen.
            if (v.equals(loginFavorite)) {
                openLoginScreen();
            }
        }
    };

}
