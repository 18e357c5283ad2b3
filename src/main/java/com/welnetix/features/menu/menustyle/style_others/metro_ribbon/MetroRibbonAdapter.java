/*
 * Feeds a RecyclerView with one row per menu entry. Each row gets the entry's page title, an icon
 * looked up through ConfigStore and loaded by ImageLoader, and a click handler that posts a
 * PageRequest for the entry's pageId on the default EventBus. Holders are built from the
 * page-level config, not the row's entry. So row styling is the same for every row, while text,
 * icon and click target come from the entry at that position.
 */
package com.welnetix.features.menu.menustyle.style_others.metro_ribbon;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.structure.routing.PageRequest;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import library.com.core23library.app.ScreenSize;

public class MetroRibbonAdapter extends ResizableAdapter {

    private Context context;
    /**
     * Held by reference, so changes made to this same list object appear after
     * notifyDataSetChanged. getItemCount reads its size directly.
     */
    private ArrayList<ComponentConfig> items;
    /**
     * Config of the page that hosts the menu. Its pageId goes to the superclass, and every holder
     * is styled from it.
     */
    private ComponentConfig menu;

    public MetroRibbonAdapter(Context context, ComponentConfig menu,
            ArrayList<ComponentConfig> items) {
        super(menu.pageId);
        this.context = context;
        this.items = items;
        this.menu = menu;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter makes holders.
        bindHolder((MetroRibbonViewHolder) holder, position);
    }

    public MetroRibbonViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_shoppening_grid_simplebox, parent, false);

        return new MetroRibbonViewHolder(v, context, menu);
    }

    public void bindHolder(MetroRibbonViewHolder holder, int position) {
        try {
            // The listener is set before the title and icon, so a row whose config lookup throws
            // is still clickable. A throw in the title lookup also skips loading the icon.
            setClickListener(holder, position);

            String title = items.get(position).getMyPageConfig().pageTitleName;
            holder.title.setText(title);

            loadIcon(holder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(MetroRibbonViewHolder holder, final int position) {
        holder.control.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. A rebind after a data change installs a
                // fresh listener with the new position.
                ComponentConfig selected = items.get(position);

                EventBus.getDefault().post(new PageRequest(selected.pageId));
            }
        });
    }

    private void loadIcon(MetroRibbonViewHolder holder, final int position) {
        try {
            // The icon image id is turned into an image URI through ConfigStore settings before
            // loading. Any failure here is printed and the row keeps its previous icon.
            String key = ConfigStore.getInstance().getSetting(
                    items.get(position).getMenuPageProperties().menuNormalIconImageId);

            ImageLoader.getInstance().displayImage(key, holder.icon, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // Width is a tenth of the layout width, and height keeps the bitmap's aspect
                    // ratio. With layoutWidth 1000 and a 200x300 bitmap, width is 100 and height
                    // is 100*300/200 = 150. Multiplying before dividing avoids losing precision in
                    // integer math.
                    params.width = (int) (ScreenSize.layoutWidth * 0.1);
                    int height = (int) (ScreenSize.layoutWidth * 0.1);
                    height = height * loadedImage.getHeight() / loadedImage.getWidth();
                    view.getLayoutParams().height = height;

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
