/*
 * Gson target for a results object whose only content is the string array read from
 * "product_filter_list".
 */
package com.torbeza.model.product.TyreSizeModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class BatteryTyreListModel {
    /**
     * The list starts empty, so a response without this key gives an empty list rather than null.
     */
    @SerializedName(value = "product_filter_list")
    public List<String> product_filter_list = new Stack<String>();

    public List<String> getProduct_filter_list() {
        return product_filter_list;
    }
}
