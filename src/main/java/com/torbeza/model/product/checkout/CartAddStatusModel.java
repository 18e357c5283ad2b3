/*
 * Reads only error_code and error_msg from a cart add response; each defaults to an empty string
 * when its key is missing.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class CartAddStatusModel {
    @SerializedName(value = "error_code")
    public String error_code = "";

    @SerializedName(value = "error_msg")
    public String error_msg = "";

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
