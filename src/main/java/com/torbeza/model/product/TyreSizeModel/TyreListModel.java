/*
 * Wraps the list of width entries under "product_filter_list"; each entry is the root of a width,
 * sidewall and rim tree.
 */
package com.torbeza.model.product.TyreSizeModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class TyreListModel {

    @SerializedName(value = "product_filter_list")
    public List<TyreListObjModel> product_filter_list = new Stack<TyreListObjModel>();

    public List<TyreListObjModel> getProduct_filter_list() {
        return product_filter_list;
    }
}
