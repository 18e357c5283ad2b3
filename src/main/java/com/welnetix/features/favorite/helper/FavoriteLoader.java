/*
 * Handles the server responses for the favorite list and for deletions. The list callback parses
 * JSON into a FavoriteModel and hands it to the fragment on success, then either creates the
 * adapter or refreshes the existing one. The delete callback fetches the list again after a
 * successful delete. Both callbacks show an error parsed as ErrorResponse from the same body when
 * the error code is not "0".
 */
package com.welnetix.features.favorite.helper;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.features.favorite.FavoriteFragment;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.response.ErrorResponse;
import com.torbeza.model.wallet.ActionWalletModel;
import com.torbeza.model.wallet.FavoriteModel;
import com.velvedex.parser.GsonProvider;

public class FavoriteLoader {
    FavoriteFragment fragment;

    public   FavoriteLoader(FavoriteFragment fragment) {
        this.fragment = fragment;
        deleteCallback= new DeleteResponseCallback();
        listCallback= new ListResponseCallback();
    }
    /**
     * onError checks this for null to tell whether any list response has been parsed yet.
     */
    FavoriteModel favoriteModel;
    ListResponseCallback listCallback;
    DeleteResponseCallback deleteCallback;
    private  void populateList() {
        // An empty list shows the no-item layout instead of the list.
        if (favoriteModel.getResults().getWallet_list().size() > 0) {
            fragment.getFavoriteHelpers().getViewHelper().showList();
            // The first non-empty result builds the adapter from the fragment's model and attaches
            // the long-click listener; later results swap the model into the existing adapter and
            // redraw all rows.
            if(fragment.getRecyclerView().getAdapter()==null){
                fragment.getFavoriteHelpers().getViewHelper().setupAdapter();
                fragment.getRecyclerView().setAdapter(fragment.getAdapter());
                fragment.updateAdapter();
            }else{
                fragment.getAdapter().setFavoriteModel(favoriteModel);
               fragment. getRecyclerView().getAdapter().notifyDataSetChanged();
            }

        } else
            fragment.getFavoriteHelpers().getViewHelper().showLoading();

    }


    private void showErrorDialog(String responseString) {
        ErrorResponse response = GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseString, ErrorResponse.class);
        response.showError(fragment.getParentActivity());
    }

    public ListResponseCallback getListCallback() {
        return listCallback;
    }

    public DeleteResponseCallback getDeleteCallback() {
        return deleteCallback;
    }

    public class ListResponseCallback implements RequestListener {

        private ListResponseCallback() {
        }

        @Override
        public void onResponse(int requestId, BaseRequest request, String responseString) {
            // The parsed model is stored here, but the fragment's model is only replaced
            // when the error code reports success.
            favoriteModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseString, FavoriteModel.class);


            // Error code "0" is the success case; any other code shows the error parsed from the
            // same response body.
            if (favoriteModel.getError_code().equals("0")) {

                fragment.setFavoriteModel(favoriteModel);
                populateList();

            } else
                showErrorDialog(responseString);


            // The refresh spinner and progress are cleared for both success and error codes.
            fragment.getSwipeRefreshLayout().setRefreshing(false);
            fragment.hideProgress();

        }

        @Override
        public void onError(int requestId, BaseRequest request, Exception e) {
            // With no response parsed yet, request id 1002 shows the no-item layout; after an
            // earlier response the same id turns EmptyHelper off instead, and other ids only stop
            // the spinner.
            if (favoriteModel == null && requestId == 1002) {
                fragment.getFavoriteHelpers().getViewHelper().showLoading();
            } else {
                if (requestId == 1002) {
                    EmptyHelper.onToggle(false);
                }
            }
            fragment.getSwipeRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onFailure(BaseRequest request, int responseCode, Exception e) {

        }
    }

    class DeleteResponseCallback implements RequestListener {

        private DeleteResponseCallback() {
        }

        @Override
        public void onResponse(int requestId, BaseRequest request, String responseString) {


            ActionWalletModel response = GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseString, ActionWalletModel.class);
            // On success the list is fetched again, and that response's callback hides the
            // progress shown by deleteFavoriteItem.
            if (response.getError_code().equals("0")) {
                fragment.loadFavoriteList();
            } else {
                ErrorResponse errorResponse = GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseString, ErrorResponse.class);
                errorResponse.showError(fragment.getParentActivity());
                fragment.hideProgress();
            }

        }

        @Override
        public void onError(int requestId, BaseRequest request, Exception e) {
            if (requestId == 1002) {
                EmptyHelper.onToggle(false);
            }
            // Progress is hidden on every delete error, while the list error path only stops the
            // spinner.
            fragment.hideProgress();
        }

        @Override
        public void onFailure(BaseRequest request, int responseCode, Exception e) {

        }
    }
}
