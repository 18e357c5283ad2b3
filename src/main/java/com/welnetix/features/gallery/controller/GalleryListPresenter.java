/*
 * Handles replies to the album list request. Each response is parsed into a GalleryListModel
 * stored on the shared variable. A success with albums builds a new GalleryListAdapter and sets it
 * on the RecyclerView. An empty list or a failed first load shows the no-item layout. Response and
 * error callbacks stop the swipe refresh; onFailure does nothing.
 */
package com.welnetix.features.gallery.controller;

import android.view.View;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.features.gallery.adapter.GalleryListAdapter;
import com.welnetix.features.gallery.modules.AlbumBaseVariable;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.KeyBuilder;
import com.velvedex.parser.GsonProvider;
import com.torbeza.model.gallery.GalleryListModel;

public class GalleryListPresenter
{

    private AlbumBaseVariable variable;
    private ListRequestCallback callback;

    public GalleryListPresenter(AlbumBaseVariable variable)
    {
        this.variable = variable;
        callback = new ListRequestCallback();
    }

    public ListRequestCallback getCallback()
    {
        return callback;
    }

    public class ListRequestCallback implements RequestListener
    {

        private ListRequestCallback()
        {
        }

        @Override
        public void onResponse(int responseCode, BaseRequest baseRequest, String responseStr)
        {
            // The parsed model replaces the stored one before its code is checked, even when the
            // reply reports an error.
            variable.setGalleryListModel(GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseStr, GalleryListModel.class));
            // A null response causes an exception here; any code other than "0" shows the empty
            // state when nothing is listed yet, and otherwise only stops the refresh.
            if ("0".equals(variable.getGalleryListModel().getError_code()))
            {
                showList();
            }
            else if (variable.getRecyclerView().getAdapter() == null)
            {
                variable.getNoItemLayout().setVisibility(View.VISIBLE);
                variable.getProgressBar().setVisibility(View.GONE);
            }
            variable.getSwipeRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onError(int responseCode, BaseRequest baseRequest, Exception e)
        {
            // Show the empty state only when nothing has been loaded yet
            if(variable.getGalleryListModel() == null && responseCode == 1002)
            {
                variable.getNoItemLayout().setVisibility(View.VISIBLE);
                variable.getProgressBar().setVisibility(View.GONE);
            }
            else if(responseCode == 1002)
            {
                // With a list already stored, a 1002 only calls EmptyHelper.onToggle(false). Codes
                // other than 1002 change nothing but the refresh state.
                EmptyHelper.onToggle(false);
            }
            variable.getSwipeRefreshLayout().setRefreshing(false);

        }

        @Override
        public void onFailure(BaseRequest baseRequest, int responseCode, Exception e)
        {

        }
    }

    private void showList()
    {

        if (variable.getGalleryListModel().getGalleryList().size() > 0)
        {
            // A fresh adapter is built and set on every successful non-empty reply, so a refresh
            // replaces the adapter instead of notifying it.
            createAdapter();
            applyTag();
            variable.getNoItemLayout().setVisibility(View.GONE);
            variable.getRecyclerView().setAdapter(variable.getAdapter());
            // The progress bar is hidden only if the adapter just set is non-null.
            if (variable.getRecyclerView().getAdapter() != null)
            {
                variable.getProgressBar().setVisibility(View.GONE);
            }
        }
        else
        {
            variable.getNoItemLayout().setVisibility(View.VISIBLE);
            variable.getProgressBar().setVisibility(View.GONE);

        }

    }

    private void createAdapter()
    {
        // The page title goes in as pageTag and the page id as title, following the constructor's
        // order of model, pageTag, title.
        variable.setAdapter(new GalleryListAdapter(variable.getGalleryListModel(), variable.getPageTitle(), variable.getPageId()));
    }

    private void applyTag()
    {
        // The background image's tag carries a key built by KeyBuilder from the album list's ids.
        variable.getBackgroundImage().setTag(KeyBuilder.galleryListIds(variable.getGalleryListModel()));
    }


}
