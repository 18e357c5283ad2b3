/*
 * Lists categories as rows with an icon, a localized name and an arrow, and turns a tap into
 * navigation. Binding fills a row from the category at its position and tints the title and the
 * arrow with the same configured color. A tap posts a FragmentEntry on the default EventBus: a
 * category with children opens a ProductCategoryFragment for those children, and one without opens
 * a ShoppeningListFragment for that category's id. Both fragments receive the menu key given to
 * the constructor.
 */
package com.welnetix.features.ecommerce.adapter;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.features.ecommerce.product.ProductCategoryFragment;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.category.CategoryResultModel;
import com.velvedex.ConfigStore;

import java.util.List;

import de.greenrobot.event.EventBus;

public class CategoryAdapter extends ResizableAdapter<RecyclerView.ViewHolder> {

    private final String className = this.getClass().getSimpleName();
    /**
     * Backing list held by reference; getItemCount reports its size and each bind and tap reads it
     * by position.
     */
    private List<CategoryResultModel> categories;
    /**
     * Set on each bind from the bound category; null when the category has no image URL.
     */
    private String imageUrl;
    /**
     * Menu key given to the constructor and forwarded to every fragment a tap opens.
     */
    private String origin;

    public CategoryAdapter(List<CategoryResultModel> categories, String keyMenu) {
        super(keyMenu);
        origin = keyMenu;
        this.categories = categories;
    }

    public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_shoppening_list_centetlist_fulllist, parent, false);
        CategoryViewHolder contentViewHolder = new CategoryViewHolder(v);
        return contentViewHolder;
    }

    public void bindHolder(final CategoryViewHolder holder, final int position) {
        // Cleared first so that a category without a URL never keeps the URL left by the previous
        // bind.
        imageUrl = null;
        if (categories.get(position).getImageUrl() != null) {
            imageUrl = categories.get(position).getImageUrl();
        }

        // set icon
        ImageLoader.getInstance().displayImage(imageUrl, holder.icon);
        // Multiplying by black zeroes each color channel and then the configured color is added,
        // so every arrow pixel takes the configured color while its alpha is kept.
        ColorFilter filter = new LightingColorFilter(Color.BLACK, ConfigStore.getInstance().getCode(1));
        holder.arrow.setColorFilter(filter);
        // set title
        holder.title.setText(LanguageHelper.getLocalizedModelText(categories.get(position).getName()));
        holder.title.setTextColor(ConfigStore.getInstance().getCode(1));
        // set item action
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The branch uses the position captured at bind time; an empty children list
                // counts as a leaf.
                if (categories.get(position).getChildren().size() > 0) {
                    try {

                        FragmentEntry entry = new FragmentEntry();
                        entry.setFragment(ProductCategoryFragment.newInstanceWithCategories(origin, categories.get(position).getChildren()));
                        EventBus.getDefault().post(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    try {

                        FragmentEntry entry = new FragmentEntry();
                        // The leaf branch reads the holder's current adapter position rather than
                        // the position captured at bind time.
                        entry.setFragment(ShoppeningListFragment.newInstanceWithItem(origin, categories.get(holder.getAdapterPosition()).getId()));
                        EventBus.getDefault().post(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Static, so it holds no reference to the adapter; it only looks up the four row views once
     * per inflated row.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public RelativeLayout menuControl;
        public TextView title;
        public ImageView arrow;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon_menu);
            menuControl = (RelativeLayout) itemView.findViewById(R.id.menu_control);
            title = (TextView) itemView.findViewById(R.id.title_menu);
            arrow = (ImageView) itemView.findViewById(R.id.arrow_list);
        }
    }
}
