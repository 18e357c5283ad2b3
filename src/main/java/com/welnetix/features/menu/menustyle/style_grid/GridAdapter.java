/*
 * Feeds a RecyclerView with one cell per entry in a list of ComponentConfig items. Each cell shows
 * an icon and a title and opens its page when tapped. onCreateViewHolder inflates one layout and
 * builds a GridViewHolder that carries the parent menu page. onBindViewHolder hands off to
 * bindItem, which subclasses override. bindItem gets the icon URL through ConfigStore, sets the
 * title and click listener, and calls loadImage, which sizes the icon once the image loader has
 * the bitmap. Taps are not handled here; they are posted as a PageRequest on the default EventBus.
 */
package com.welnetix.features.menu.menustyle.style_grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.KeyBuilder;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import library.com.core23library.app.ScreenSize;

public class GridAdapter extends ResizableAdapter {
    protected Context context;
    protected ImageLoader imageLoader;
    /**
     * Holds the caller's list itself rather than a copy, so changes the caller makes to that list
     * appear after a notify call.
     */
    protected ArrayList<ComponentConfig> items;
    protected ComponentConfig menuItem;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createGridViewHolder builds a GridViewHolder for every cell.
        bindItem((GridViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGridViewHolder(parent, viewType);
    }

    public GridAdapter(Context c, ComponentConfig menuItem, ArrayList<ComponentConfig> pageItems) {
        // menuItem must be non-null, because its pageId is read before anything else and passed to
        // ResizableAdapter.
        super(menuItem.pageId);
        this.imageLoader = ImageLoader.getInstance();
        this.context = c;
        items = pageItems;
        this.menuItem = menuItem;

    }

    /**
     * viewType is passed along but not used, so every cell gets the same layout.
     */
    public GridViewHolder createGridViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_shoppening_grid_simplebox, parent, false);

        return new GridViewHolder(view,context,menuItem);
    }


    public void bindItem(final GridViewHolder holder, final int position) {
        try {

            // ConfigStore turns the item's icon setting id into a URL. A null config or a bad
            // position throws here, and the catch below skips the rest of the binding, including
            // the click listener.
            final String image_url = ConfigStore.getInstance().getSetting(this.items.get(position).getMenuPageProperties().menuNormalIconImageId);
            final String title =  this.items.get(position).getMyPageConfig().pageTitleName;

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the tap opens the item that is now at
                    // this slot even if items moved after binding.
                    ComponentConfig i = GridAdapter.this.items.get(holder.getAdapterPosition());
                    if (i != null) {
                        EventBus.getDefault().post(new PageRequest(i.pageId));
                    }
                }
            });


            loadImage(image_url, holder.icon);


            holder.title.setText(title);
            holder.title.setTag(KeyBuilder.menuKey(items.get(position)));
        }catch (Exception e ){
            e.printStackTrace();
        }



    }

    protected void loadImage(String url, final ImageView icon) {


        imageLoader.displayImage(url, icon, new ImageLoadingListener() {
            @Override
            public void onLoadingCancelled(String s, View view) {

            }

            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                // icon is 12% of the screen width, height keeps the bitmap's aspect ratio
                ViewGroup.LayoutParams iconParams  = view.getLayoutParams();
                iconParams.width = (int) (ScreenSize.screenWidth *0.12);
                // With screenWidth 1080 the width is (int) 129.6 = 129. A 200x100 bitmap then gets
                // a height of 129 * 100 / 200 = 64, because the int cast happens before the
                // multiply and the division is integer division.
                iconParams.height = (int) (ScreenSize.screenWidth *0.12) * bitmap.getHeight() /bitmap.getWidth();
                view.getLayoutParams().height= iconParams.height;
            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
