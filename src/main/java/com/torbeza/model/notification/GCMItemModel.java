/*
 * Holds the error fields and results of the item reply; getFirstItem reaches through results to
 * shoppening_list and returns its head.
 */
package com.torbeza.model.notification;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ResultModel;
import com.torbeza.model.utilities.ShoppeningListModel;

/**
 * Reply of /item3/ for the item a push message points at; the item lists under
 * results.shoppening_list.
 */
public class GCMItemModel {
    @SerializedName("error_code")
    private String error_code = "";

    @SerializedName("error_msg")
    private String error_msg = "";

    /**
     * No default, so results is null when the key is missing; getFirstItem needs it non-null.
     */
    @SerializedName("results")
    private ResultModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ResultModel getResults() {
        return results;
    }

    /**
     * The first item of the list, or null when the list is empty.
     */
    public ShoppeningListModel getFirstItem() {
        // The emptiness check returns null instead of letting get(0) throw
        // IndexOutOfBoundsException.
        if (results.getShoppening_list().isEmpty()) {
            return null;
        }
        return results.getShoppening_list().get(0);
    }
}
