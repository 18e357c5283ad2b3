/*
 * Shows a server-driven list page whose behavior depends on the page config's component id and
 * list style key. On the first view creation, setupContent reads the arguments and picks the field
 * tag. It then builds the request URL through the ListComponents helpers, chooses a grid or linear
 * layout, and enqueues a network request whose ListController callback fills the RecyclerView.
 * Fields such as listName, tag, filterValues and listKey live in the SPNListModuleVariable base
 * and are shared with those helpers. For "reward_page", a login prompt replaces the list when no
 * user is logged in, and onResume and setUserVisibleHint check this again before redrawing.
 */
package com.welnetix.shoppening_list;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.shoppening_list.components.ListComponents;
import com.welnetix.shoppening_list.modules.SPNListModuleVariable;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;

public class ShoppeningListFragment extends SPNListModuleVariable {

    /**
     * Stores the page id under "page_id"; readArguments later reads it to load the page config.
     */
    public static ShoppeningListFragment newInstance(String pageId) {
        ShoppeningListFragment fragment = new ShoppeningListFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listFilter must exist before onCreateView, because setupContent calls its URL builder,
        // view helper and controller.
        this.listFilter = new ListComponents(this);

    }

    /**
     * Also passes "item_id"; applyItemFilter turns that into the only filter value, so the list is
     * limited to that one id.
     */
    public static ShoppeningListFragment newInstanceWithItem(String pageId, String itemId) {
        ShoppeningListFragment fragment = new ShoppeningListFragment();
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        args.putString("item_id", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so setupContent and the first load run only
        // once per fragment instance, and later calls reuse the inflated view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            setupContent();
        }
        // Injects on every call so the bound view fields point at rootView even when it is reused.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLocation();
    }

    private void initLocation() {
        AnalyticsTracker.setCurrentScreen(getContext(), getActivity(), this.getPageType());
    }

    /**
     * Order matters. The arguments load the page config that the later steps read. tag must be set
     * before loadPageData builds the URL with it. listKey, set in loadPageData, decides the layout
     * manager. loadList comes last so the callback finds a configured RecyclerView. An exception
     * in any step silently skips the steps after it.
     */
    private void setupContent() {
        try {
            readArguments();
            setupSwipeRefresh();
            resolveListType();
            applyItemFilter();
            loadPageData();
            setupRecyclerView();
            initLocation();
            loadList(true);
        } catch (Exception e) {

        }

        // Layout id substrings choose the header: promotion and product pages show only the
        // filter, privilege pages show the filter and member points, and all others hide both.
        if (this.getPageConfig().getApplayoutId().contains(getResources().getString(R.string.promotion_applayout_id)) || this.getPageConfig().getApplayoutId().contains(getResources().getString(R.string.product_applayout_id))) {
            layoutFilter.setVisibility(View.VISIBLE);
            memberPoints.setVisibility(View.GONE);
        } else if (this.getPageConfig().getApplayoutId().contains(getResources().getString(R.string.privilege_applayout_id))) {
            layoutFilter.setVisibility(View.VISIBLE);
            memberPoints.setVisibility(View.VISIBLE);
        } else {
            layoutFilter.setVisibility(View.GONE);
            memberPoints.setVisibility(View.GONE);
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        this.pageName = args.getString("page_id");
        // "item_id" is set only by newInstanceWithItem, so categoryId is otherwise null; neither
        // factory here sets "brand_detail_id", so filterText is null unless the caller adds it.
        this.categoryId = args.getString("item_id");
        this.filterText = args.getString("brand_detail_id");
        loadPageConfig(pageName);
    }

    private void applyItemFilter() {
        // With a category id, filterValues becomes a one-element list that replaces any earlier
        // values; with null it is left unchanged.
        if (this.categoryId != null) {
            this.filterValues.clear();
            this.filterValues.add(this.categoryId);
        }
    }

    private void loadPageData() {
        try {
            // Shortcut pages reload the config of their root page, so listKey and the URL come
            // from the page the shortcut points to.
            if (this.getPageConfig().getComponentId().contains("shortcut_page"))
                loadPageConfig(this.getPageConfig().getMyPageConfig().rootPageId);

            this.listKey = this.getPageConfig().getMyPageConfig().componentStyle;
            this.getListFilter().getViewHelper().verify();
            // listName is the URL that loadList requests, built from the tag, filterText and
            // filterValues set earlier.
            this.listName = this.getListFilter().getUrlBuilder().buildUrl(this.getPageConfig(), this.getPageTitle(), this.tag, this.filterText, this.filterValues);
        } catch (Exception e) {
        }
    }

    /**
     * isShowDialog is passed straight to NetworkRequests: the first load and resume pass true, and
     * swipe-to-refresh passes false.
     */
    private void loadList(boolean isShowDialog) {
        if (this.getPageConfig().getComponentId().equals("brand_branch_list_page")) {
            // Branch lists use the brand callback, which reads a location list instead of a
            // ListModel.
            NetworkRequests.enqueueRequest(getContext(), this.getListFilter().getController().getBrandCallback(), this.listName, isShowDialog, this.getClass(), 0, "none");
        } else if (this.getPageConfig().getComponentId().equals("reward_page")) {
            // Reward lists need a logged-in user; otherwise the list views are hidden and tapping
            // the login row opens the login screen.
            if (CMSManager.getInstance().isLogin(getContext())) {
                mListViewProgressBar.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                loginMenuLayout.setVisibility(View.GONE);
                NetworkRequests.enqueueRequest(getContext(), this.getListFilter().getController().getListCallback(), this.listName, isShowDialog, this.getClass(), 0, "none");
            } else {
                mListViewProgressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
                loginMenuLayout.setVisibility(View.VISIBLE);
                loginMenuLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLoginScreen();
                    }
                });
            }
        } else {
            NetworkRequests.enqueueRequest(getContext(), this.getListFilter().getController().getListCallback(), this.listName, isShowDialog, this.getClass(), 0, "none");
        }
    }

    private void setupRecyclerView() {

        // A null listKey means the page config gave no component style; a toast is shown and no
        // layout manager is set.
        if (this.listKey != null) {
            // For example, a key such as "coupon_page_style_grid" gets a grid with spanCount
            // columns, and any other key gets a linear list.
            if (this.listKey.contains("_style_grid")) {
                createGridLayoutManager();
            } else {
                createLinearLayoutManager();
            }
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            Toast.makeText(getContext(), getString(R.string.server_problem), Toast.LENGTH_LONG).show();
        }
    }

    private void createLinearLayoutManager() {
        layoutManager = new LinearLayoutManager(getContext());
    }

    private void createGridLayoutManager() {
        layoutManager = new GridLayoutManager(getContext(), spanCount);
    }

    private void resolveListType() {
        // Picks the field set sent with the list request: news and coupon pages share brand
        // fields, and any component not listed falls back to event fields.
        switch (this.getPageConfig().getComponentId()) {
            case "news_page":
                this.tag = EntityFieldConfigs.brandFields;
                break;
            case "coupon_page":
                this.tag = EntityFieldConfigs.brandFields;
                break;
            case "information_page":
                this.tag = EntityFieldConfigs.htmlFields;
                break;
            case "news_press_page":
                this.tag = EntityFieldConfigs.eventFields;
                break;
            case "stamp_card_page":
                this.tag = EntityFieldConfigs.brandDetailFields;
                break;
            default:
                this.tag = EntityFieldConfigs.eventFields;
        }
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Activity.RESULT_OK) {
            // The selected categories from the returned intent replace filterValues, and a new URL
            // that includes the search string is requested directly instead of listName.
            loadingDialog = ProgressDialog.show(this.getContext(), this.getPageType(), "Loading . . .", true);
            String searchStr = data.getStringExtra("popup_category_search_str");
            this.filterValues = data.getStringArrayListExtra("popup_category_obj");
            resolveListType();
            String urlList = ListManager.getListWithCategoryAndSearch(getContext(), this.getPageTitle(), this.tag, this.filterValues, searchStr);
            NetworkRequests.enqueueRequest(getContext(), this.getListFilter().getController().getListCallback(), urlList, true, this.getClass(), 0, "none");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this fragment's navigation state each time it resumes.
        this.getListFilter().getRequestHelper().send();
        // A non-null adapter means a list was loaded before, so only visibility and a redraw are
        // needed; otherwise the URL is rebuilt and the list fetched again.
        if (this.mRecyclerView.getAdapter() != null) {
            if (this.getPageConfig().getComponentId().equals("reward_page")) {
                if (CMSManager.getInstance().isLogin(this.getContext())) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    loginMenuLayout.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    loginMenuLayout.setVisibility(View.VISIBLE);
                    loginMenuLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openLoginScreen();
                        }
                    });
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            loadPageData();
            loadList(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the view and an adapter already exist, and repeats the reward-page login
        // check before redrawing.
        if (isVisibleToUser) {
            if (rootView != null && this.mRecyclerView.getAdapter() != null) {
                if (this.getPageConfig().getComponentId().equals("reward_page")) {
                    if (CMSManager.getInstance().isLogin(this.getContext())) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        loginMenuLayout.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        loginMenuLayout.setVisibility(View.VISIBLE);
                        loginMenuLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openLoginScreen();
                            }
                        });
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
