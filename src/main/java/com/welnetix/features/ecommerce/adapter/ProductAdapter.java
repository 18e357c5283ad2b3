/*
 * Displays products from a ListModel as rows with a square image and a localized name, with the
 * description view always hidden. Rows are made by createHolder and filled by bindHolder; binding
 * picks an image URL, loads it with a listener that hides the row's progress bar, and sets a tap
 * handler. A tap looks up a page in ConfigStore under "product_detail_page." plus the product's
 * layout id and posts a PageRequest titled with the product id on the default EventBus. Every bind
 * also calls openDetail, which hands the product's id and layout id to the base class's
 * sendTransaction.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.global_helper.IntervalConfig;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.DefaultImageHolder;
import com.welnetix.utilities.ItemSizeCalculator;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;

public class ProductAdapter extends ResizableAdapter<RecyclerView.ViewHolder> {

    /**
     * Source of rows: binding and getItemCount read getResults().getShoppening_list(), while the
     * tap handler and openDetail read getResultShoppening().
     */
    protected ListModel listModel;
    /**
     * Holds the menu key, which is also passed to the ResizableAdapter constructor.
     */
    protected String title;
    /**
     * Side length last computed by applyImageSize; recalculated on every bind.
     */
    protected int itemWidth;
    /**
     * Shared by every row: set to the default image URL when a holder is created or an item without
     * an image URL is bound, and overwritten by bound items that have a thumbnail.
     */
    private String imageUrl;


    public ProductAdapter(ListModel shopeningListModel, String keyMenu) {
        super(keyMenu);
        this.listModel = shopeningListModel;
        this.title = keyMenu;
    }


    public ProductViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_left_adapter, parent, false);
        // Runs only on holder creation; binding resets it to the default for a row without an
        // image URL.
        imageUrl = DefaultImageHolder.getDefaultImageUrl(parent.getContext());
        ProductViewHolder productViewHolder = new ProductViewHolder(v);
        return productViewHolder;
    }

    public void bindHolder(ProductViewHolder holder, final int position) {
        applyImageSize(holder);
        // A non-null image URL selects the first thumbnail's URL instead, so such an item needs at
        // least one thumbnail entry.
        if (listModel.getResults().getShoppening_list().get(position).getImageUrl() != null) {
            imageUrl = listModel.getResults().getShoppening_list().get(position).getThumb().get(0).getUrl();
        } else {
            imageUrl = DefaultImageHolder.getDefaultImageUrl(holder.itemView.getContext());
        }
        ImageLoader.getInstance().displayImage(imageUrl, holder.image, new ProductImageLoadListener(holder));
        holder.title.setText(LanguageHelper.getLocalizedModelText(listModel.getResults().getShoppening_list().get(position).getName()));
        holder.title.setTextColor(IntervalConfig.getPrimaryInterval());
        holder.description.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is read at tap time through getAdapterPosition; if the lookup
                    // or the request throws, the exception is printed and nothing is posted.
                    String target = ConfigStore.getInstance().getValue("product_detail_page." + listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
                    PageRequest request = new PageRequest(target);
                    request.setTitle(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId());
                    EventBus.getDefault().post(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs on every bind, not only when a row is tapped.
        openDetail(holder);
    }

    public void openDetail(final ProductViewHolder holder) {
        try {
            // Uses the holder's adapter position rather than the bind position; any exception is
            // printed and swallowed, so binding still completes.
            super.sendTransaction(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId(),listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ProductViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Width and height both take ItemSizeCalculator's quarter width, so the image is square; the
     * cast requires the image's layout params to be FrameLayout params.
     */
    private void applyImageSize(ProductViewHolder holder) {
        itemWidth = ItemSizeCalculator.getQuarterWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        holder.image.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return listModel.getResults().getShoppening_list().size();
    }

    /**
     * Hides the row's progress bar whether the load completes, fails or is cancelled; the start
     * callback leaves it unchanged.
     */
    private class ProductImageLoadListener implements ImageLoadingListener{
        ProductViewHolder holder;
        private ProductImageLoadListener(ProductViewHolder holder){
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

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public ProgressBar loading;
        public TextView description;

        public ProductViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
            title = (TextView) itemView.findViewById(R.id.title_feature_adapter);
            loading = (ProgressBar) itemView.findViewById(R.id.loadingview);
            description = (TextView) itemView.findViewById(R.id.desc_feature_adapter);
        }
    }
}
