/*
 * Middle level of the tyre size tree: one sidewall value, its filter_by string and the
 * RimListModel entries nested under it.
 */
package com.torbeza.model.product.TyreSizeModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class SidewallListModel {
    @SerializedName(value = "sidewall")
    public String sidewall;

    /**
     * The empty Stack survives only when "rim_list" is absent. A present array is replaced by a
     * list Gson builds, and JSON null sets null.
     */
    @SerializedName(value = "rim_list")
    public List<RimListModel> rim_list = new Stack<RimListModel>();

    @SerializedName(value = "filter_by")
    public String filter_by;

    public String getSidewall() {
        return sidewall;
    }

    public List<RimListModel> getRim_list() {
        return rim_list;
    }

    public String getFilter_by() {
        return filter_by;
    }
}
