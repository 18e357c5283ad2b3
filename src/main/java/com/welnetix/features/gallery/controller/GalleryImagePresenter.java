/*
 * Handles replies to the gallery image request. Each response is parsed into a GalleryImageModel
 * and stored on the shared variable; then either the grid or the no-item layout is shown. The
 * first successful non-empty reply creates a GalleryImageAdapter and attaches it. Later replies
 * hand the new model to that adapter and call notifyDataSetChanged. Response and error callbacks
 * end the swipe-refresh spinner; onFailure does nothing.
 */
package com.welnetix.features.gallery.controller;

import android.view.View;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.features.gallery.adapter.GalleryImageAdapter;
import com.welnetix.features.gallery.modules.GalleryBaseVariable;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.KeyBuilder;
import com.velvedex.parser.GsonProvider;
import com.torbeza.model.gallery.GalleryImageModel;

public class GalleryImagePresenter
{

    private GalleryBaseVariable variable;
    private ImageRequestCallback callback;

    public GalleryImagePresenter(GalleryBaseVariable variable)
    {
        this.variable = variable;
        callback = new ImageRequestCallback();
    }

    public ImageRequestCallback getCallback()
    {
        return callback;
    }

    public class ImageRequestCallback implements RequestListener
    {
        private ImageRequestCallback()
        {
        }

        @Override
        public void onResponse(int responseCode, BaseRequest baseRequest, String responseStr)
        {
            // The parsed model replaces the stored one before error_code is checked, so a failed
            // reply still overwrites the model. If parsing yields null, the next line throws.
            variable.setImageModel(GsonProvider.getInstance().getGsonBuilder().create().fromJson(responseStr, GalleryImageModel.class));
            // Only "0" counts as success; any other code, or a null code, takes a different path.
            if (variable.getImageModel().getError_code().equalsIgnoreCase("0"))
            {
                showImages();
            }
            else {

                showError();

            }
            variable.getSwipeRefreshLayout().setRefreshing(false);

        }

        @Override
        public void onError(int responseCode, BaseRequest baseRequest, Exception e)
        {
            // Show the empty state only when nothing has been loaded yet
            if(variable.getImageModel() == null && responseCode == 1002)
            {
                showError();
            }
            else if(responseCode == 1002)
            {
                // With a model already stored, a 1002 only calls EmptyHelper.onToggle(false) and
                // leaves the grid as it is. Other codes change nothing but the refresh state.
                EmptyHelper.onToggle(false);
            }
            variable.getSwipeRefreshLayout().setRefreshing(false);


        }

        @Override
        public void onFailure(BaseRequest baseRequest, int responseCode, Exception e)
        {

        }
    }

    private void showError()
    {
        variable.getNoItemLayout().setVisibility(View.VISIBLE);
        variable.getProgressBar().setVisibility(View.GONE);

    }

    private void showImages()
    {
        // An empty list goes to showEmpty. Unlike showError, that also hides the swipe layout.
        if (variable.getImageModel().getResults().getImage_list().size() > 0)
        {
            applyTag();

            variable.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
            variable.getNoItemLayout().setVisibility(View.GONE);

            // No adapter yet means this is the first successful load.
            if (variable.getRecyclerView().getAdapter() == null)
            {
                variable.getProgressBar().setVisibility(View.GONE);
                // The adapter is stored on the variable through setPresenter and read back through
                // getImagePresenter.
                variable.setPresenter(new GalleryImageAdapter(variable.getImageModel(), variable.getPageId()));
                variable.getRecyclerView().setAdapter(variable.getImagePresenter());
            }
            else
            {
                variable.getImagePresenter().setImageModel(variable.getImageModel());
                variable.getRecyclerView().getAdapter().notifyDataSetChanged();
            }
        }else{
            showEmpty();
        }
    }

    private void showEmpty()
    {
        variable.getSwipeRefreshLayout().setVisibility(View.GONE);
        variable.getNoItemLayout().setVisibility(View.VISIBLE);
        variable.getProgressBar().setVisibility(View.GONE);

    }

    private void applyTag()
    {
        // The background image's tag carries a key built by KeyBuilder from the model's image ids.
        variable.getBackgroundImage().setTag(KeyBuilder.galleryImageIds(variable.getImageModel()));
    }
}
