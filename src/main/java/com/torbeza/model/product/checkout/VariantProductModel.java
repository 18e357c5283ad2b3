/*
 * One variant attached to a cart line: its id and name, the group_id and group_name it belongs to,
 * and display and display_type strings. All six are plain strings taken from matching keys with no
 * defaults. Each is null when absent, and none is checked or converted here.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class VariantProductModel {
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "group_name")
    public String group_name;

    @SerializedName(value = "display_type")
    public String display_type;

    @SerializedName(value = "group_id")
    public String group_id;

    @SerializedName(value = "display")
    public String display;

    public String getName() {
        return name;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getId() {
        return id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getDisplay() {
        return display;
    }
}
