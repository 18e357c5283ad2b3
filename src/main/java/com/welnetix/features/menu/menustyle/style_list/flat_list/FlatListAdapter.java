/*
 * Lists menu items as full-width rows, each showing the item's configured icon and title. Tapping
 * a row posts a PageRequest for that item's page id on the default EventBus. Rows are created by
 * createItemHolder and filled by bindItem, both reached from the RecyclerView callbacks, and the
 * parent menu item's configuration goes to each holder for styling.
 */
package com.welnetix.features.menu.menustyle.style_list.flat_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.structure.routing.PageRequest;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class FlatListAdapter extends ResizableAdapter {

    protected ImageLoader imageLoader;
    ComponentConfig menuItem;
    ArrayList<ComponentConfig> menuItems;
    Context context;

    public FlatListAdapter(Context context, ComponentConfig menuItem, ArrayList<ComponentConfig> menuItems) {
        // The base class receives the parent page's id.
        super(menuItem.pageId);
        this.context = context;
        this.menuItems = menuItems;
        this.menuItem = menuItem;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from createItemHolder.
        bindItem((FlatListViewHolder) holder, position);
    }

    public FlatListViewHolder createItemHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_shoppening_flat_list, parent, false);
        // Each holder receives the context and the parent menu item and styles itself in its
        // constructor.
        return new FlatListViewHolder(view, context, menuItem);
    }

    public void bindItem(FlatListViewHolder flatListViewHolder, final int position) {
        try {


            // Each bind replaces the previous listener, so a recycled row opens the item at the
            // position it was most recently bound to.
            flatListViewHolder.controlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComponentConfig component = menuItems.get(position);
                    PageRequest pageRequest = new PageRequest(component.pageId);
                    EventBus.getDefault().post(pageRequest);
                }
            });

            // set title and icon

            String icon = ConfigStore.getInstance().getSetting(menuItems.get(position).getMenuPageProperties().menuNormalIconImageId);
            String title = menuItems.get(position).getMyPageConfig().pageTitleName;
            // The icon URL is the item's normal-icon setting id resolved through config; an
            // exception from the item or config lookup is printed, and the row keeps whatever was
            // set before it.
            imageLoader.displayImage(icon, flatListViewHolder.iconView);

            flatListViewHolder.titleView.setText(title);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // Counts the same list that bindItem and the click listener index into.
        return menuItems.size();
    }



}
