/*
 * Shows the full warranty list. The view setup loads the page config, wires pull-to-refresh, and
 * requests a list with no item filter. The callback hides the loading view, stops the refresh
 * indicator, and sets a WarrantyListAdapter on success. The first load and every refresh both go
 * through requestList, and since the binding is kept, each onCreateView issues a new request.
 */
package com.welnetix.features.warranty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.binding.LoadingListBindingBase;
import com.welnetix.features.warranty.adapter.WarrantyListAdapter;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

public class WarrantyListFragment extends BaseFragment {
    LoadingListBindingBase binding;
    protected RecyclerView.LayoutManager layoutManager;

    private WarrantyListAdapter adapter;

    private String requestUrl;

    public WarrantyListFragment() {
        // Required empty public constructor
    }

    /**
     * The page_id key must match the one read in loadView.
     */
    public static WarrantyListFragment newInstance(String pageId) {
        Bundle args = new Bundle();
        args.putString("page_id", pageId);

        WarrantyListFragment fragment = new WarrantyListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_list, container, false);

        loadView();

        return binding.getRoot();
    }

    private void loadView() {
        //load config
        loadPageConfig(getArguments().getString("page_id"));

        setupRefresh();

        // The layout manager is set before the request so the adapter set in the callback has one
        // to lay out with.
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        requestList();
    }

    private void setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
    }

    private void onRefresh() {
        requestList();
    }

    private void requestList() {
        String fields = EntityFieldConfigs.eventFields;
        // Unlike the detail screen, the applayout id comes from the service_applayout_id string
        // resource rather than the page config, and the item id filter is null.
        requestUrl = ListManager.getAllListUrl(AppContext.getInstance().getContext(), AppContext.getInstance().getContext().getResources().getString(R.string.service_applayout_id), fields, null, null, null);
        NetworkRequests.enqueueRequest(getContext(), new WarrantyListCallback(), requestUrl, true, getClass(), 0, "none");
    }

    public class WarrantyListCallback implements RequestListener {

        @Override
        public void onResponse(int tag, BaseRequest request, String response) {
            // The loading view is hidden and the indicator stopped before parsing, so both clear
            // even when the error code is not "0".
            binding.listLoading.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setRefreshing(false);

            ListModel listModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ListModel.class);
            if (listModel.getErrorcode().equals("0")) {
                // Each successful reply replaces the adapter, passing the product applayout id
                // string.
                adapter = new WarrantyListAdapter(listModel, AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id));
                binding.recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public void onError(int tag, BaseRequest request, Exception e) {
            // 1001 only reports an empty cache; the network reply still follows.
            if (tag == 1002) {
                // Only tag 1002 hides the loading view and stops the indicator; on other tags both
                // stay as they are.
                binding.listLoading.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(BaseRequest request, int responseCode, Exception responseMessage) {

        }

    }
}
