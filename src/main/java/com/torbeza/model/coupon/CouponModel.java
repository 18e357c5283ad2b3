/*
 * Gson envelope for a coupon reply whose results list holds coupon entries; getCouponList returns
 * only the first one.
 */
package com.torbeza.model.coupon;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class CouponModel {

    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    @SerializedName("results")
    public List<CouponResultModel> results = new Stack<>();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<CouponResultModel> getResults() {
        return results;
    }

    /**
     * Despite its name, returns a single coupon, element 0; an empty results list throws
     * IndexOutOfBoundsException.
     */
    public CouponResultModel getCouponList(){
        return results.get(0);
    }
}
