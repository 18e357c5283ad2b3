package com.torbeza.model.storelocation;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

/**
 * Wraps the shoppening_list array of store entries. The list starts empty, so a missing key yields
 * an empty list instead of null.
 */
public class StoreListResultModel {

    public List<StoreListModel> getShoppening_list() {
        return shoppening_list;
    }

    @SerializedName(value = "shoppening_list")
    private List<StoreListModel> shoppening_list = new Stack<>();

}
