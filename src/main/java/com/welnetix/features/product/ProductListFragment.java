/*
 * Shows a pull-to-refresh list of products. The first onCreateView inflates the layout, binds the
 * views and starts a load, and later calls reuse the same root view. loadProducts builds a list
 * URL and enqueues a request whose replies reach ResultCallback. ResultCallback parses the JSON
 * into a ListModel, keeps only the entries flagged for the product list and installs a new
 * ProductCategoryAdapter. The first load and each swipe refresh take the same path and replace the
 * whole list.
 */
package com.welnetix.features.product;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.features.product.adapter.ProductCategoryAdapter;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends ProductCategoryModuleVariable {

    List<ShoppeningListModel> items;
    ProductCategoryAdapter adapter;
    String listUrl;

    /**
     * Arguments start as an empty Bundle, and this class reads nothing from them.
     */
    public static ProductListFragment newInstance() {
        Bundle bundle = new Bundle();
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and setup run only on the first call, so returning to the fragment keeps its
        // list without reloading. The injection below rebinds the fields to the retained root on
        // every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.list_fragment, container, false);
            ButterKnife.inject(this, rootView);
            initViews();
        }

        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initViews() {
        // Created before the first load so that ResultCallback can clear and refill it.
        items = new ArrayList<ShoppeningListModel>();

        initRefresh();

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        loadProducts();
    }

    private void initRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProducts();
            }
        });
    }

    private void loadProducts() {
        String entityFields = EntityFieldConfigs.eventFields;
        // The URL uses the service applayout id and the event entity fields with no further
        // filters, and each load overwrites listUrl.
        listUrl = ListManager.getAllListUrl(AppContext.getInstance().getContext(), AppContext.getInstance().getContext().getResources().getString(R.string.service_applayout_id), entityFields, null, null, null);
        NetworkRequests.enqueueRequest(getContext(), new ResultCallback(), listUrl, true, this.getClass(), 0, "none");
    }

    public class ResultCallback implements RequestListener {
        @Override
        public void onResponse(int requestCode, BaseRequest request, String response) {
            // The loading and refresh indicators stop on any reply, before the reply is parsed or
            // checked for success.
            listLoading.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            ListModel model = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ListModel.class);
            // A response without a model or an error code is ignored.
            if (model != null && "0".equals(model.getErrorcode())) {
                items.clear();

                // Keep only the entries flagged for the product list
                for (ShoppeningListModel listItem : model.getResultShoppening()) {
                    if (listItem.isShow_in_product()) {
                        items.add(listItem);
                    }
                }

                // A new adapter is built on each successful reply, using the product applayout id,
                // and replaces the RecyclerView's current one.
                adapter = new ProductCategoryAdapter(items, AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id));
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public void onError(int requestCode, BaseRequest request, Exception e) {
            // 1001 only reports an empty cache; the network reply still follows.
            if (requestCode == 1002) {
                listLoading.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(BaseRequest request, int requestCode, Exception e) {

        }
    }
}
