/*
 * Holds one side-list row (icon, title, clickable container and arrow) and styles it once, at
 * construction, from the menu page's config and ConfigStore. Each styling step has its own try
 * block, so a step that throws is printed and skipped while the others still run. Binding the
 * text, icon image and click is left to SideListAdapter.
 */
package com.welnetix.features.menu.menustyle.style_list.side_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.ColorUtils;
import library.com.core23library.utilities.TextViewPlus;

public class SideListViewHolder extends RecyclerView.ViewHolder {

    protected Context context;
    protected ComponentConfig item;
    protected ImageView icon;
    protected RelativeLayout control;
    protected TextViewPlus title;
    protected ImageView arrow;

    public SideListViewHolder(View view, Context context, ComponentConfig item) {
        super(view);
        this.context = context;
        // item is the menu page's config, which the adapter passes to every holder, so all rows
        // share the same background.
        this.item = item;
        icon = (ImageView) view.findViewById(R.id.icon_menu);
        control = (RelativeLayout) view.findViewById(R.id.menu_control);
        title = (TextViewPlus) view.findViewById(R.id.title_menu);
        arrow = (ImageView) view.findViewById(R.id.arrow_list);

        setupViews();
    }

    private void setupViews(){
        applyTextColor();
        applyLayoutParams();
        applyBackground();
        applyIconFilter();
    }

    private void applyBackground(){
        try {
            // A non-empty iconBgColor is parsed as the color, and null or empty falls back to the
            // bg_menu_color resource. If parsing throws, the background set by the layout stays.
            String bgKey =  item.getMyPageConfig().iconBgColor;
            if (bgKey != null && bgKey.length() > 0)
                control.setBackgroundColor(ColorUtils.parseColor(bgKey));
            else
                control.setBackgroundColor(context.getResources().getColor(R.color.bg_menu_color));
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    private void applyTextColor(){
        try {
            int fontColor = ConfigStore.getInstance()
                .getCode(4);
            title.setTextColor(fontColor);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    private void applyLayoutParams(){
        try {
            RelativeLayout.LayoutParams controlLp = new RelativeLayout.LayoutParams(control.getLayoutParams());
            // The copied params keep only width and height. On a 1080x1920 screen the container
            // gets 10 px margins on every side (1 % of the width) and a height of 213 (a ninth of
            // the height).
            int p =(int) ((double)ScreenSize.screenWidth * .01);
            controlLp.setMargins(p, p, p, p);
            controlLp.height = ScreenSize.screenHeight / 9;
            control.setLayoutParams(controlLp);

            RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(title.getLayoutParams());
            int t =0;
            titleLp.setMargins(t,t,t,t);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    private void applyIconFilter(){
        try {
            int textColor = ConfigStore.getInstance().getCode(4);
            // Multiplying by black zeroes every color channel, and adding the code-4 color, the
            // same one the title uses, paints all visible icon pixels in that single color while
            // leaving alpha unchanged.
            LightingColorFilter lighting
                    = new LightingColorFilter(Color.BLACK, textColor);
            icon.setColorFilter(lighting);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
