/*
 * Loads the store list for the current page layout and feeds it to the map markers and the list.
 * load picks one of two callbacks depending on whether a pull-to-refresh started it, and both pass
 * successful responses to parseList. parseList replaces the shared store list and, when the map
 * exists, refreshes the markers and then the list.
 */
package com.welnetix.features.store.controller;

import android.view.View;

import com.welnetix.features.store.modules.StoreBaseVariable;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.EmptyHelper;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.storelocation.StoreListResponseModel;
import com.velvedex.parser.GsonProvider;

public class ListDataLoader {

    private ListPageCallback pageCallback;
    private ListRefreshCallback refreshCallback;
    private StoreBaseVariable variables;

    public ListDataLoader(StoreBaseVariable variables){
        this.variables = variables;
        pageCallback = new ListPageCallback();
        refreshCallback = new ListRefreshCallback();
    }
    public void load(boolean isPullToRefresh){
        // The URL uses the page's applayoutId and the location field set, with an empty final
        // argument.
        String listUrl = ListManager.getListUrl(variables.getContext(),
                variables.getPageConfig().applayoutId, EntityFieldConfigs.locationFields, "");

        // Both requests go to the same URL; only the callback that handles the outcome differs.
        if (isPullToRefresh) {
            NetworkRequests.enqueueRequest(variables.getContext(), refreshCallback,
                    listUrl, true , variables.getClass(), 0, "none");
        } else {
            NetworkRequests.enqueueRequest(variables.getContext(),pageCallback,
                    listUrl, true , variables.getClass(), 0, "none");
        }
    }


    private class ListRefreshCallback implements com.e.network.request.RequestListener {
        @Override
        public void onResponse(int requestId, com.e.network.request.BaseRequest requestObject, String jsonResponse) {
            parseList(jsonResponse);
            // The spinner is stopped after parsing; the null check allows screens that have no
            // SwipeRefreshLayout.
            if(variables.getSwipeRefreshLayout() != null)
                variables.getSwipeRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onFailure(com.e.network.request.BaseRequest requestObject, int statusCode, Exception exception) {

        }

        @Override
        public void onError(int requestId, com.e.network.request.BaseRequest requestObject, Exception e) {

            // On a refresh error, an empty store list shows the no-item view. A non-empty list
            // keeps its rows and, for request id 1002, toggles EmptyHelper off.
            if(variables.getStores().size() == 0)
                variables.getRelativeNoItem().setVisibility(View.VISIBLE);
            else {
                if (requestId == 1002)
                    EmptyHelper.onToggle(false);
            }

            if(variables.getSwipeRefreshLayout() != null)
                variables.getSwipeRefreshLayout().setRefreshing(false);
        }
    }


    private class ListPageCallback implements com.e.network.request.RequestListener {
        @Override
        public void onResponse(int requestId, com.e.network.request.BaseRequest requestObject, String jsonResponse) {
            parseList(jsonResponse);
            if(variables.getSwipeRefreshLayout() != null)
                variables.getSwipeRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onFailure(com.e.network.request.BaseRequest requestObject, int statusCode, Exception exception) {

        }

        @Override
        public void onError(int requestId, com.e.network.request.BaseRequest requestObject, Exception e) {

            // Unlike the refresh callback, this path leaves the no-item view alone.
            if(requestId == 1002)
                EmptyHelper.onToggle(false);

            variables.getSwipeRefreshLayout().setRefreshing(false);
        }
    }


    private void parseList(String response){
        // Skip parsing when the response has not changed
        if (!variables.getQuery().equals(response)) {
            // The raw response is recorded before parsing, and the equals check above needs a
            // non-null query value.
            variables.setQuery(response);
            // Parse errors are dropped silently, and any state set before the failing step stays.
            try {
                StoreListResponseModel stores = GsonProvider.getInstance()
                        .getGsonBuilder().create().fromJson(response, StoreListResponseModel.class);
                // The old list object is emptied before the reference is replaced. Anything still
                // holding it, such as an adapter built from it, therefore sees no entries until
                // updateList passes in the new list.
                variables.getStores().clear();
                variables.setStores(stores.getResults().getShoppening_list());
                // The markers are cleared so that updateMarkers can rebuild them for the new
                // stores.
                variables.getMarkers().clear();

                // Markers and list are refreshed only when the map is ready and stores arrived, so
                // with no map the no-item view is shown even if stores were parsed. The markers
                // are updated before the list, the same order ListActionHandler uses.
                if (variables.getMap() != null &&
                        variables.getStores().size() > 0) {
                    variables.getRelativeNoItem().setVisibility(View.GONE);
                    variables.getController().getFilterComponents().updateMarkers();
                    variables.getController().getListViewController().updateList();

                } else {
                    variables.getRelativeNoItem().setVisibility(View.VISIBLE);
                }

            } catch (Exception ex) {
            }
        }
    }


}
