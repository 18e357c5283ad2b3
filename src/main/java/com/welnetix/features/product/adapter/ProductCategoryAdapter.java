/*
 * Shows product categories as RecyclerView rows, each with an image, an icon and a localized name,
 * and turns a tap on a row into navigation to a filtered product list. inflateViewHolder builds
 * the rows and bindViewHolder fills them from the items list. A tap builds a FragmentEntry for
 * FilterProductListFragment and posts it on the default EventBus, so the fragment switch itself is
 * left to whoever receives that event.
 */
package com.welnetix.features.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.features.product.FilterProductListFragment;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ShoppeningListModel;

import de.greenrobot.event.EventBus;

import java.util.List;

import library.com.core23library.utilities.AppContext;

public class ProductCategoryAdapter extends ResizableAdapter {
    private final String tag = getClass().getSimpleName();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder only ever returns a
        // ProductCategoryViewHolder.
        bindViewHolder((ProductCategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The constructor stores the caller's list as given, so later changes to it show only once the
     * caller notifies the adapter. getItemCount reads its size, so the list must not be null.
     */
    protected List<ShoppeningListModel> items;
    protected String title;


    public ProductCategoryAdapter(List<ShoppeningListModel> items, String title) {
        super(title);
        this.items = items;
        this.title = title;
    }


    public ProductCategoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_category, parent, false);
        return new ProductCategoryViewHolder(view);
    }

    public void bindViewHolder(final ProductCategoryViewHolder holder, final int position) {
        // Image and icon load only when their status flag is set; a row whose flag is off is reset
        // to the default image.
        if (items.get(position).getImage_object().getImage().isStatus()) {
            Glide.with(AppContext.getInstance().getContext())
                    .load(items.get(position).getImage_object().getImage().getUrl())
                    .placeholder(R.drawable.default_image)
                    .into(holder.image);
        } else {
            // Clearing cancels any request still pending for this recycled view, so a load started
            // for an earlier row cannot replace the default image later.
            Glide.clear(holder.image);
            holder.image.setImageResource(R.drawable.default_image);
        }

        if (items.get(position).getImage_object().getIcon().isStatus()) {
            Glide.with(AppContext.getInstance().getContext())
                    .load(items.get(position).getImage_object().getIcon().getUrl())
                    .placeholder(R.drawable.default_image)
                    .into(holder.icon);
        } else {
            Glide.clear(holder.icon);
            holder.icon.setImageResource(R.drawable.default_image);
        }

        holder.name.setText(LanguageHelper.getLocalizedModelText(items.get(position).getName()));

        // The listener is set again on every bind, and it works out the row's position only when
        // the click happens.
        holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
    }

    private void onItemClicked(ProductCategoryViewHolder holder, View v) {
        try {
            FragmentEntry fe = new FragmentEntry();
            // The position is read at click time rather than taken from bind, so the tap still
            // opens the right category after rows move. If the row has left the adapter,
            // getAdapterPosition returns -1, the lookup throws, and the catch drops the tap
            // without posting anything.
            fe.setFragment(FilterProductListFragment.newInstanceWithItem(AppContext.getInstance().getContext().getResources().getString(R.string.product_page_id), items.get(holder.getAdapterPosition()).getId(), LanguageHelper.getLocalizedModelText(items.get(holder.getAdapterPosition()).getName())));
            EventBus.getDefault().post(fe);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder finds its three child views once per inflated row, so binding a recycled row does
     * no further lookups.
     */
    protected class ProductCategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView image, icon;
        public TextView name;

        public ProductCategoryViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.adapter_image);
            icon = (ImageView) itemView.findViewById(R.id.adapter_icon);
            name = (TextView) itemView.findViewById(R.id.adapter_name);
        }
    }
}
