/*
 * Top level of the tyre size tree: a width value, its filter_by string and the SidewallListModel
 * entries that branch from it.
 */
package com.torbeza.model.product.TyreSizeModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class TyreListObjModel {
    @SerializedName(value = "width")
    public String width;

    /**
     * Starts empty, so a missing "sidewall_list" gives an empty list instead of null; a present
     * array is replaced by one Gson builds.
     */
    @SerializedName(value = "sidewall_list")
    public List<SidewallListModel> sidewall_list = new Stack<SidewallListModel>();

    @SerializedName(value = "filter_by")
    public String filter_by;

    public String getWidth() {
        return width;
    }

    public List<SidewallListModel> getSidewall_list() {
        return sidewall_list;
    }

    public String getFilter_by() {
        return filter_by;
    }
}
