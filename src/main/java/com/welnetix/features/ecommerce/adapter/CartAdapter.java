/*
 * Shows cart products in a RecyclerView, one row per CartProductModel with a square image, name,
 * count and a price followed by the currency text. onCreateViewHolder and onBindViewHolder forward
 * to createHolder and bindHolder, which inflate the row layout and fill it from the list at the
 * given position. Each bind resizes the image to a quarter-width square, starts an asynchronous
 * image load whose listener hides the row's progress bar when loading ends, and wires a long click
 * to the listener given through setListener, which must be set before any row is long-pressed.
 * setCartItems only swaps the list reference; no notify call is made there.
 */
package com.welnetix.features.ecommerce.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.utilities.ItemSizeCalculator;
import com.torbeza.model.product.checkout.CartProductModel;

import java.util.List;

import library.com.core23library.utilities.TextViewPlus;

public class CartAdapter extends ResizableAdapter {

    private final String className = this.getClass().getSimpleName();
    /**
     * Backing list read by position on every bind and sized by getItemCount; it is held by
     * reference, so changes made to the caller's list appear at the next bind.
     */
    private List<CartProductModel> cartItems;
    /**
     * Set on every bind to the bound item's full image URL, or null when the item has none.
     */
    private String imageUrl;
    private String currency;
    private String extra;
    private String key;
    /**
     * Side length last computed by applyImageSize; recalculated on every bind.
     */
    private int imageSize;
    protected OnCartItemLongClickListener listener;

    /**
     * The key goes both to the ResizableAdapter constructor and to the local field; the currency
     * is appended after a space to every price.
     */
    public CartAdapter(List<CartProductModel> cartItems, String currency, String extra, String key) {
        super(key);
        this.currency = currency;
        this.extra = extra;
        this.cartItems = cartItems;
        this.key = key;
    }

    public void setCartItems(List<CartProductModel> cartItems) {
        this.cartItems = cartItems;
    }

    public CartViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_mycart, parent, false);
        CartViewHolder contentViewHolder = new CartViewHolder(v);
        return contentViewHolder;
    }

    public void bindHolder(final CartViewHolder holder, final int position) {
        applyImageSize(holder);
        if (cartItems.get(position).getDefault_info().getImage_full() != null) {
            imageUrl = cartItems.get(position).getDefault_info().getImage_full();
        } else {
            imageUrl = null;
        }
        // set icon
        ImageLoader.getInstance().displayImage(imageUrl, holder.image, new CartImageLoadListener(holder));
        holder.title.setText(cartItems.get(position).getName());
        holder.quantity.setText(cartItems.get(position).getCount());
        // The price and currency are joined with one space, so a price of 120 with currency THB
        // shows as "120 THB".
        holder.price.setText(cartItems.get(position).getPrice() + " " + this.currency);
        holder.title.setTextColor(IntervalConfig.getPrimaryInterval());
        holder.quantity.setTextColor(IntervalConfig.getSecondaryInterval());
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reports the position captured when this row was bound, and returns false, so the
                // long click is not marked as consumed.
                listener.onItemLongClick(holder.itemView, position);
                return false;
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CartViewHolder) holder, position);
    }

    public void setListener(OnCartItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    /**
     * Width and height both take ItemSizeCalculator's quarter width, so the image is square; the
     * cast requires the image's layout params to be FrameLayout params.
     */
    private void applyImageSize(CartViewHolder holder) {
        imageSize = ItemSizeCalculator.getQuarterWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        params.width = imageSize;
        params.height = imageSize;
        holder.image.setLayoutParams(params);
    }

    public class CartViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextViewPlus title;
        public TextViewPlus quantity;
        public TextViewPlus price;
        public ProgressBar loading;


        public CartViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_mycart_adapter);
            title = (TextViewPlus) itemView.findViewById(R.id.title_mycart_adapter);
            quantity = (TextViewPlus) itemView.findViewById(R.id.quantity_mycart_adapter);
            price = (TextViewPlus) itemView.findViewById(R.id.price_mycart_adapter);
            loading = (ProgressBar) itemView.findViewById(R.id.loadingview);
        }
    }

    /**
     * Hides the row's progress bar on failure, completion or cancellation; nothing happens when
     * loading starts, so the bar keeps whatever visibility the layout gives it until then.
     */
    private class CartImageLoadListener implements ImageLoadingListener {
        CartViewHolder holder;

        private CartImageLoadListener(CartViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            holder.loading.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            holder.loading.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            holder.loading.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the owner of the cart list to react to a long-pressed row; it receives the
     * row view and the position that row was bound at.
     */
    public interface OnCartItemLongClickListener {
        public void onItemLongClick(View itemView, int position);
    }
}
