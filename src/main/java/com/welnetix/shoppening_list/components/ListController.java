/*
 * Handles network responses for the list fragment. ListResponseCallback parses the JSON into a
 * ListModel and stores it on the fragment. On error code "0" it either builds the adapter through
 * ListViewHelper or shows the empty state. BrandResponseCallback does the same with a BrandModel's
 * location list. Both hide the progress bar and stop the swipe refresh, but only the list callback
 * dismisses the fragment's progress dialog.
 */
package com.welnetix.shoppening_list.components;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.welnetix.utilities.KeyBuilder;
import com.torbeza.model.brand.BrandModel;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.LocationList;
import com.velvedex.parser.GsonProvider;

import java.util.List;

public class ListController {
    private ShoppeningListFragment fragment;
    private ListModel listModel;
    private ListResponseCallback listCallback;
    private BrandResponseCallback brandCallback;

    public ListController(ShoppeningListFragment fragment) {
        this.fragment = fragment;
        this.listCallback = new ListResponseCallback();
        this.brandCallback = new BrandResponseCallback();
    }

    private void dismissDialog() {
        if (fragment.getProgressDialog() != null && fragment.getProgressDialog().isShowing()) {
            fragment.getProgressDialog().dismiss();
        }
    }

    public ListResponseCallback getListCallback() {
        return listCallback;
    }

    public BrandResponseCallback getBrandCallback() {
        return brandCallback;
    }

    public class ListResponseCallback implements RequestListener {
        @Override
        public void onResponse(int requestLabel, BaseRequest request, String response) {
            // The model is stored on the fragment before the error check, so
            // ListViewHelper.onError and the adapter code can read it.
            listModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ListModel.class);

            fragment.setListModel(listModel);

            // "0" means success; any other code shows the server's message in a dialog and leaves
            // the previous adapter in place.
            if (listModel.getErrorcode().equals("0")) {
                if (listModel.getResultShoppening().size() > 0) {
                    // Makes the RecyclerView and swipe layout visible and hides the no-item view
                    // before the adapter is attached.
                    fragment.getListFilter().getViewHelper().showLoading();
                    refreshAdapter();
                } else {
                    fragment.getListFilter().getViewHelper().showEmpty();
                }
                // Runs for both empty and non-empty successful results.
                bindTags(listModel);
            } else {
                fragment.showOkDialog(listModel.getErrormsg());
            }
            fragment.getListFilter().getViewHelper().hideLoading();
            dismissDialog();
        }

        @Override
        public void onFailure(BaseRequest request, int requestLabel, Exception e) {
        }

        @Override
        public void onError(int requestLabel, BaseRequest request, Exception e) {
            fragment.getListFilter().getViewHelper().onError(requestLabel);
            dismissDialog();
        }
    }

    public class BrandResponseCallback implements RequestListener {
        @Override
        public void onResponse(int requestLabel, BaseRequest request, String response) {
            BrandModel brandModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, BrandModel.class);
            if (brandModel.getError_code().equals("0")) {
                if (brandModel.getResults().size() > 0) {

                    // Only the brand's location entries are shown, so a brand with no locations
                    // appears empty.
                    if (brandModel.getBrandList().getLocation_list().size() > 0) {
                        List<LocationList> locationLists = brandModel.getBrandList().getLocation_list();
                        fragment.setLocations(locationLists);
                        refreshAdapter();
                    } else {
                        fragment.getListFilter().getViewHelper().showEmpty();
                    }
                } else {
                    fragment.getListFilter().getViewHelper().showEmpty();
                }
            } else {
                fragment.showOkDialog(brandModel.getError_msg());
            }
            fragment.getListFilter().getViewHelper().hideLoading();
        }

        @Override
        public void onFailure(BaseRequest request, int requestLabel, Exception e) {
        }

        @Override
        public void onError(int requestLabel, BaseRequest request, Exception e) {
            fragment.getListFilter().getViewHelper().onError(requestLabel);
        }
    }

    private void refreshAdapter() {
        fragment.getListFilter().getViewHelper().applyAdapter();
    }

    private void bindTags(ListModel listModel) {
        // Stores keys built from the list model as tags on the background image and list frame,
        // for code that reads them from those views.
        fragment.getBackgroundImage().setTag(KeyBuilder.shoppeningIds(listModel));
        fragment.getListFrameLayout().setTag(KeyBuilder.shoppeningCategories(listModel));
    }
}
