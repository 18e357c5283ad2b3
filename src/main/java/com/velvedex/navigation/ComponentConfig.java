/*
 * Gson model for one component entry, mapping snake_case JSON keys onto fields and exposing the
 * nested property blocks through pass-through getters.
 */
package com.velvedex.navigation;

import com.google.gson.annotations.SerializedName;

public class ComponentConfig {
    /**
     * The ids default to empty strings, so a missing key reads as an empty string rather than
     * null.
     */
    @SerializedName("component_id")
    public String componentId = "";

    @SerializedName("page_id")
    public String pageId = "";

    @SerializedName("applayout_id")
    public String applayoutId = "";

    /**
     * Defaults to null; the three delegating getters below need it set, or each throws
     * NullPointerException.
     */
    @SerializedName("component_properties")
    public PageProperties componentProperties = null;

    public MyPageProperties getMyPageConfig() throws Exception {
        return componentProperties.getMyPageConfig();
    }

    public TabbarProperties getTabbarCtrProperties() throws Exception {
        return componentProperties.getTabbarCtrProperties();
    }

    public MenuPageProperties getMenuPageProperties() throws Exception {
        return componentProperties.getMenuPageProperties();
    }

    public String getComponentId() {
        return componentId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getApplayoutId() {
        return applayoutId;
    }
}
