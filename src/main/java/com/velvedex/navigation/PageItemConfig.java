/*
 * Gson model for one page entry; every field starts with a default, so absent keys give empty
 * strings and visible stays true.
 */
package com.velvedex.navigation;

import com.google.gson.annotations.SerializedName;

public class PageItemConfig {

    @SerializedName("page_id")
    public String pageId = "";

    @SerializedName("section_icon_actv_image_id")
    public String activeIconImageId = "";

    @SerializedName("section_icon_inactv_image_id")
    public String inactiveIconImageId = "";

    @SerializedName("title")
    public String title = "";

    @SerializedName("itemId")
    public String itemId = "";

    /**
     * Without SerializedName, Gson maps these private fields by their own names: description,
     * subtitle and visible.
     */
    private String description = "";
    private String subtitle = "";
    private boolean visible = true;
}
