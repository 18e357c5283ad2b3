package com.welnetix.features.promotion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.FeatureDescViewHolder;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.base.listener.HideOverlayListener;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.global_helper.StructureEventPoster;
import com.welnetix.utilities.KeyBuilder;
import com.welnetix.utilities.LanguageHelper;
import com.velvedex.ConfigStore;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;

/**
 * Shows promotions as rows with a localized name and the brand name, each opening its detail page
 * when tapped.
 */
public class PromotionListAdapter extends ResizableAdapter {
    protected ListModel listModel;
    protected String title;

    public PromotionListAdapter(ListModel model, String title) {
        super(title);
        this.listModel = model;
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((FeatureDescViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return listModel.getResults().getShoppening_list().size();
    }

    /**
     * Inflates the view with the layout in order to hold the render of the item.
     *
     * @param viewGroup A {@code ViewGroup} in which the generated {@code View} will be attached.
     * @param i         The view type of the new {@code View}.
     * @return The new holder for the inflated {@code View}.
     */
    public FeatureDescViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.default_right_adapter, viewGroup, false);
        return new FeatureDescViewHolder(v);
    }

    /**
     * Binds data to the element which are going to be displayed.
     *
     * @param holder   The holder which contains the elements to be filled.
     * @param position The {@code Integer} which represents the {@code View} in the data set to be filled.
     */
    public void bindItem(final FeatureDescViewHolder holder, final int position) {
        // The size is applied before loading the image so the view already has its final size when
        // the image arrives.
        resizeHolder(holder);
        String imageUrl = (listModel.getResults().getShoppening_list().get(position)).getImageUrl();
        ImageLoader.getInstance().displayImage(imageUrl, holder.image, new HideOverlayListener(holder));
        holder.title.setText(LanguageHelper.getLocalizedModelText(listModel.getResults().getShoppening_list().get(position).getName()));
        holder.description.setText((listModel.getResults().getShoppening_list().get(position)).getBrand_name());
        // Colors are set on every bind so recycled rows pick up the current primary and secondary
        // colors from IntervalConfig.
        holder.title.setTextColor(IntervalConfig.getPrimaryInterval());
        holder.description.setTextColor(IntervalConfig.getSecondaryInterval());
        // The item id and category key are stored as tags on the layouts so other code can read
        // them from the views.
        holder.listLayout.setTag((listModel.getResultShoppening()).get(position).getId());
        holder.defaultLayout.setTag(KeyBuilder.joinStrings(listModel.getResultShoppening().get(position).getCategory()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is read again at click time rather than using the captured
                    // position, so a shifted list still opens the right item.
                    String category = ConfigStore.getInstance().getValue("news_detail_page." + listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
                    StructureEventPoster.postStructureEvent(category, listModel.getResultShoppening().get(holder.getAdapterPosition()).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // This runs on every bind, not on click.
        openDetail(holder);
    }

    public void openDetail(FeatureDescViewHolder holder) {
        // For a holder that is not yet attached, getAdapterPosition may be -1. The lookup then
        // throws and only a stack trace is printed.
        try {
            super.sendTransaction((listModel.getResultShoppening().get(holder.getAdapterPosition()).getId()), listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
