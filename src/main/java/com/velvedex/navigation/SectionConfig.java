/*
 * Gson model for one form section: display name, description, HTML, title and its form items.
 */
package com.velvedex.navigation;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.formcustom.FormItemObject;

import java.util.List;
import java.util.Stack;

public class SectionConfig implements Cloneable {

    @SerializedName("display_section_name")
    public String sectionName = "";

    @SerializedName("display_section_desc")
    public String sectionDesc = "";

    @SerializedName("html")
    public String html = "";

    @SerializedName("title")
    public String title = "";

    /**
     * Starts as an empty Stack, so a section without form_item_list still yields an empty list to
     * iterate.
     */
    @SerializedName("form_item_list")
    public List<FormItemObject> formItems = new Stack<FormItemObject>();

}
