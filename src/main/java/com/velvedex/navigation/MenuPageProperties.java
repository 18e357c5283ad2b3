/*
 * Gson model holding the one key read from on_menu_page_properties.
 */
package com.velvedex.navigation;

import com.google.gson.annotations.SerializedName;

public class MenuPageProperties {
    @SerializedName("page_menu_normal_icon_image_id")
    public String menuNormalIconImageId;
}
