/*
 * Feeds a TwoWayView grid in which every cell except one shows a menu entry's icon and title,
 * while that one cell shows the page's navBarBgImage at full screen width. headerPosition is 4
 * when the page's componentPosition is "right" and 3 otherwise. Cells after it read items one
 * index lower, and this mapping must agree with MetroMenuFragment's click mapping, which reads the
 * same setting. Holders are styled once by MetroMenuViewHolder; each bind then sets the content,
 * the icon tint and the cell's span.
 */
package com.welnetix.features.menu.menustyle.style_others.metro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.adapter.ResizableAdapter;
import com.welnetix.utilities.twowayview.layouts.SpannableGridLayoutManager;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;

import library.com.core23library.app.ScreenSize;

/**
 * Grid adapter holding every menu item plus one header cell at index headerPosition.
 */
public class MetroMenuAdapter extends
    ResizableAdapter {

    protected ImageLoader
                               imageLoader;
    private Context
                               context;
    private
    ArrayList<ComponentConfig> items;
    private ComponentConfig
                               menuData;
    /**
     * Set only by readColumnCount, which runs each time a holder is created; until the first
     * creation it keeps its default of 0.
     */
    private int                headerPosition;

    @Override
    public void onBindViewHolder(
        RecyclerView.ViewHolder holder,
        int position) {
        bindItem(
            (MetroMenuViewHolder) holder,
            position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType) {
        return createItemView(parent,
            viewType);
    }

    public MetroMenuAdapter(
        Context contextInput,
        ComponentConfig menuDataInif,
        ArrayList<ComponentConfig> itemsInif) {
        super(menuDataInif.pageId);
        this.imageLoader =
            ImageLoader.getInstance();
        this.context = contextInput;
        this.items = itemsInif;
        this.menuData = menuDataInif;
    }

    //-------------------------
    public MetroMenuViewHolder createItemView(
        ViewGroup parent, int viewType) {
        // Both view types inflate the same mosaic layout, and viewType is not used here.
        View v =
            LayoutInflater
                .from(parent.getContext())
                .inflate(
                    R.layout.adapter_shoppening_mosaic,
                    parent,
                    false);

        readColumnCount();

        MetroMenuViewHolder semmaSlider =
            new MetroMenuViewHolder(
                v,
                context,
                menuData);
        return semmaSlider;
    }

    //-------------------------
    public void bindItem(
        MetroMenuViewHolder holder,
        final int position) {

        // The cell at headerPosition shows the header image; every other cell shows a menu item.
        if (position == headerPosition)
            bindHeaderItem(holder,
                position);
        else
            bindMenuItem(holder,
                position);
        // Span is applied on every bind, as a new holder's params carry no span yet.
        applyLayoutSpan(holder,
            position);
    }

    //-------------------------
    private void bindHeaderItem(
        MetroMenuViewHolder holder,
        int position) {
        // The blank title and the cleared color filter let the header image show in its own
        // colors.
        holder.title.setText("");
        holder.icon.clearColorFilter();
        final ImageView
            icon =
            holder.icon;
        try {
            // navBarBgImage is a settings key, and ConfigStore maps it to the image URI.
            String
                icon_Key =
                menuData.getMyPageConfig().navBarBgImage;
            String
                iconUrl =
                ConfigStore.getInstance().getSetting(
                    icon_Key);

            this.imageLoader.displayImage(iconUrl,
                holder.icon,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(
                        String imageUri,
                        View view) {
                    }

                    @Override
                    public void onLoadingFailed(
                        String imageUri,
                        View view,
                        FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(
                        String imageUri,
                        View view,
                        Bitmap loadedImage) {
                        // The header icon takes the full screen width and a height that keeps the
                        // bitmap's aspect ratio. For example, a 1080-wide screen and a 720x480
                        // bitmap give 1080*480/720 = 720.
                        icon.getLayoutParams().width =
                            ScreenSize.screenWidth;
                        int
                            height =
                            (ScreenSize.screenWidth *
                                loadedImage.getHeight()) /
                                loadedImage.getWidth();
                        icon.getLayoutParams().height =
                            height;
                        // Because they are built from ViewGroup.LayoutParams, the new params copy
                        // only width and height. As a result, the top alignment and top margin set
                        // by MetroMenuViewHolder are replaced by centering in the parent.
                        RelativeLayout
                            .LayoutParams
                            lp =
                            new RelativeLayout
                                .LayoutParams(
                                icon.getLayoutParams());
                        lp.addRule(RelativeLayout.CENTER_VERTICAL);
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        icon.setLayoutParams(
                            lp);
                    }

                    @Override
                    public void onLoadingCancelled(
                        String imageUri,
                        View view) {
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-------------------------
    private void bindMenuItem(
        MetroMenuViewHolder holder,
        int position) {
        try {
            // Cells after the header read one index lower. With headerPosition 3, position 2 reads
            // items[2] and position 5 reads items[4]; position 3 never reaches this method.
            int selectedIndex =
                position > headerPosition ?
                    position -
                        1 :
                    position;
            String key =
                items.get(selectedIndex)
                     .getMenuPageProperties()
                     .menuNormalIconImageId;
            String icon =
                ConfigStore.getInstance().getSetting(
                    key);

            selectedIndex =
                position > headerPosition ?
                    position -
                        1 :
                    position;
            String title =
                items.get(selectedIndex)
                     .getMyPageConfig().pageTitleName;

            // A failure while setting the title or the tint is printed and skipped, and the icon
            // image still loads.
            try {
                holder.title.setText(title);
                if (position != headerPosition) {
                    // The icon gets the code-4 color, which the holder also uses for the title
                    // text, by zeroing its channels and adding that color.
                    int fontColor =
                        ConfigStore.getInstance().getCode(
                            4);
                    LightingColorFilter
                        lighting =
                        new LightingColorFilter(
                            Color.BLACK,
                            fontColor);
                    holder.icon.setColorFilter(
                        lighting);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This call has no listener, so menu icons keep the size their layout gives them,
            // unlike the header.
            imageLoader.displayImage(icon,
                holder.icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyLayoutSpan(
        MetroMenuViewHolder holder,
        int position) {
        View itemView =
            holder.itemView;
        SpannableGridLayoutManager.LayoutParams
            lp =
            (SpannableGridLayoutManager.LayoutParams)
                itemView.getLayoutParams();

        // the header cell spans two rows and two columns
        int
            headerSpanSize =
            position == headerPosition ?
                2 :
                1,
            headerSpanIndex =
                position == headerPosition ?
                    2 :
                    1;

        // The params are written back only when a span differs, since setLayoutParams requests a
        // new layout.
        if (lp.rowSpan !=
            headerSpanSize ||
            lp.colSpan !=
                headerSpanIndex) {

            lp.rowSpan =
                headerSpanSize;
            lp.colSpan =
                headerSpanIndex;
            itemView.setLayoutParams(
                lp);
        }
    }

    // The header cell has a view type of its own, so its full-width icon is never recycled into a
    // menu cell.
    @Override public int getItemViewType(int position) {
        return position == headerPosition ? 1 : 0;
    }

    // one extra cell holds the header image
    @Override public int getItemCount() {
        return items.size() + 1;
    }

    //-------------------------
    private void readColumnCount() {
        try {
            String
                componentPosition =
                menuData.getMyPageConfig().componentPosition;
            // equals is case-sensitive, so only the exact string "right" gives 4. A null config or
            // value throws here; the exception is printed and headerPosition keeps its previous
            // value.
            if(componentPosition.equals("right"))
                headerPosition = 4;
            else
                headerPosition = 3;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
