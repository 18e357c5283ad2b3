/*
 * Binds grid cells that can show one fixed-size page of a longer item list. The three-argument
 * constructor leaves pageSize at 0, and the adapter then shows every item. The five-argument
 * constructor sets pageSize and pageNumber, and getItemCount and bindItem use them to map each
 * cell to an offset in items. Unlike in GridAdapter, the tap listener goes on the whole item view,
 * and the item index is fixed at bind time.
 */
package com.welnetix.features.menu.menustyle.style_grid.simple_box;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnetix.features.menu.menustyle.style_grid.GridAdapter;
import com.welnetix.features.menu.menustyle.style_grid.GridViewHolder;
import com.welnetix.features.menu.menustyle.style_slide_menu.SlideMenuPagerAdapter;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.KeyBuilder;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PagedSimpleBoxAdapter extends GridAdapter {
    /**
     * These scratch fields are overwritten on each bind just before use and carry nothing from one
     * cell to the next.
     */
    private String imageUrl;
    private String title;
    protected int pageSize = 0;
    /**
     * A zero-based page index, used only when pageSize is above zero.
     */
    protected int pageNumber;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GridViewHolder) holder, position);
    }

    public PagedSimpleBoxAdapter(Context c, ComponentConfig menuItem, ArrayList<ComponentConfig> pageItems) {
        super(c, menuItem, pageItems);

    }

    public PagedSimpleBoxAdapter(Context c, ComponentConfig menuItem, ArrayList<ComponentConfig> pageItems, int pageSize, int pageNumber) {
        super(c, menuItem, pageItems);
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    @Override
    public void bindItem(GridViewHolder holder, final int position) {

        try {


            // Page 0 needs no offset, so positions index items directly in the else branch.
            if (pageNumber > 0) {
                SlideMenuPagerAdapter.defaultSpanCount++;

                // index of this cell in the full item list
                final int index = pageSize * pageNumber + position;
                // For pageSize 4 and pageNumber 2, position 1 maps to index 4 * 2 + 1 = 9.
                this.imageUrl = ConfigStore.getInstance().getSetting(this.items.get(index).getMenuPageProperties().menuNormalIconImageId);
                this.title = this.items.get(index).getMyPageConfig().pageTitleName;
                holder.title.setTag(KeyBuilder.menuKey(items.get(index)));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured at bind time, so the tap opens the item that was bound
                        // to this cell.
                        ComponentConfig i = PagedSimpleBoxAdapter.this.items.get(index);
                        EventBus.getDefault().post(new PageRequest(i.pageId));
                    }
                });


            } else {
                this.imageUrl =  ConfigStore.getInstance().getSetting(this.items.get(position).getMenuPageProperties().menuNormalIconImageId);
                this.title = this.items.get(position).getMyPageConfig().pageTitleName;
                holder.title.setTag(KeyBuilder.menuKey(items.get(position)));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComponentConfig i = PagedSimpleBoxAdapter.this.items.get(position);
                        EventBus.getDefault().post(new PageRequest(i.pageId));
                    }
                });

            }
            loadImage(this.imageUrl, holder.icon);
            holder.title.setText(this.title);

        }catch (Exception e ){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        if (pageSize > 0) {

            // This counts the items left from this page's start. With 10 items and pageSize 4,
            // pages 0 and 1 show 4 each and page 2 shows the remaining 2.
            int r = this.items.size() - (this.pageNumber * this.pageSize);
            if (r >= this.pageSize) {
                return this.pageSize;
            } else {

                return (r);
            }

        } else {
            // With no page size, the whole list is one page.
            return this.items.size();
        }
    }
}
