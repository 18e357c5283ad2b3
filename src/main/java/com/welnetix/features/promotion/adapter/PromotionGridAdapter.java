package com.welnetix.features.promotion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.FeatureViewHolder;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.base.listener.HideCoverListener;
import com.welnetix.global_helper.StructureEventPoster;
import com.welnetix.utilities.KeyBuilder;
import com.welnetix.utilities.LanguageHelper;
import com.velvedex.ConfigStore;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;

/**
 * Shows promotions as grid tiles with a localized name, each opening its detail page when tapped.
 */
public class PromotionGridAdapter extends ResizableAdapter {
    protected ListModel listModel;
    protected String title;

    /**
     * Creates a new instance for the given {@code ListModel}.
     *
     * @param model The {@code ListModel} for the adapter.
     */
    public PromotionGridAdapter(ListModel model, String title) {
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
        bindItem((FeatureViewHolder) viewHolder, i);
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
    public FeatureViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.default_grid_adapter, viewGroup, false);
        return new FeatureViewHolder(v);
    }

    /**
     * Binds data to the element which are going to be displayed.
     *
     * @param holder   The holder which contains the elements to be filled.
     * @param position The {@code Integer} which represents the {@code View} in the data set to be filled.
     */
    public void bindItem(final FeatureViewHolder holder, int position) {
        // The size is applied before loading the image so the view already has its final size when
        // the image arrives.
        resizeHolder(holder);
        String imageUrl = listModel.getResults().getShoppening_list().get(position).getImageUrl();
        ImageLoader.getInstance().displayImage((imageUrl), holder.image, new HideCoverListener(holder));
        holder.title.setText(LanguageHelper.getLocalizedModelText(listModel.getResults().getShoppening_list().get(position).getName()));
        // The item id and category key are stored as view tags so other code can read them from
        // the view.
        holder.gridFrame.setTag(listModel.getResultShoppening().get(position).getId());
        holder.highlightSection.setTag(KeyBuilder.joinStrings(listModel.getResultShoppening().get(position).getCategory()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is read again at click time so the current item is used after
                    // the list changes; a failure only prints a stack trace.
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


    public void openDetail(FeatureViewHolder holder) {
        // During binding, getAdapterPosition may still be -1 for a new holder. The get call then
        // throws and only a stack trace is printed.
        try {
            super.sendTransaction(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId(),
                    listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
