/*
 * Supplies the rows of the menu list. Each row shows a menu entry's icon and title, and a click
 * posts a PageRequest for that entry's page on the EventBus. The constructor passes the parent
 * page's pageId to ResizableAdapter and stores the context, parent config and list.
 * onCreateViewHolder inflates a row and hands the parent config to the holder, which styles it,
 * and onBindViewHolder fills the row from items. Icons are fetched through the shared ImageLoader
 * instance.
 */
package com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist;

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

public class ListCenterListFullListAdapter extends ResizableAdapter {

    /**
     * This is the parent page config, not a row; every holder takes its style from it.
     */
    protected ComponentConfig menuItem;
    protected Context context;
    /**
     * The list is held by reference and not copied, so the fragment's changes to it show up after
     * notifyDataSetChanged.
     */
    protected ArrayList<ComponentConfig> items;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public ListCenterListFullListAdapter(Context context, ComponentConfig menuItem, ArrayList<ComponentConfig> items) {
        super(menuItem.pageId);
        this.initialize(context, menuItem, items);
    }

    /**
     * initialize only reassigns the fields; it does not notify the list view.
     */
    public void initialize(Context context,ComponentConfig menuItem, ArrayList<ComponentConfig> items) {
        this.context = context;
        this.items = items;
        this.menuItem = menuItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ListCenterListFullListViewHolder)holder, position);
    }

    public void bindItem(ListCenterListFullListViewHolder holder,final int position) {
        try {

            // A new listener is set on each bind and replaces the one from the holder's previous
            // row. It reads items at click time, using the position from bind time.
            holder.menuControl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComponentConfig page = items.get(position);
                    EventBus.getDefault().post(new PageRequest(page.pageId));
                }
            });

            // The icon URL is looked up in ConfigStore by the entry's normal icon id. If any
            // lookup here throws, the catch leaves the title, tag and icon as they were from the
            // holder's earlier row.
            String iconUrl = ConfigStore.getInstance().getSetting(this.items.get(position).getMenuPageProperties().menuNormalIconImageId);
            String title = this.items.get(position).getMyPageConfig().pageTitleName;

            this.loadImage(iconUrl,holder.iconView);
            holder.titleView.setText(title);
            // The title view carries the entry's pageId as its tag.
            holder.titleView.setTag(this.items.get(position).pageId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every holder gets the same parent config, so all rows share one style.
     */
    public ListCenterListFullListViewHolder createItemView(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_shoppening_list_centetlist_fulllist, parent, false);
        return new ListCenterListFullListViewHolder(view,this.context,menuItem);
    }

    @Override
    public int getItemCount() {
        // This throws if items is null, because the constructor does not check it.
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemView(parent, viewType);
    }

    protected void loadImage(String imageUri, final ImageView imageHolder)
    {
        // The image loads asynchronously, and only the completion callback acts on it.
        this.imageLoader.displayImage(imageUri,imageHolder,new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Icon is a tenth of the screen width, height keeps the image's aspect ratio
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width =  (int) (ScreenSize.screenWidth * 0.1);
                // Multiplying before dividing keeps precision. With a 1080-pixel screen the width
                // is 108, and a 200 by 100 image gives a height of 108 * 100 / 200 = 54.
                params.height = (int) (ScreenSize.screenWidth * 0.1) * loadedImage.getHeight() / loadedImage.getWidth();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {}
        });
    }
}
