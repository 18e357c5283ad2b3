/*
 * RecyclerView adapter that shows the entries of a ListModel's shopping list as a grid of square
 * images with localized titles. Each bind sizes the image to a third of the width, loads the
 * entry's first image or a default one, and sets a click that posts a PageRequest for the page
 * configured under "brand_detail_page." plus the entry's applayout id, with the entry id as title.
 * Each bind also reports the entry through ResizableAdapter.sendTransaction. Binding and the item
 * count read getResults().getShoppening_list(), while the click and tracking read
 * getResultShoppening().
 */
package com.welnetix.features.brand.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.DefaultImageHolder;
import com.welnetix.utilities.ItemSizeCalculator;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.ConfigStore;
import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.AppContext;

public class GridAdapter extends ResizableAdapter {

   /**
    * Recomputed on every bind from the current width and the column count.
    */
   protected int imageSize;
   /**
    * The screen width is divided by this count to get each cell's side, e.g. three columns give
    * squares one third of the width.
    */
   protected int columns = 3;
   protected ListModel listModel;
   protected String pageKey;

   /**
    * Every row uses the same holder type, so the cast cannot fail while onCreateViewHolder builds
    * only GridViewHolder.
    */
   @Override public void onBindViewHolder(RecyclerView.ViewHolder gridViewHolder, int position) { bindGrid((GridViewHolder) gridViewHolder, position); }

   /**
    * RecyclerView passes the view type as the second argument, not a position; it is only
    * forwarded.
    */
   @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) { return createGridViewHolder(viewGroup, position); }

   // Constructor
   public GridAdapter(ListModel listModel, String pageKey) {
      super(pageKey);
      this.listModel = listModel;
      this.pageKey = pageKey;
   }

   // Create GridViewHolder
   public GridViewHolder createGridViewHolder(ViewGroup viewGroup, int position) {
      // Inflated into the parent for layout params but not attached; RecyclerView attaches it.
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.default_grid_adapter, viewGroup, false);
      return new GridViewHolder(view);
   }

   // Onbind
   public void bindGrid(GridViewHolder gridViewHolder, final int position) {
      // Sizing comes first because the image loader and the layout both use the new params.
      applyItemSize(gridViewHolder);
      // An entry with an empty image list falls back to the default image URL, so each cell always
      // starts a load and its progress bar is later hidden.
      if (listModel.getResults().getShoppening_list().get(position).getImage_list().size() > 0) {
         ImageLoader.getInstance().displayImage(listModel.getResults().getShoppening_list().get(position).getImage_list().get(0).getUrl(),
               gridViewHolder.image, new GridImageListener(gridViewHolder));
      } else {
         ImageLoader.getInstance().displayImage(DefaultImageHolder.getDefaultImageUrl(AppContext.getInstance().getContext()), gridViewHolder.image, new GridImageListener(gridViewHolder));
      }
      gridViewHolder.title.setText(LanguageHelper.getLocalizedModelText(listModel.getResults().getShoppening_list().get(position).getName()));
      gridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            try {
               // The detail page id is looked up when tapped, not when bound; a missing key or
               // entry is caught and printed, and nothing is posted.
               String detailPage = ConfigStore.getInstance().getValue("brand_detail_page." +
                     listModel.getResultShoppening().get(position).getApplayout_id());
               PageRequest pageRequest = new PageRequest(detailPage);
               pageRequest.setTitle(listModel.getResultShoppening().get(position).getId());
               EventBus.getDefault().post(pageRequest);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      });
      trackItem(gridViewHolder);
   }

   /**
    * Uses the holder's current adapter position; if it has none the lookup throws and the
    * exception is only printed.
    */
   public void trackItem(GridViewHolder gridViewHolder) {
      try {
         super.sendTransaction(listModel.getResultShoppening().get(gridViewHolder.getAdapterPosition()).getId(),
               listModel.getResultShoppening().get(gridViewHolder.getAdapterPosition()).getApplayout_id());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Requires the image's parent to be a LinearLayout, otherwise the cast throws; the width and
    * height are set equal, so the image stays square.
    */
   private void applyItemSize(GridViewHolder gridViewHolder) {
      imageSize = ItemSizeCalculator.getWidthDivided(columns);
      LinearLayout.LayoutParams params;
      params = (LinearLayout.LayoutParams) gridViewHolder.image.getLayoutParams();
      params.width = imageSize;
      params.height = imageSize;
      gridViewHolder.image.setLayoutParams(params);
   }

   @Override public int getItemCount() { return listModel.getResults().getShoppening_list().size(); }

   // View Holder
   public class GridViewHolder extends RecyclerView.ViewHolder {

      /**
       * Views are looked up once per holder and reused for every bind.
       */
      public TextView title;
      public ImageView image;
      public ProgressBar progress;

      public GridViewHolder(View itemView) {
         super(itemView);
         image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
         title = (TextView) itemView.findViewById(R.id.title_feature_adapter);
         progress = (ProgressBar) itemView.findViewById(R.id.loadingview);
      }
   }

   /**
    * Hides the cell's progress bar whether the load completes, fails or is cancelled; a start
    * changes nothing.
    */
   private class GridImageListener implements ImageLoadingListener {
      GridViewHolder holder;

      private GridImageListener(GridViewHolder gridViewHolder) {
         holder = gridViewHolder;
      }

      @Override public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
         holder.progress.setVisibility(View.GONE);
      }

      @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
         holder.progress.setVisibility(View.GONE);
      }

      @Override public void onLoadingCancelled(String imageUri, View view) {
         holder.progress.setVisibility(View.GONE);
      }

      @Override public void onLoadingStarted(String imageUri, View view) {

      }
   }
}
