/*
 * Binds a list of menu entries to rows that each show an icon and a title and, when tapped, post a
 * PageRequest for that entry's page on the default EventBus. onCreateViewHolder inflates a row and
 * wraps it in a SideListViewHolder, which styles the row from the menu page's own config.
 * onBindViewHolder then fills the row through bindItem. Each icon URI comes from a ConfigStore
 * setting keyed by the entry's normal-icon id, and loadImage resizes the icon view once its bitmap
 * arrives.
 */
package com.welnetix.features.menu.menustyle.style_list.side_list;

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
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import library.com.core23library.app.ScreenSize;

public class SideListAdapter extends ResizableAdapter {

    protected ImageLoader           imageLoader;
    protected Context               context;
    protected ArrayList<ComponentConfig>
                                    items;
    /**
     * The menu page's own config, handed unchanged to every holder; it is not a row's entry.
     */
    protected ComponentConfig       menuData;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
        int position) {
        // Every holder here comes from createItemView, so the cast to SideListViewHolder holds.
        bindItem((SideListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
        int viewType) {
        return createItemView(parent, viewType);
    }

    public SideListAdapter(Context contextInput, ComponentConfig menuDataInif, ArrayList<ComponentConfig> itemsInif){
        super(menuDataInif.pageId);
        this.imageLoader = ImageLoader.getInstance();
        setData(contextInput,menuDataInif,itemsInif);
    }

    /**
     * Only swaps the stored references; rows show the new list only after the caller calls
     * notifyDataSetChanged.
     */
    public void setData(Context contextInput, ComponentConfig menuDataInif, ArrayList<ComponentConfig> itemsInif){
        this.context = contextInput;
        this.items = itemsInif;
        this.menuData = menuDataInif;
    }

    public SideListViewHolder createItemView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_shoppening_list_centetlist_fulllist, parent, false);
        SideListViewHolder semmaSlider = new SideListViewHolder(v,context,menuData);
        return semmaSlider;
    }

    /**
     * The click listener is attached before the lookups, so a row whose icon or title lookup
     * throws still navigates. The listener reads items when it is clicked, using the position
     * captured at bind time. Any exception skips the rest of the binding and is only printed, so
     * the row keeps whatever it showed before.
     */
    public void bindItem(SideListViewHolder holder,final int position){
        try {
            holder.control.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ComponentConfig entity = items.get(position);
                    final PageRequest event = new PageRequest(entity.pageId);
                    EventBus.getDefault().post(event);
                }
            });
            // The icon id is a settings key, and ConfigStore turns it into the URI handed to the
            // image loader.
            String key = items.get(position).getMenuPageProperties().menuNormalIconImageId;
            String icon = ConfigStore.getInstance().getSetting(key);
            String title = items.get(position).getMyPageConfig().pageTitleName;
            loadImage(icon, holder.icon);
            holder.title.setText(title);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override public int getItemCount() {
        return items.size();
    }


    protected void loadImage(String key, ImageView holder) {
        imageLoader.displayImage(key, holder,new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The width becomes a tenth of the screen width and the height follows the
                // bitmap's aspect ratio. For example, a 1080-wide screen gives a width of 108, and
                // a 200x100 bitmap then gives a height of 108*100/200 = 54. The width is truncated
                // to int before the multiply, and the division also truncates.
                view.getLayoutParams().width = (int)((double)ScreenSize.screenWidth * .1);
                int h
                    = (int) ((double) ScreenSize.screenWidth * .1) * loadedImage.getHeight() / loadedImage.getWidth();
                view.getLayoutParams().height = h;
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }
}
