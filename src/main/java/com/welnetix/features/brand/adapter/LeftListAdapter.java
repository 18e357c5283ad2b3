/*
 * RecyclerView adapter that shows the entries of a ListModel's shopping list as rows with a square
 * image on the left and a localized title. Each bind sizes the image to a quarter of the width,
 * loads the entry's image URL, colors the title with IntervalConfig's primary color and sets a
 * click. The click posts a PageRequest for the page configured under "brand_detail_page." plus the
 * entry's applayout id, with the entry id as title. Each bind also reports the entry through
 * ResizableAdapter.sendTransaction. Rows read getResults().getShoppening_list(), while the click
 * and tracking read getResultShoppening().
 */
package com.welnetix.features.brand.adapter;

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
import com.welnetix.utilities.ItemSizeCalculator;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.ConfigStore;
import de.greenrobot.event.EventBus;

public class LeftListAdapter extends ResizableAdapter {

   /**
    * Overwritten on every bind with the current quarter width.
    */
   protected int imageSize;
   protected ListModel listModel;
   protected String pageKey;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder leftViewHolder, int position) {
      // The cast holds because onCreateViewHolder only ever builds LeftViewHolder.
      bindLeft((LeftViewHolder) leftViewHolder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
      // The second argument is the view type RecyclerView passes; it is only forwarded and not
      // used.
      return createLeftViewHolder(viewGroup, position);
   }

   /**
    * The page key goes to ResizableAdapter and is also kept here for subclasses.
    */
   public LeftListAdapter(ListModel listModel, String pageKey) {

      super(pageKey);

      this.listModel = listModel;
      this.pageKey = pageKey;
   }

   // Create LeftViewHolder
   public LeftViewHolder createLeftViewHolder(ViewGroup viewGroup, int position) {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.default_left_adapter, viewGroup, false);
      return new LeftViewHolder(view);
   }

   // Onbind
   public void bindLeft(LeftViewHolder leftViewHolder, final int position) {
      // Sizing is applied before the image load so the loader and layout see the final square
      // size.
      applyItemSize(leftViewHolder);

      // Unlike the grid adapter there is no default image fallback; whatever getImageUrl returns
      // is passed to the loader as is.
      ImageLoader.getInstance().displayImage(listModel.getResults().getShoppening_list().get(position).getImageUrl(), leftViewHolder.image, new LeftImageListener
            (leftViewHolder));

      leftViewHolder.title.setText(LanguageHelper.getLocalizedModelText(listModel.getResults().getShoppening_list().get(position).getName()));
      // The title color is set on every bind because recycled holders keep the color from an
      // earlier row.
      leftViewHolder.title.setTextColor(IntervalConfig.getPrimaryInterval());

      leftViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            try {

               // The target page is resolved at tap time from the tapped entry's applayout id; a
               // missing key or entry is caught and printed, and nothing is posted.
               String detailPage = ConfigStore.getInstance().getValue("brand_detail_page." + listModel.getResultShoppening().get(position)
                     .getApplayout_id());
               PageRequest pageRequest = new PageRequest(detailPage);
               pageRequest.setTitle(listModel.getResultShoppening().get(position).getId());
               EventBus.getDefault().post(pageRequest);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      });

      trackItem(leftViewHolder);
   }

   /**
    * If the holder has no adapter position the lookup throws, and the exception is printed without
    * reporting anything.
    */
   public void trackItem(LeftViewHolder leftViewHolder) {
      try {
         super.sendTransaction(listModel.getResultShoppening().get(leftViewHolder.getAdapterPosition()).getId(),
               listModel.getResultShoppening().get(leftViewHolder.getAdapterPosition()).getApplayout_id());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Requires the image's parent to be a FrameLayout or the cast throws; equal width and height
    * keep it square.
    */
   private void applyItemSize(LeftViewHolder leftViewHolder) {
      imageSize = ItemSizeCalculator.getQuarterWidth();
      FrameLayout.LayoutParams params;
      params = (FrameLayout.LayoutParams) leftViewHolder.image.getLayoutParams();
      params.width = imageSize;
      params.height = imageSize;
      leftViewHolder.image.setLayoutParams(params);
   }

   @Override public int getItemCount() { return listModel.getResults().getShoppening_list().size(); }

   // View Holder
   public class LeftViewHolder extends RecyclerView.ViewHolder {

      /**
       * Views are found once per holder and reused for every bind.
       */
      public TextView title;
      public ImageView image;
      public ProgressBar progress;

      public LeftViewHolder(View itemView) {
         super(itemView);
         image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
         title = (TextView) itemView.findViewById(R.id.title_feature_adapter);
         progress = (ProgressBar) itemView.findViewById(R.id.loadingview);
      }
   }

   /**
    * Hides the row's progress bar when the load ends in any way; a start leaves it as it is.
    */
   private class LeftImageListener implements ImageLoadingListener {
      LeftViewHolder holder;

      private LeftImageListener(LeftViewHolder leftViewHolder) {
         holder = leftViewHolder;
      }

      @Override
      public void onLoadingStarted(String imageUri, View view) {

      }

      @Override
      public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
         holder.progress.setVisibility(View.GONE);
      }

      @Override
      public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
         holder.progress.setVisibility(View.GONE);
      }

      @Override
      public void onLoadingCancelled(String imageUri, View view) {
         holder.progress.setVisibility(View.GONE);
      }
   }

}
