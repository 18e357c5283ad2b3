/*
 * Response envelope for the checkout policy: private error_code, error_msg and a single
 * CheckoutPolicyResult. Gson fills them by reflection, and they are exposed only through getters.
 */
package com.torbeza.model.product.termofservice;

import com.google.gson.annotations.SerializedName;

public class CheckoutPolicy {
    @SerializedName(value = "error_code")
    private String error_code;
    @SerializedName(value = "error_msg")
    private String error_msg;
    @SerializedName(value = "results")
    private CheckoutPolicyResult results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public CheckoutPolicyResult getResults() {
        return results;
    }
}
