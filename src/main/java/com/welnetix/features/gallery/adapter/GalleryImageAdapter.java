/*
 * Shows the images of one gallery model as a grid of square thumbnails and, on a tap, posts the
 * full image list, the descriptions and the tapped index on the default EventBus as an
 * ImagePreviewData. The constructor and setImageModel copy each item's image and description into
 * two parallel lists, so the preview gets the items in the same order as the grid. bindItem reads
 * the thumbnail, id and description straight from the model by position. Each bind gives the row
 * its own load listener, which drives that row's progress bar. The constructor and getItemCount
 * expect the model's results and image list to be non-null.
 */
package com.welnetix.features.gallery.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.features.imagepreview.ImagePreviewData;
import com.welnetix.utilities.ItemSizeCalculator;
import com.torbeza.model.gallery.GalleryImageListObjectModel;
import com.torbeza.model.gallery.GalleryImageModel;

import de.greenrobot.event.EventBus;

import library.com.core23library.utilities.AppContext;

import java.util.ArrayList;

public class GalleryImageAdapter extends ResizableAdapter
{


    /**
     * Keeps the holder it was built for and toggles that holder's bar, not anything found through
     * the view argument.
     */
    private class ImageLoadListener implements ImageLoadingListener
    {

        GalleryImageViewHolder holder;

        private ImageLoadListener(GalleryImageViewHolder holder)
        {
            this.holder = holder;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view)
        {
            // The bar is shown only here; the other three callbacks hide it, so any way a load
            // ends clears the spinner.
            holder.progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason)
        {
            holder.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
        {
            holder.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view)
        {
            holder.progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Caches the four child views of default_grid_adapter, looked up once by id when the holder is
     * created.
     */
    public class GalleryImageViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail;
        public TextView titleText;
        public ProgressBar progressBar;
        public RelativeLayout highlightSection;

        public GalleryImageViewHolder(View view)
        {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.image_adapter_feature);
            titleText = (TextView) view.findViewById(R.id.title_feature_adapter);
            progressBar = (ProgressBar) view.findViewById(R.id.loadingview);
            highlightSection = (RelativeLayout) view.findViewById(R.id.item_listview_hightlight_section);
        }
    }

    /**
     * imageSize is recomputed on every bind from the value ItemSizeCalculator returns for
     * spanCount, which is 3 unless a subclass changes it.
     */
    protected int imageSize;
    protected int spanCount = 3;
    protected GalleryImageModel imageModel;

    /**
     * Parallel lists: index i of each comes from item i of the image list. They hold the full
     * image, not the thumb shown in the grid.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    ArrayList<String> descriptions = new ArrayList<>();


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItem((GalleryImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }


    public GalleryImageAdapter(GalleryImageModel imageModel, String pageTag)
    {
        super(pageTag);
        this.imageModel = imageModel;
        // Fills the preview lists in model order. A null results object or image list throws here.
        for (GalleryImageListObjectModel model : this.imageModel.getResults().getImage_list())
        {
            descriptions.add(model.getDesc());
            imageUrls.add(model.getImage());

        }
    }

    public GalleryImageViewHolder createHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.default_grid_adapter, parent, false);

        return new GalleryImageViewHolder(itemView);
    }

    public void bindItem(GalleryImageViewHolder holder, final int position)
    {
        // The size is set on every bind because holders are recycled and must keep the square
        // size.
        applyImageSize(holder);
        // The thumbnail's tag holds the item id.
        holder.thumbnail.setTag(imageModel.getResults().getImage_list().get(position).getId());
        ImageLoader.getInstance().displayImage(imageModel.getResults().getImage_list().get(position).getThumb(), holder.thumbnail, new ImageLoadListener(holder));
        // An empty description hides the highlight strip. A null description throws here, since
        // length() is called on it.
        if (imageModel.getResults().getImage_list().get(position).getDesc().length() > 0)
        {
            holder.highlightSection.setVisibility(View.VISIBLE);
            holder.titleText.setText(imageModel.getResults().getImage_list().get(position).getDesc());
            holder.titleText.setTextColor(AppContext.getInstance().getContext().getResources().getColor(R.color.bg_menu_color));
        }
        else
        {
            holder.highlightSection.setVisibility(View.GONE);
        }
        // The position is fixed at bind time, but imageUrls and descriptions are read when the tap
        // happens. After setImageModel, a tap therefore sends the new lists; tapping the third
        // tile sends index 2.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // Any exception from the post is printed and dropped, so the tap then has no
                    // visible effect.
                    EventBus.getDefault().post(new ImagePreviewData(imageUrls, descriptions, position));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The cast needs the thumbnail's parent in the layout to be a LinearLayout, or it throws
     * ClassCastException. Width and height get the same value, so each tile is square.
     */
    private void applyImageSize(GalleryImageViewHolder holder)
    {
        imageSize = ItemSizeCalculator.getWidthDivided(spanCount);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.thumbnail.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        holder.thumbnail.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount()
    {
        return imageModel.getResults().getImage_list().size();
    }
    /**
     * A null or partial model is ignored, so the old model and preview lists stay.
     */
    public void setImageModel(GalleryImageModel imageModel)
    {
        if (imageModel == null || imageModel.getResults() == null || imageModel.getResults().getImage_list() == null)
        {
            return;
        }
        // This does not notify the RecyclerView; the caller must call notifyDataSetChanged, as
        // GalleryImagePresenter does.
        this.imageModel = imageModel;
        // Rebuild the preview lists so they match the new model
        imageUrls = new ArrayList<>();
        descriptions = new ArrayList<>();
        for (GalleryImageListObjectModel model : imageModel.getResults().getImage_list())
        {
            descriptions.add(model.getDesc());
            imageUrls.add(model.getImage());
        }
    }
}
