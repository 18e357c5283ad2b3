/*
 * Top-level Gson target for the tyre size response. error_code and error_msg default to empty
 * strings, and "results" holds the TyreListModel tree or null.
 */
package com.torbeza.model.product.TyreSizeModel;

import com.google.gson.annotations.SerializedName;

public class TyreModel {
    @SerializedName(value = "error_code")
    public String error_code = "";

    @SerializedName(value = "error_msg")
    public String error_msg = "";

    @SerializedName(value = "results")
    public TyreListModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public TyreListModel getResults() {
        return results;
    }
}
