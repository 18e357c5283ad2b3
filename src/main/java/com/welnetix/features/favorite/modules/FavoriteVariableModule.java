/*
 * Holds the views and state shared by favorite-list fragments: the injected list, empty-state and
 * login views, the helpers, model and adapter, the page id, the sort key and two flags. The view
 * fields are filled by the generated injector, so they are null until injection runs and again
 * after reset. A long-click on an adapter item is forwarded by position to the delete helper.
 * loginClickListener opens the login screen only when the clicked view is loginFavorite.
 */
package com.welnetix.features.favorite.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.favorite.adapter.FavoriteListAdapter;
import com.welnetix.features.favorite.helper.FavoriteHelpers;
import com.torbeza.model.wallet.FavoriteModel;

import library.com.core23library.utilities.TextViewPlus;

public class FavoriteVariableModule extends BaseFragment implements FavoriteListAdapter.OnItemLongClickListener {
    protected View rootView;
    /**
     * Computed per instance from the runtime class, so each subclass gets its own simple name
     * rather than this class's.
     */
    protected final String className = getClass().getSimpleName();
    /**
     * Not assigned in this class; onItemLongClick dereferences it, so it has to be set before any
     * long-click reaches this listener.
     */
    protected FavoriteHelpers favoriteHelpers;
    @InjectView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @InjectView(R.id.relative_no_item)
    protected RelativeLayout relativeNoItem;
    @InjectView(R.id.background_list_fragment)
    protected ImageView backgroundListFragment;
    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.list_loading)
    protected ProgressBar listLoading;
    @InjectView(R.id.login_favorite)
    protected TextViewPlus loginFavorite;
    @InjectView(R.id.login_menu_layout)
    protected RelativeLayout loginMenuLayout;
    protected FavoriteModel favoriteModel;
    protected FavoriteListAdapter adapter;
    protected String pageId;
    protected String sortBy;
    /**
     * Both flags start false and are only declared here.
     */
    protected boolean isLoggedIn = false;
    protected boolean isRefreshing = false;

    public FavoriteHelpers getFavoriteHelpers() {
        return favoriteHelpers;
    }

    public ImageView getBackgroundListFragment() {
        return backgroundListFragment;
    }

    public RelativeLayout getRelativeNoItem() {
        return relativeNoItem;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public ProgressBar getListLoading() {
        return listLoading;
    }

    public RelativeLayout getLoginMenuLayout() {
        return loginMenuLayout;
    }

    public FavoriteModel getFavoriteModel() {
        return favoriteModel;
    }

    public void setFavoriteModel(FavoriteModel favoriteModel) {
        this.favoriteModel = favoriteModel;
    }

    public FavoriteListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FavoriteListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The adapter position is passed through unchanged, so the delete helper decides which
        // favorite that index maps to.
        favoriteHelpers.getDeleteHelper().deleteFavoriteItem(position);
    }

    /**
     * Matches by equals against the injected loginFavorite, so if the listener is attached to any
     * other view, clicks on it do nothing.
     */
    View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.equals(loginFavorite)) {
                openLoginScreen();
            }
        }
    };
}
