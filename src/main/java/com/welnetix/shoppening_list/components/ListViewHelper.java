/*
 * Switches the fragment between list, empty and progress views, and builds its RecyclerView
 * adapter. createAdapter first asks ListAdapterFactory and, if that returns null, picks an adapter
 * from the component id and list key. It stores the result on the fragment, and applyAdapter
 * attaches the fragment's adapter to the RecyclerView. ListController calls these methods after
 * each response.
 */
package com.welnetix.shoppening_list.components;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnetix.features.brand.adapter.BrandRightListAdapter;
import com.welnetix.features.brand.adapter.GridAdapter;
import com.welnetix.features.brand.adapter.LeftListAdapter;
import com.welnetix.features.brand.adapter.StoreListAdapter;
import com.welnetix.features.coupon.adapter.CouponAdapterForListStyleGrid;
import com.welnetix.features.coupon.adapter.CouponAdapterForListStyleLeft;
import com.welnetix.features.coupon.adapter.CouponAdapterForListStyleRight;
import com.welnetix.features.ecommerce.adapter.ProductAdapter;
import com.welnetix.features.stampcard.adapter.StampCardListAdapter;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.welnetix.shoppening_list.adapter.ListAdapterFactory;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EmptyHelper;
import library.com.core23library.utilities.AppContext;

public class ListViewHelper {
    ShoppeningListFragment fragment;
    /**
     * Holds the adapter created last; the adapter that gets attached is read back from the
     * fragment.
     */
    RecyclerView.Adapter adapter = null;

    public ListViewHelper(ShoppeningListFragment fragment) {
        this.fragment = fragment;
    }

    public void verify() throws Exception {

    }

    public void showLoading() {
        this.fragment.getRecyclerView().setVisibility(View.VISIBLE);
        this.fragment.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
        this.fragment.getNoItemLayout().setVisibility(View.GONE);
    }

    public void showEmpty() {
        this.fragment.getRecyclerView().setVisibility(View.GONE);
        this.fragment.getNoItemLayout().setVisibility(View.VISIBLE);
        this.fragment.getListProgressBar().setVisibility(View.GONE);
    }

    public void hideLoading() {
        this.fragment.getListProgressBar().setVisibility(View.GONE);
        this.fragment.getSwipeRefreshLayout().setRefreshing(false);
    }

    public void onError(int requestType) {
        // For request label 1002, a failure before any list model exists shows the empty view,
        // while a failure after data was loaded only calls EmptyHelper.onToggle(false) and keeps
        // the list. Every label stops the swipe refresh spinner.
        if (this.fragment.getListModel() == null && requestType == 1002) {
            showEmpty();
        } else if (requestType == 1002) {
            EmptyHelper.onToggle(false);
        }
        this.fragment.getSwipeRefreshLayout().setRefreshing(false);
    }

    public void applyAdapter() {
        createAdapter();
        // Attaches fragment.getAdapter(), which createAdapter has just set.
        this.fragment.getRecyclerView().setAdapter(this.fragment.getAdapter());
    }

    private void createAdapter() {
        adapter = ListAdapterFactory.getInstance().createAdapter(
                fragment.getParentActivity(), fragment.getPageType(),
                fragment.getListModel(), fragment.getListKey(), fragment.getPageName(), fragment.getPageConfig());

        // Only adapters from the factory publish navigation state here; the fallback branches
        // below do not.
        if (adapter != null) {
            fragment.getListFilter().getRequestHelper().send();
        } else if (fragment.getPageConfig().getComponentId().equals("brand_page")) {
            if (fragment.getListKey().contains("_style_list_right")) {
                adapter = new BrandRightListAdapter(this.fragment.getListModel(), this.fragment.getPageName());
            } else if (fragment.getListKey().contains("brand_page_style_default")) {
                adapter = new LeftListAdapter(this.fragment.getListModel(), this.fragment.getPageName());
            } else if (fragment.getListKey().contains("_style_grid")) {
                adapter = new GridAdapter(this.fragment.getListModel(), this.fragment.getPageName());
            }

            AnalyticsTracker.setCurrentScreen(AppContext.getInstance().getContext(), fragment.getActivity(), fragment.getPageType());

        } else if (fragment.getPageConfig().getComponentId().equals("brand_branch_list_page")) {
            adapter = new StoreListAdapter(fragment.getParentActivity(), fragment.getLocations(), fragment.getPageTitle(), fragment.getPageName());
        } else if (fragment.getPageConfig().getComponentId().equals("stamp_card_page")) {
            adapter = new StampCardListAdapter(fragment.getParentActivity(), fragment.getListModel(), fragment.getPageName());
            fragment.getRecyclerView().setTag("stampcard_list");
        } else if (fragment.getListKey().contains("_style_list")) {
            adapter = new ProductAdapter(fragment.getListModel(), fragment.getPageName());
            AnalyticsTracker.logViewItem(fragment.getParentActivity(), fragment.getPageType() + "_product");
        }
        setAdapterTag(adapter);
        fragment.setAdapter(adapter);
    }

    /**
     * Left and right coupon adapters share the tag "coupon_list", the grid uses "coupon_grid", and
     * any other adapter leaves the tag unchanged.
     */
    private void setAdapterTag(RecyclerView.Adapter adapter) {
        if (adapter instanceof CouponAdapterForListStyleLeft) {
            fragment.getRecyclerView().setTag("coupon_list");
        } else if (adapter instanceof CouponAdapterForListStyleRight) {
            fragment.getRecyclerView().setTag("coupon_list");
        } else if (adapter instanceof CouponAdapterForListStyleGrid) {
            fragment.getRecyclerView().setTag("coupon_grid");
        }
    }
}
