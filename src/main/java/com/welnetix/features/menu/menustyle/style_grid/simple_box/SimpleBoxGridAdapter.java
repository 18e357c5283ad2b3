/*
 * Binds the grid-style menu cells as GridAdapter does, then clears each cell's background. The
 * holder sets its container color only once, when it is created. Overriding it on every bind
 * therefore keeps every cell transparent, recycled ones included.
 */
package com.welnetix.features.menu.menustyle.style_grid.simple_box;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.welnetix.features.menu.menustyle.style_grid.GridAdapter;
import com.welnetix.features.menu.menustyle.style_grid.GridViewHolder;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;

public class SimpleBoxGridAdapter extends GridAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GridViewHolder) holder, position);
    }

    public SimpleBoxGridAdapter(Context c, ComponentConfig menuItem, ArrayList<ComponentConfig> pageItems) {

        super(c, menuItem, pageItems);
    }

    @Override
    public void bindItem(GridViewHolder holder, final int position) {

        try {
            super.bindItem(holder, position);
            // This replaces the background color that GridViewHolder applied from the menu page
            // when the holder was created.
            holder.container.setBackgroundColor(Color.TRANSPARENT);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
