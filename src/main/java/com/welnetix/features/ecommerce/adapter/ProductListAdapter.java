/*
 * Binds a list of ShoppeningListModel products into rows showing an image, a name and prices, and
 * opens a product's detail fragment when a row is tapped. The list arrives through setProducts,
 * which also refreshes the whole view; until that call the list is null. getItemViewType marks the
 * position equal to the list size as a load-more row (type 2) and every other position as a
 * product row (type 1), and onCreateViewHolder inflates the matching layout. Binding fills only
 * product rows: it loads the image with Glide or falls back to the default drawable, then shows
 * either old price, sale price and discount, or the full price alone. Taps post a FragmentEntry on
 * the default EventBus.
 */
package com.welnetix.features.ecommerce.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.features.ecommerce.product.ProductDetailFragment;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.ConfigStore;

import java.util.List;

import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

public class ProductListAdapter extends ResizableAdapter<RecyclerView.ViewHolder> {

    protected String key;
    private List<ShoppeningListModel> products;
    /**
     * Passed to ProductDetailFragment.newInstance along with each opened product.
     */
    private String source;
    private boolean loadMoreEnabled = true;

    public ProductListAdapter(String key, String source) {
        super(key);
        this.key = key;
        this.source = source;
    }

    /**
     * Replaces the list by reference and calls notifyDataSetChanged, so every visible row is
     * rebound.
     */
    public void setProducts(List<ShoppeningListModel> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 2 comes from getItemViewType for the load-more position and type 1 for every other
        // position; any other type yields null.
        if (i == 2) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_loadmore, viewGroup, false);
            return new LoadMoreViewHolder(v);
        } else if (i == 1) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_product_fitauto, viewGroup, false);
            return new ProductItemViewHolder(v);

        } else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Load-more holders are left as inflated; only product rows receive data.
        if (viewHolder instanceof ProductItemViewHolder) {
            ProductItemViewHolder itemViewHolder = (ProductItemViewHolder) viewHolder;
            ShoppeningListModel model = products.get(position);

            // When the image list is empty or the status flag is off, the row shows the default
            // image.
            if (!products.get(position).getImage_list().isEmpty() && products.get(position).getImage_list().get(0).isStatus())
                Glide.with(AppContext.getInstance().getContext()).load(products.get(position).getImageUrl()).placeholder(R.drawable.default_image).listener(createImageListener(itemViewHolder)).into(itemViewHolder.image);
            else {
                // Clearing Glide first cancels any request still pending on this recycled view, so
                // a late result from an earlier row cannot replace the default image.
                Glide.clear(itemViewHolder.image);
                itemViewHolder.image.setImageResource(R.drawable.default_image);
                // Hidden here because no Glide listener runs for this row.
                itemViewHolder.loading.setVisibility(View.GONE);
            }

            // For a sale item with full price 500, sale price 400 and discount 20, price shows the
            // convert_baht format of 500, salePrice that of 400, and promotion the
            // product_sale_price format of 20.
            if (model.is_sale) {
                itemViewHolder.salePrice.setTextColor(AppContext.getInstance().getContext().getResources().getColor(R.color.fit_auto_color10));
                itemViewHolder.price.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.convert_baht), model.getFull_price())); //old price
                itemViewHolder.priceLayout.setVisibility(View.VISIBLE);
                itemViewHolder.promotion.setVisibility(View.VISIBLE);
                itemViewHolder.salePrice.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.convert_baht), model.getSale_price())); //new price
                itemViewHolder.promotion.setText(String.format(AppContext.getInstance().getContext().getString(R.string.product_sale_price), model.getDiscount()));
            } else {

                // INVISIBLE rather than GONE keeps the space these views take up in the layout.
                itemViewHolder.priceLayout.setVisibility(View.INVISIBLE);
                itemViewHolder.promotion.setVisibility(View.INVISIBLE);
                itemViewHolder.salePrice.setTextColor(AppContext.getInstance().getContext().getResources().getColor(R.color.fit_auto_color14));
                // Without a sale the full price goes into salePrice, the view that neither branch
                // hides.
                itemViewHolder.salePrice.setText(String.format(AppContext.getInstance().getContext().getResources().getString(R.string.convert_baht), model.getFull_price())); //new price
            }

            itemViewHolder.name.setText(LanguageHelper.getLocalizedModelText(products.get(position).getName()));

            // The lambda keeps the holder, so openProduct reads the position at tap time rather
            // than the bound position.
            viewHolder.itemView.setOnClickListener(view ->{
                    openProduct(viewHolder, view);
            });
        }
    }

    /**
     * Builds a ProductDetailFragment from the configured page, the product id at the holder's
     * current position and this adapter's source; any exception is printed and nothing is posted.
     */
    private void openProduct(RecyclerView.ViewHolder holder,View v){
        try {
            // The page key is "product_detail_page." plus the layout id, as the product grid uses.
            String target = ConfigStore.getInstance().getValue("product_detail_page." + products.get(holder.getAdapterPosition()).getApplayout_id());
            FragmentEntry entry = new FragmentEntry();
            entry.setFragment(ProductDetailFragment.newInstance(target, products.get(holder.getAdapterPosition()).getId(), source));
            EventBus.getDefault().post(entry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Both callbacks hide the row's progress bar and return false, which lets Glide go on to set
     * the image or error drawable on the view itself.
     */
    private RequestListener<String, GlideDrawable> createImageListener(final com.welnetix.features.ecommerce.adapter.ProductListAdapter.ProductItemViewHolder holder){
        return new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                holder.loading.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                holder.loading.setVisibility(View.GONE);
                return false;
            }
        };
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position)) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * True only for a position equal to products.size(), one past the last product index; with 10
     * products only position 10 qualifies.
     */
    protected boolean isLoadMorePosition(int position) {
        return position == products.size();
    }

    /**
     * Holder for the load-more row; it binds no data.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * The fields are private but are read directly by the enclosing adapter, which Java allows for
     * inner classes.
     */
    public class ProductItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView name;
        private TextView price;
        private TextView salePrice;
        private TextView promotion;
        private RelativeLayout priceLayout;
        private ProgressBar loading;

        public ProductItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_mycart_adapter);
            name = (TextView) itemView.findViewById(R.id.product_name);
            salePrice = (TextView) itemView.findViewById(R.id.adapter_product_price_of_sale);
            price = (TextView) itemView.findViewById(R.id.adapter_product_price);
            promotion = (TextView) itemView.findViewById(R.id.adapter_product_promotion_txt);
            loading = (ProgressBar) itemView.findViewById(R.id.loadingview);
            priceLayout = (RelativeLayout) itemView.findViewById(R.id.layout_product_price);
        }
    }
}
