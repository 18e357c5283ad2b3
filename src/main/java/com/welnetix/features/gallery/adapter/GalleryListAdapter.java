/*
 * Lists gallery albums one per row, with a thumbnail and a "name ( count ) " label. A tap posts a
 * PageRequest for "is_gallery_detail_page" on the default EventBus, with the album id as title and
 * pageTag as subtitle. Every bind also calls the base class's sendTransaction with the album id
 * and pageTag. The base class itself is built with the title, not the pageTag.
 */
package com.welnetix.features.gallery.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.structure.routing.PageRequest;
import com.torbeza.model.gallery.GalleryListModel;

import de.greenrobot.event.EventBus;

import library.com.core23library.utilities.TextViewPlus;

public class GalleryListAdapter extends ResizableAdapter
{

    /**
     * Static holder that caches the image, label and progress bar of category_list_adapter.
     */
    public static class GalleryListViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail;
        public TextViewPlus nameText;
        public ProgressBar progressBar;

        public GalleryListViewHolder(View view)
        {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.adapter_product_image);
            nameText = (TextViewPlus) view.findViewById(R.id.adapter_product_name);
            progressBar = (ProgressBar) view.findViewById(R.id.adapter_product_progress_bar);
        }
    }

    private class ThumbLoadListener implements ImageLoadingListener
    {

        GalleryListViewHolder holder;

        private ThumbLoadListener(GalleryListViewHolder holder)
        {
            this.holder = holder;
        }

        /**
         * Nothing shows the bar when a load starts, so a recycled row keeps whatever visibility
         * its last load left, usually hidden.
         */
        @Override
        public void onLoadingStarted(String imageUri, View view)
        {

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

    private String title;
    private GalleryListModel galleryListModel;
    private String pageTag;


    /**
     * GalleryListPresenter passes the page title as pageTag and the page id as title.
     */
    public GalleryListAdapter(GalleryListModel galleryListModel, String pageTag, String title)
    {
        super(title);
        this.galleryListModel = galleryListModel;
        this.pageTag = pageTag;
        this.title = title;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItem((GalleryListViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    public GalleryListViewHolder createHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.category_list_adapter, parent, false);

        return new GalleryListViewHolder(itemView);
    }


    public void bindItem(final GalleryListViewHolder holder, final int position)
    {


        String imageURL = galleryListModel.getGalleryList().get(position).getThumb();
        ImageLoader.getInstance().displayImage(imageURL, holder.thumbnail, new ThumbLoadListener(holder));
        // For an album named Cars with count 12, the label reads "Cars ( 12 ) ".
        holder.nameText.setText(galleryListModel.getGalleryList().get(position).getName() + " ( " +
                galleryListModel.getGalleryList().get(position).getCount() + " ) ");
        holder.nameText.setTextColor(Color.WHITE);
        // The thumbnail's tag holds the album id.
        holder.thumbnail.setTag(galleryListModel.getGalleryList().get(position).getId());
        // The position captured at bind time picks the album id for the request.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    PageRequest pageRequest = new PageRequest("is_gallery_detail_page");
                    pageRequest.setTitle(galleryListModel.getGalleryList().get(position).getId());
                    pageRequest.setSubtitle(pageTag);
                    EventBus.getDefault().post(pageRequest);
                }
                catch (Exception e)
                {
                    // A failed post is printed and dropped, so the tap does nothing.
                    e.printStackTrace();
                }

            }
        });
        // A transaction is sent on every bind, so scrolling a row back into view sends its id
        // again.
        loadItem(holder);


    }

    /**
     * The row is found by holder.getAdapterPosition(), not by the bind position. If the holder has
     * no position (-1), the list lookup throws and the catch prints it, so no transaction goes
     * out.
     */
    public void loadItem(GalleryListViewHolder holder)
    {

        try
        {
            super.sendTransaction(galleryListModel.getGalleryList().get(holder.getAdapterPosition()).getId(), pageTag);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount()
    {
        return galleryListModel.getGalleryList().size();
    }
}
