/*
 * Binds the two-column box grid from the same item list and cell layout as GridAdapter, but with
 * its own bind step. It sets the icon and title and does not tag the title. Its tap handler uses
 * the position given at bind time, not the adapter's current position.
 */
package com.welnetix.features.menu.menustyle.style_grid.double_column_box;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnetix.features.menu.menustyle.style_grid.GridAdapter;
import com.welnetix.features.menu.menustyle.style_grid.GridViewHolder;
import com.welnetix.structure.routing.PageRequest;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class DoubleColumnGridAdapter extends GridAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GridViewHolder) holder, position);

    }
    public  DoubleColumnGridAdapter(Context c ,  ComponentConfig menuItem ,ArrayList<ComponentConfig> pageItems) {
        super(c,menuItem,pageItems);
    }

    @Override
     public void bindItem(GridViewHolder holder, final int position) {

        try {


            // If a lookup here fails, the catch prints it and skips the remaining steps, so the
            // click listener is not set either.
            String image_url = ConfigStore.getInstance().getSetting(this.items.get(position).getMenuPageProperties().menuNormalIconImageId);
            String title =  this.items.get(position).getMyPageConfig().pageTitleName;
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed when the cell is bound, so the tap opens whichever item
                    // was at this slot at that time.
                    ComponentConfig i = items.get(position);
                    EventBus.getDefault().post(new PageRequest(i.pageId));

                }
            });


            loadImage(image_url , holder.icon);
            holder.title.setText(title);

        }catch (Exception e ){
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
