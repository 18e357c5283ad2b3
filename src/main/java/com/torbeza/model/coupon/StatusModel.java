/*
 * Gson envelope for a coupon status reply, holding a list of status entries and a shortcut to the
 * first one.
 */
package com.torbeza.model.coupon;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class StatusModel {
    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    @SerializedName("results")
    public List<CouponStatusResultsModel> results = new Stack<>();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<CouponStatusResultsModel> getResults() {
        return results;
    }

    /**
     * Returns element 0 with no check, so an empty results list throws IndexOutOfBoundsException;
     * check getResults() first when the reply may be empty.
     */
    public CouponStatusResultsModel getCouponStatus(){
        return results.get(0);
    }
}
