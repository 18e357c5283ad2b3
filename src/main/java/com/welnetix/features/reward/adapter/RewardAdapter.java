/*
 * Shows shopping items as reward rows with an image, a localized name, a point value and an HTML
 * detail, and posts a page request when a row is tapped. RewardAdapter builds on ResizableAdapter,
 * passing the page key to its constructor. bindViewHolder reads the item at the bound position
 * from the results list and starts an image load through Universal Image Loader. A per-bind
 * ImageLoadListener hides the row's spinner when the load fails, completes or is cancelled. The
 * tap handler resolves a target page from a config key built with the item's layout id.
 */
package com.welnetix.features.reward.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

public class RewardAdapter extends ResizableAdapter {

    private final String tag = getClass().getSimpleName();
    protected ListModel results;
    protected String pageKey;
    /**
     * The page key goes both to the ResizableAdapter constructor and to this adapter's own pageKey
     * field.
     */
    public RewardAdapter(ListModel results, String pageKey) {
        super(pageKey);
        this.results = results;
        this.pageKey = pageKey;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RewardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RewardViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reward_list, parent, false);
        RewardViewHolder holder = new RewardViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // The row count is the size of getResults().getShoppening_list(), the same list
        // bindViewHolder indexes by position.
        return results.getResults().getShoppening_list().size();
    }

    public void bindViewHolder(final RewardViewHolder holder, int position) {
        // Each bind creates a new listener tied to this holder, so spinner updates go to the row
        // that requested the image.
        ImageLoader.getInstance().displayImage
                (
                        ((ShoppeningListModel)results.getResults()
                                .getShoppening_list()
                                .get(position))
                                .getImageUrl(),
                        holder.image,
                        new ImageLoadListener(holder)
                );

        // The item is looked up again for each field, and each lookup casts to
        // ShoppeningListModel.
        holder.name.setText(LanguageHelper.getLocalizedModelText(((ShoppeningListModel)results.getResults().getShoppening_list().get(position)).getName()));
        holder.usePoint.setText(((ShoppeningListModel)results.getResults().getShoppening_list().get(position)).getPoint());
        holder.detail.setText(Html.fromHtml(LanguageHelper.getLocalizedModelText(((ShoppeningListModel)results.getResults().getShoppening_list().get(position)).getDesc())));

        // At tap time the item is found through getAdapterPosition in getResultShoppening(), not
        // through the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The config key is "reward_detail_page." plus the layout id; the item's id
                    // becomes the request title.
                    String configGroup = ConfigStore.getInstance().getValue("reward_detail_page." + ((ShoppeningListModel)results.getResultShoppening().get(holder.getAdapterPosition())).getApplayout_id());
                    PageRequest request = new PageRequest(configGroup);
                    request.setTitle(((ShoppeningListModel)results.getResultShoppening().get(holder.getAdapterPosition())).getId());
                    EventBus.getDefault().post(request);
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Caches the row's image, text and spinner views found by id in the inflated reward layout.
     */
    protected class RewardViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;
        public TextView usePoint;
        public TextView detail;
        public ProgressBar loading;

        public RewardViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.adapter_reword_list_image);
            name = (TextView) itemView.findViewById(R.id.adapter_reword_list_name);
            usePoint = (TextView) itemView.findViewById(R.id.adapter_reword_list_use_point);
            detail = (TextView) itemView.findViewById(R.id.adapter_reword_list_detail);
            loading = (ProgressBar) itemView.findViewById(R.id.loadingview);
        }
    }

    /**
     * Every callback except onLoadingStarted hides the spinner, so the spinner shows from binding
     * until the load reaches an end state.
     */
    private class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

        RewardViewHolder holder;

        private ImageLoadListener(RewardViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason reason) {
            holder.loading.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            holder.loading.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            holder.loading.setVisibility(View.GONE);
        }
    }
}
