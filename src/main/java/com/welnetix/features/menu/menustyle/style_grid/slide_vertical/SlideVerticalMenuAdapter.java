/*
 * Binds grid menu cells through the shared grid adapter, then tags each cell's title view with a
 * key built from that cell's menu item so the title can be found by item key.
 */
package com.welnetix.features.menu.menustyle.style_grid.slide_vertical;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.welnetix.features.menu.menustyle.style_grid.GridAdapter;
import com.welnetix.features.menu.menustyle.style_grid.GridViewHolder;
import com.welnetix.utilities.KeyBuilder;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;

public class SlideVerticalMenuAdapter extends GridAdapter {


    public SlideVerticalMenuAdapter(Context context, ComponentConfig menuItem, ArrayList<ComponentConfig> menuItems) {
        super(context,menuItem,menuItems);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder this adapter receives is a GridViewHolder.
        bindItem((GridViewHolder) holder, position);
    }

    @Override
    public void bindItem(GridViewHolder holder, final int position) {
        try {
            // Base binding runs first, so the tag is set only after the cell's ordinary content is
            // in place.
            super.bindItem(holder,position);
            // tag the title with the item's key
            holder.title.setTag(KeyBuilder.menuKey(items.get(position)));

            } catch(Exception ex){
        }
    }

    @Override
    public int getItemCount() {
        // Counts the inherited items list, the same list bindItem indexes into.
        return items.size();
    }



}
