/*
 * Gson model holding the single key read from on_tabbar_ctr_properties.
 */
package com.velvedex.navigation;

import com.google.gson.annotations.SerializedName;

public class TabbarProperties {
    @SerializedName("page_tabbar_highlight_icon_image_id")
    public String tabbarHighlightIconImageId;
}
