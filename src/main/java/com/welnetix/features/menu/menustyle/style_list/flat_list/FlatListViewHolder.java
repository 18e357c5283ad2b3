/*
 * Holds one flat-list row and styles it once, when the holder is created. The title color and icon
 * tint come from config code 4, the row margins and height from screen size, and the row
 * background from the parent menu item's icon background color. Each styling step catches its own
 * exceptions, so a failing setting still leaves the other steps applied.
 */
package com.welnetix.features.menu.menustyle.style_list.flat_list;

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

public class FlatListViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout controlView;
    public ImageView iconView;
    public TextView titleView;
    public View dividerView;
    Context context;
    ComponentConfig menuItem;


    public FlatListViewHolder(View itemView, Context context, ComponentConfig menuItem) {
        super(itemView);
        this.context = context;
        this.menuItem = menuItem;
        // Child views are looked up once per holder and reused whenever the row is rebound.
        iconView = (ImageView) itemView.findViewById(R.id.icon_menu);
        controlView = (RelativeLayout) itemView.findViewById(R.id.menu_control);
        titleView = (TextView) itemView.findViewById(R.id.title_menu);
        dividerView = itemView.findViewById(R.id.flat_view);

        setTitleColor();

        setupLayout();

        applyIconFilter();


    }

    private void setTitleColor() {

        try {
            // The same config code also tints the icon, so title and icon share one color.
            titleView.setTextColor(ConfigStore.getInstance().getCode(4));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //  SETUP LAYOUT
    private void setupLayout() {
        try {
            double leftMargin = 0.01;
            double rightMargin = 0.01;
            // Side margins are 1% of screen height, top and bottom are fixed at 3 and 5 px, and
            // the row is one eighth of screen height tall: on a 1920 px tall screen that is 19 px
            // per side and 240 px tall.
            int left = (int) (ScreenSize.screenHeight * leftMargin);
            int right = (int) (ScreenSize.screenHeight * rightMargin);

            final int topMargin = 3;
            final int bottomMargin = 5;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(controlView.getLayoutParams());

            layoutParams.setMargins(left, topMargin, right, bottomMargin);

            int height = ScreenSize.screenHeight / 8;

            layoutParams.height = height;

            controlView.setLayoutParams(layoutParams);

            String color = menuItem.getMyPageConfig().iconBgColor;
            // Only the first nine characters of the configured color are parsed. A shorter string
            // throws and is caught, leaving the margins already applied but setting no background
            // or divider color.
            int colorBG = ColorUtils.parseColor(color.substring(0, 9));
            controlView.setBackgroundColor(colorBG);


            // The divider color comes from config code 1.
            dividerView.setBackgroundColor(ConfigStore.getInstance().getCode(1));


        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    //  ICON FILTER
    public void applyIconFilter() {
        try {

            int color = ConfigStore.getInstance().getCode(4);
            // LightingColorFilter multiplies each color channel by black, which zeroes it, then
            // adds the configured color, so the icon takes that color everywhere while its alpha
            // is kept.
            LightingColorFilter lighting = new LightingColorFilter(Color.BLACK, color);
            iconView.setColorFilter(lighting);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
