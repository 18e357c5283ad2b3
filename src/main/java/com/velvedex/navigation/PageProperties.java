/*
 * Gson model for component_properties: three optional sub-objects, each filled by Gson reflection
 * into a private field and read through a getter that returns null when its key was absent.
 */
package com.velvedex.navigation;

import com.google.gson.annotations.SerializedName;

public class PageProperties {

    @SerializedName("my_page_config_properties")
    private MyPageProperties myPageConfig;

    @SerializedName("on_tabbar_ctr_properties")
    private TabbarProperties tabbarCtrProperties;

    @SerializedName("on_menu_page_properties")
    private MenuPageProperties menuPageProperties;

    public MyPageProperties getMyPageConfig() {
        return myPageConfig;
    }

    public TabbarProperties getTabbarCtrProperties() {
        return tabbarCtrProperties;
    }

    public MenuPageProperties getMenuPageProperties() {
        return menuPageProperties;
    }
}
