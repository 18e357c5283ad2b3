/*
 * Styles one menu row once, when the holder is created. The row box gets a fixed height and a
 * small bottom gap. Title and icon are coloured with the value of ConfigStore.getCode(4), and the
 * icon is pinned near the top. The box is filled with the configured icon background colour or a
 * resource default. Styling reads the config passed in, which the adapter supplies as the page
 * config, so every row looks the same.
 */
package com.welnetix.features.menu.menustyle.style_others.metro_ribbon;

import android.content.Context;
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

public class MetroRibbonViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout control;
    public ImageView icon;
    public TextView title;

    private Context context;
    private ComponentConfig menuItem;

    public MetroRibbonViewHolder(View itemView, Context context, ComponentConfig menuItem) {
        super(itemView);

        this.context = context;
        this.menuItem = menuItem;

        icon = (ImageView) itemView.findViewById(R.id.icon_menu);
        control = (RelativeLayout) itemView.findViewById(R.id.menu_control);
        title = (TextView) itemView.findViewById(R.id.title_menu);

        // Styling runs only here; binding later changes just the text, the icon image and the
        // click listener.
        setup();
    }

    private void setup() {
        layoutControl();
        applyTextColor();
        layoutIcon();
        applyBackground();
    }

    private void layoutControl() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(control.getLayoutParams());
        // On a 1920-pixel-tall screen the bottom margin is 3 pixels (3.84 truncated) and the
        // height is 1920/4 + 10 = 490.
        int margin = (int) (ScreenSize.screenHeight * 0.002);

        params.setMargins(0, 0, 0, margin);
        params.height = ScreenSize.screenHeight / 4 + 10;

        control.setLayoutParams(params);
    }

    private void applyBackground() {
        try {
            // A null or empty colour string falls back to the resource colour. If parsing throws,
            // the exception is caught and the background stays as inflated.
            if (menuItem.getMyPageConfig().iconBgColor != null
                    && menuItem.getMyPageConfig().iconBgColor.length() > 0) {
                control.setBackgroundColor(ColorUtils.parseColor(menuItem.getMyPageConfig().iconBgColor));
            } else {
                control.setBackgroundColor(context.getResources().getColor(R.color.bg_menu_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void layoutIcon() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(icon.getLayoutParams());
        // The top margin is a quarter of a quarter of the screen height: a 1920-pixel screen gives
        // top 480 and a margin of 120.
        int top = (int) (ScreenSize.screenHeight * 0.25);

        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(0, (int) (top * 0.25), 0, 0);

        icon.setLayoutParams(params);

        try {
            int ft = ConfigStore.getInstance().getCode(4);
            // A multiply of 0xFF000000 zeroes every RGB channel, so the icon's RGB becomes that of
            // the added colour while its alpha is kept. This is the same colour the title text
            // uses.
            LightingColorFilter customFilter = new LightingColorFilter(0xFF000000, ft);

            icon.setColorFilter(customFilter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyTextColor() {
        try {
            title.setTextColor(ConfigStore.getInstance().getCode(4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
