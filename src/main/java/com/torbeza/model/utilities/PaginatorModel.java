/*
 * Paging state from a list response. has_next and has_previous default to false, and current_page,
 * which has no initializer, takes the int default of 0 when its key is missing.
 */
package com.torbeza.model.utilities;

import com.google.gson.annotations.SerializedName;

public class PaginatorModel {

    @SerializedName(value = "has_next")
    public boolean has_next = false;

    public boolean isHas_next() {
        return has_next;
    }

    public int getCurrent_page() {
        return current_page;
    }

    @SerializedName(value = "current_page")
    public int current_page ;

    public boolean isHas_previous() {
        return has_previous;
    }

    @SerializedName(value = "has_previous")
    public boolean has_previous = false;
}
