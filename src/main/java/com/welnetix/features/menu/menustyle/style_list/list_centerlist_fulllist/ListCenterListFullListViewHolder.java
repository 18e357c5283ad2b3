/*
 * Holds one menu row's views and styles them once, when the holder is created, from the parent
 * page config and ConfigStore. The constructor looks up the icon, container, title and arrow
 * views. It then applies, in order, the title color, the row height and margins chosen by
 * componentStyle, the container background and a tint on the icon. Each step catches and prints
 * its own exceptions, so a failing step leaves its views as inflated while the other steps still
 * run. Recycled holders keep the style they were given when created.
 */
package com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pttdigital.fitauto.R;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.ColorUtils;

public class ListCenterListFullListViewHolder extends RecyclerView.ViewHolder {

    protected ComponentConfig menuItem;
    protected Context context;

    protected ImageView iconView;
    protected TextView titleView;
    protected ImageView arrowView;
    protected RelativeLayout menuControl;

    public ListCenterListFullListViewHolder(View itemView,Context context, ComponentConfig menuItem) {
        super(itemView);
        this.context = context;
        this.menuItem = menuItem;

        // findViewById returns null for an id the row layout lacks; the style steps below would
        // then throw, and their catches would absorb it.
        this.iconView = (ImageView) itemView.findViewById(R.id.icon_menu);
        this.menuControl = (RelativeLayout) itemView.findViewById(R.id.menu_control);
        this.titleView = (TextView) itemView.findViewById(R.id.title_menu);
        this.arrowView = (ImageView) itemView.findViewById(R.id.arrow_list);

        this.setupViews();
    }

    private void setupViews() {
        this.applyTitleColor();
        this.applyListLayout();
        this.applyBackground();
        this.applyIconTint();
    }

    private void applyBackground() {
        try {

            // A non-empty iconBgColor from the page config is used first. Otherwise the
            // bg_menu_color resource is used, resolved against the context's theme.
            if (this.menuItem.getMyPageConfig().iconBgColor != null && this.menuItem.getMyPageConfig().iconBgColor.length() > 0 ) {
                this.menuControl.setBackgroundColor(ColorUtils.parseColor(this.menuItem.getMyPageConfig().iconBgColor));
            } else {
                this.menuControl.setBackgroundColor( this.context.getResources().getColor(R.color.bg_menu_color,this.context.getTheme()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyTitleColor() {
        try {

            // The title and the icon tint read the same ConfigStore code, so both share one color.
            this.titleView.setTextColor(ConfigStore.getInstance().getCode(4));

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void applyListLayout() {
        try {

            String listStyle = this.menuItem.getMyPageConfig().componentStyle;
            if ( listStyle.equalsIgnoreCase("menu_full_list") ) {
                this.applyFullListLayout();
            } else if ( listStyle.equalsIgnoreCase("menu_full_list_center") || listStyle.equalsIgnoreCase("menu_side_list") ) {
                this.applyFullListCenterLayout();
            } else if ( listStyle.equalsIgnoreCase("menu_page_style_list") ) {
                this.applyPageStyleLayout();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyPageStyleLayout() {
        try {

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.menuControl.getLayoutParams());
            // Row height is a ninth of the screen height using integer division, for example 213
            // pixels on a 1920-pixel screen.
            params.height = ScreenSize.screenHeight / 9;
            this.menuControl.setLayoutParams(params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyFullListLayout() {
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.menuControl.getLayoutParams());
            params.height = ScreenSize.screenHeight / 9;
            this.menuControl.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyFullListCenterLayout() {
        try {

            int sideMargin =  (int) (ScreenSize.screenWidth * 0.01);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.menuControl.getLayoutParams());
            // Each side margin is one percent of the screen width, for example 10 pixels on a
            // 1080-pixel screen (10.8 truncated), with a fixed 3 pixels above and 5 below.
            params.setMargins( sideMargin , 3,sideMargin , 5);
            params.height = ScreenSize.screenHeight / 9;
            this.menuControl.setLayoutParams(params);

            RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(this.titleView.getLayoutParams());
            iconParam.setMargins(0,0,0,0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyIconTint() {
        try {

            int color = ConfigStore.getInstance().getCode(4);
            // A black multiply zeroes each pixel's RGB before the config color is added. Every
            // visible part of the icon is therefore painted in that color, and its alpha is kept.
            LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.BLACK, color);
            this.iconView.setColorFilter(lightingColorFilter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
