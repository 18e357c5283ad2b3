/*
 * Binds each wallet entry of a FavoriteModel into a recycler row. Each row shows a localized
 * title, an HTML description and an image loaded with Universal Image Loader, sized as a square a
 * quarter of the width. A click maps the entry's type to a detail page id, looks up a config value
 * keyed by that page id and the entry's app layout id, and posts a structure event with the entry
 * id. A long click reports the row view and position to the listener the fragment sets. The model
 * can be swapped with setFavoriteModel before a data change is notified.
 */
package com.welnetix.features.favorite.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.global_helper.StructureEventPoster;
import com.welnetix.utilities.ItemSizeCalculator;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.wallet.FavoriteModel;
import com.velvedex.ConfigStore;

public class FavoriteListAdapter extends ResizableAdapter {
    public FavoriteListAdapter(FavoriteModel favoriteModel, String id) {
        super(id);
        this.favoriteModel = favoriteModel;

    }
    /**
     * Binding, click handlers and getItemCount all read entries by position from
     * getResults().getWallet_list() of this model.
     */
    private FavoriteModel favoriteModel;
    public interface OnItemLongClickListener{
        void onItemLongClick(View v,int pos);
    }
    /**
     * Set through setItemLongClickListener, which FavoriteFragment.updateAdapter calls with the
     * fragment itself.
     */
    protected OnItemLongClickListener itemLongClickListener;
    /**
     * Recomputed from ItemSizeCalculator each time a row is bound.
     */
    protected int imageSize;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FavoriteViewHolder) holder, position);
    }

    public FavoriteViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_left_adapter, parent, false);
        FavoriteViewHolder holder = new FavoriteViewHolder(view1);

        return holder;
    }

    public void bindItem(final FavoriteViewHolder holder, final int position) {
        // First makes the image view square, then fills the text and starts the image load.
        applyItemSize(holder);
        bindItemData(holder, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                // Exceptions from the lookup or the event post are caught and printed here instead
                // of reaching the click dispatch.
                String pageid= typeToPage(favoriteModel.getResults().getWallet_list().get(position).getType());

                // The config key is the page id, a dot and the app layout id; for example, type
                // "1" with layout id "5" gives "coupon_detail_page.5".
                StructureEventPoster.postStructureEvent(ConfigStore.getInstance().getValue(pageid+"."+favoriteModel.getResults().getWallet_list().get(position).getApplayout_id()),favoriteModel.getResults().getWallet_list().get(position).getId());
                }catch (Exception e){
                    e.printStackTrace();
                }



            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Throws if no long-click listener was set. Returning true consumes the long
                // press so the click handler does not also fire.
                itemLongClickListener.onItemLongClick(holder.itemView,position);
                return true;
            }
        });
    }

    private void bindItemData(final FavoriteViewHolder holder, final int position) {
        // The title and description are each set only when their model value is non-null.
        if(favoriteModel.getResults().getWallet_list().get(position).getName()!=null){
            holder.title.setText(LanguageHelper.getLocalizedModelText(favoriteModel.getResults().getWallet_list().get(position).getName()));
        }
        if(favoriteModel.getResults().getWallet_list().get(position).getDescobj()!=null){
            // The description is localized first, then parsed as HTML.
            holder.description.setText(Html.fromHtml(LanguageHelper.getLocalizedModelText(favoriteModel.getResults().getWallet_list().get(position).getDescobj())));
        }

        // The listener keeps this holder so it can hide the row's progress bar whatever the load
        // outcome.
        ImageLoader.getInstance().displayImage(favoriteModel.getResults().getWallet_list().get(position).getImageUrl(), holder.image, new FavoriteImageListener(holder));
    }

    @Override
    public int getItemCount() {
        return favoriteModel.getResults().getWallet_list().size();
    }
    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener){
        this.itemLongClickListener=itemLongClickListener;
    }


    private void applyItemSize(FavoriteViewHolder holder) {
        // getQuarterWidth gives the side of the square image; the cast needs the image's layout
        // params to be FrameLayout params.
        imageSize = ItemSizeCalculator.getQuarterWidth();

        FrameLayout.LayoutParams params
                = (FrameLayout.LayoutParams) holder.image.getLayoutParams();

        params.width = imageSize;
        params.height = imageSize;
        holder.image.setLayoutParams(params);
    }

    // hides the item's progress bar once image loading has ended
    private class FavoriteImageListener implements ImageLoadingListener {
        FavoriteViewHolder holder;

        private FavoriteImageListener(FavoriteViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            holder.progressBar.setVisibility(View.GONE);

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            holder.progressBar.setVisibility(View.GONE);

        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            holder.progressBar.setVisibility(View.GONE);

        }
    }
    /**
     * Compares type with string literals, so type must be non-null; any code not listed below,
     * such as "4", returns null.
     */
    private String  typeToPage(String type){
        String pageid=null;
        if(type.equals("1")){

            pageid="coupon_detail_page";
        }else if(type.equals("16")){

            pageid="information_detail_page";
        }else if(type.equals("17")){

            pageid="news_press_detail_page";
        }else if(type.equals("300")){

            pageid="product_detail_page";
        }else if(type.equals("2")){

            pageid="news_detail_page";
        }else if(type.equals("3")){

            pageid="stamp_card_detail_page";
        }


        return  pageid;
    }

    /**
     * Replaces the data source without notifying the recycler; FavoriteLoader calls
     * notifyDataSetChanged right after this.
     */
    public void setFavoriteModel(FavoriteModel favoriteModel) {
        this.favoriteModel = favoriteModel;
    }
}
