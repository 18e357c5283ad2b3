/*
 * Shows the warranty details of one item, taking the page id, item id and title from the arguments
 * bundle. The view setup loads the page config, logs analytics, and requests a list filtered to
 * that item, and the response callback fills the RecyclerView with a WarrantyDetailAdapter.
 * Pull-to-refresh reruns the same request. Because loadData runs on each onCreateView while the
 * binding is kept, every view creation issues a new request.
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
import com.welnetix.binding.RecyclerRefreshBindingBase;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.warranty.adapter.WarrantyDetailAdapter;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.parser.GsonProvider;
import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;

public class WarrantyDetailFragment extends CouponBaseFragment {
    private RecyclerRefreshBindingBase binding;
    private RecyclerView.LayoutManager layoutManager;

    private WarrantyDetailAdapter adapter;

    private ListModel listModel;

    /**
     * Id filter passed to the list URL; requestList resets it to just the warranty item id when
     * one is given, so refreshes never pile up duplicates.
     */
    protected ArrayList<String> itemIds = new ArrayList<>();

    private String requestUrl;
    private String title;
    private String warrantyItemId;

    public WarrantyDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle keys page_id, item_id and title must match the ones read in onCreate and
     * loadData.
     */
    public static WarrantyDetailFragment newInstance(String pageId, String itemId, String title) {
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        args.putString("item_id", itemId);
        args.putString("title", title);

        WarrantyDetailFragment fragment = new WarrantyDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is read once here and reused by onResume for the toolbar and analytics, and by
        // the view-item event in loadData.
        title = getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_detail, container, false);

        loadData();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getToolbarController().showToolbar(title, true);
        AnalyticsTracker.setCurrentScreen(getContext(), getActivity(), title);
    }

    private void loadData() {
        // Must run before requestList, which reads the applayout id from getPageConfig.
        loadPageConfig(getArguments().getString("page_id"));

        warrantyItemId = getArguments().getString("item_id");

        // The screen name gets a slash and the item id appended, so item 42 logs as that name
        // followed by /42.
        AnalyticsEvents.logScreenView(getActivity(), ScreenNames.warrantyDetailScreen + "/" + warrantyItemId);
        AnalyticsEvents.logViewWarrantyItem(warrantyItemId, title);

        setupRefresh();

        // A failure in recordTransaction is only printed, so the layout setup and the request
        // below still run.
        try {
            recordTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }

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
        if (warrantyItemId != null) {
            itemIds.clear();
            itemIds.add(warrantyItemId);
        }

        String fields = EntityFieldConfigs.eventFields;
        // Builds the URL from the page config's applayout id, the event field set and the itemIds
        // filter; the other filter arguments stay null.
        requestUrl = ListManager.getAllListUrl(AppContext.getInstance().getContext(), getPageConfig().getApplayoutId(), fields, null, itemIds, null);
        NetworkRequests.enqueueRequest(getContext(), new WarrantyDetailCallback(), requestUrl, true, getClass(), 0, "none");
    }

    public class WarrantyDetailCallback implements RequestListener {

        @Override
        public void onResponse(int tag, BaseRequest request, String response) {
            // The refresh indicator stops before parsing, so it stops even when the error code is
            // not "0" and no adapter is set.
            binding.swipeRefreshLayout.setRefreshing(false);

            listModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ListModel.class);
            if (listModel.getErrorcode().equals("0")) {
                // A fresh adapter replaces the previous one on each successful reply, built with
                // the product applayout id string.
                adapter = new WarrantyDetailAdapter(listModel, AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id));
                binding.recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public void onError(int tag, BaseRequest request, Exception e) {
            // 1001 only reports an empty cache; the network reply still follows.
            if (tag == 1002) {
                // Only tag 1002 ends the refresh here; other error tags leave the indicator as it
                // is.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(BaseRequest request, int responseCode, Exception responseMessage) {

        }

    }
}
