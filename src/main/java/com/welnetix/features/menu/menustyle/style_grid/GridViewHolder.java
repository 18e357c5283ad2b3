/*
 * Holds the icon, title and clickable container of one grid cell and styles them once, when the
 * holder is created, not on each bind. The constructor finds the views, then initViews sizes the
 * container and icon from ScreenSize and applies colors from the parent menu page and ConfigStore.
 * menuItem is the page shared by the whole list, so every cell gets the same background and title
 * color. Adapters set per-item content in their own bind code.
 */
package com.welnetix.features.menu.menustyle.style_grid;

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

public class GridViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public RelativeLayout container;
    public TextViewPlus title;
    protected Context context;
    protected ComponentConfig menuItem;

    public GridViewHolder(View itemView,Context c,ComponentConfig menuItem) {
        super(itemView);
        this.context = c;
        this.menuItem = menuItem;
        this.icon = (ImageView) itemView.findViewById(R.id.icon_menu);
        this.container = (RelativeLayout) itemView.findViewById(R.id.menu_control);

        this.title = (TextViewPlus) itemView.findViewById(R.id.title_menu);

        initViews();
    }

    private void initViews() {
        setupContainer();
        setupIcon();
        applyContainerColor();
        applyTitleColor();

    }

    private void setupContainer(){
        // getLayoutParams is typed as ViewGroup.LayoutParams, so this constructor copies only
        // width and height, and the margins are set again below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(container.getLayoutParams());
        // With screenHeight 1920, each cell is 480 pixels tall.
        params.height = (int ) ( ScreenSize.screenHeight * 0.25);
        int margin = (int) context.getResources().getDimension(R.dimen.menu_adapter_grid_margin);
        params.setMargins(margin,margin,margin,margin);
        container.setLayoutParams(params);
    }
    private void applyContainerColor(){
        try
        {
            if(this.menuItem.getMyPageConfig().iconBgColor !=null && this.menuItem.getMyPageConfig().iconBgColor.length() > 0){
                // Only the first nine characters of iconBgColor are parsed. A null or empty value
                // falls back to the bg_menu_color resource instead.
                int color = ColorUtils.parseColor(this.menuItem.getMyPageConfig().iconBgColor.substring(0,9));
                container.setBackgroundColor(color);

            }else{
                container.setBackgroundColor(context.getResources().getColor(R.color.bg_menu_color));
            }

        }catch (Exception e ){
            e.printStackTrace();
        }
    }

    private void applyTitleColor (){
        try {
            // Uses the same ConfigStore code 4 value as the icon tint. If it fails, the text keeps
            // the color from the layout.
            title.setTextColor(ConfigStore.getInstance().getCode(4). intValue());
        }catch (Exception e ){
            e.printStackTrace();
        }


    }

    private void setupIcon(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(icon.getLayoutParams());
        // The top margin is a quarter of the cell height, computed as in setupContainer: 480 *
        // 0.25 = 120 for screenHeight 1920.
        double margin  =  (int) ( ScreenSize.screenHeight * 0.25) * 0.25;
        // The new params start with no rules, so the icon's top-center placement has to be added
        // here.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(0,(int)margin,0,0);
        icon.setLayoutParams(params);
        try {
            int brand = ConfigStore.getInstance().getCode(4);
            // A black multiplier zeroes every RGB channel and the add color fills them, so the
            // icon's shape is drawn wholly in that color while its alpha is kept.
            LightingColorFilter cf = new LightingColorFilter(Color.BLACK, brand);
            icon.setColorFilter(cf);
        } catch (Exception e) {
             e.printStackTrace();
        }

    }


}
