/*
 * Turns a nearby-list network response into list content on the fragment. The inner handler is the
 * listener that loadNearbyList hands to the request queue. onResponse parses the JSON into the
 * response field, then either fills the list or shows the empty state, and finally stops the
 * loading and refresh indicators. populateList builds the adapter chain once and afterwards only
 * swaps items.
 */
package com.welnetix.features.nearby.controller;

import android.view.View;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.features.nearby.NearbyFragment;
import com.welnetix.features.nearby.adapter.NearbyAdapter;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.model.nearby.NearbyModel;
import com.velvedex.parser.GsonProvider;

public class NearbyListLoader {

    NearbyFragment fragment;

    /**
     * Last parsed response, kept across calls; onError treats null as no response received yet.
     */
    NearbyModel response;

    ResponseHandler responseHandler;

    public NearbyListLoader(NearbyFragment fragment){
        this.fragment = fragment;
        this.responseHandler = new ResponseHandler();
    }

    /**
     * Needs response to hold a non-empty list. The first time, the nearby adapter is wrapped by
     * the expandable item manager, which must already exist because restoreState creates it, and
     * the groups are expanded; later calls only replace items and notify the wrapper.
     */
    private void populateList(){
        if (fragment.getNearbyList() == null) {
            fragment.setNearbyList(new NearbyAdapter(response.getResults().getNearbylist(),fragment.getPageName()));
            fragment.setAdapter(fragment.getExpandableItemManager().createWrappedAdapter(fragment.getNearbyList()));
            fragment.getRecyclerView().setAdapter(fragment.getAdapter());
            fragment.getRecyclerView().setHasFixedSize(false);
            fragment.getExpandableItemManager().attachRecyclerView(fragment.getRecyclerView());
            // Each index below the wrapper's current item count is expanded; for example, a count
            // of 3 expands groups 0, 1 and 2.
            int groupCount = fragment.getAdapter().getItemCount();
            for (int i = 0; i < groupCount; i++)
                fragment.getExpandableItemManager().expandGroup(i);

        } else {
            fragment.getNearbyList().setItems(response.getResults().getNearbylist());
            fragment.getAdapter().notifyDataSetChanged();
        }
    }

    public class ResponseHandler implements RequestListener {

        private ResponseHandler() {
        }

        @Override
        public void onResponse(int code, BaseRequest request, String response) {
            NearbyListLoader.this.response = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, NearbyModel.class);
            // Only an error code of "0" touches the list; any other code goes straight to hiding
            // the indicators below.
            if (NearbyListLoader.this.response.getError_code().equals("0")) {
                if (NearbyListLoader.this.response.getResults().getNearbylist().size() > 0) {
                    // Hides the spinner and empty layout and shows the swipe layout before the
                    // items are filled.
                    fragment.getComponents().getViewController().showRetry();
                    populateList();
                } else {
                    fragment.getComponents().getViewController().showEmptyState();
                }
            }
            // Runs for every parsed response, so the spinner and pull-to-refresh indicator always
            // stop; showDialog then records the current analytics screen.
            fragment.getListLoading().setVisibility(View.GONE);
            fragment.getSwipeRefreshLayout().setRefreshing(false);
            fragment.getComponents().getViewController().showDialog();
        }

        @Override
        public void onError(int code, BaseRequest request, Exception exception) {
            // Code 1002 with no earlier response shows the empty state; with an earlier response
            // it only calls EmptyHelper.onToggle(false) and keeps the old list. Other codes only
            // stop the refresh indicator.
            if (response == null && code == 1002) {
                fragment.getComponents().getViewController().showEmptyState();
            } else if (code == 1002) {
                EmptyHelper.onToggle(false);
            }
            fragment.getSwipeRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onFailure(BaseRequest request, int code, Exception exception) {

        }
    }

    public ResponseHandler getResponseHandler() {
        return responseHandler;
    }
}
