/*
 * Holds one mosaic cell (icon, title and clickable container) and styles it once, when built, from
 * the menu page's config and ConfigStore. Text color and background each have their own try block,
 * but the icon placement step does not, so a failure there propagates out of the constructor.
 * Content, tint and spans are set on each bind by MetroMenuAdapter.
 */
package com.welnetix.features.menu.menustyle.style_others.metro;

import android.content.Context;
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

public class MetroMenuViewHolder extends
        RecyclerView.ViewHolder {

    protected Context context;
    protected ComponentConfig item;
    protected ImageView icon;
    protected RelativeLayout control;
    protected TextViewPlus title;

    public MetroMenuViewHolder(View view, Context context, ComponentConfig item) {
        super(view);
        this.context = context;
        // item is the menu page's config, which the adapter passes to every holder, so all cells
        // share one background.
        this.item = item;
        icon = (ImageView) view.findViewById(R.id.icon_menu);
        control = (RelativeLayout) view.findViewById(R.id.menu_control);
        title = (TextViewPlus) view.findViewById(R.id.title_menu);

        setupViews();
    }

    private void setupViews(){
        applyTextColor();
        applyLayoutParams();
        applyBackground();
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


    private void applyBackground(){
        try {
            // A non-empty iconBgColor is parsed, and null or empty uses bg_menu_color. A parse
            // failure is printed and leaves the layout's own background.
            String bgKey = item.getMyPageConfig().iconBgColor;
            if (bgKey != null && bgKey.length() > 0)
                control.setBackgroundColor(ColorUtils.parseColor(bgKey));
            else
                control.setBackgroundColor(context.getResources().getColor(R.color.bg_menu_color));
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    private void applyLayoutParams(){
        RelativeLayout.LayoutParams
            iconLP =
            new RelativeLayout
                .LayoutParams(
                icon.getLayoutParams());
        // Only the top margin uses this value: a quarter of a quarter of the screen height. For
        // example, 1920 gives 480 and then a 120 px margin. The copied params keep only width and
        // height and then get top-centered placement.
        int
            iconHeight =
            (int) ((double) ScreenSize.screenHeight *
                .25);
        int
            marginTop =
            (int) ((double) iconHeight *
                .25);
        iconLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        iconLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconLP.setMargins(
            0,
            marginTop,
            0,
            0);
        icon.setLayoutParams(
            iconLP);
    }
}
