/*
 * Innermost level of the tyre size tree: one rim value and its filter_by string, both null when
 * their keys are absent.
 */
package com.torbeza.model.product.TyreSizeModel;

import com.google.gson.annotations.SerializedName;

public class RimListModel {
    @SerializedName(value = "rim")
    public String rim;

    @SerializedName(value = "filter_by")
    public String filter_by;

    public String getRim() {
        return rim;
    }

    public String getFilter_by() {
        return filter_by;
    }
}
