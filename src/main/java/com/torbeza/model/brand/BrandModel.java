/*
 * Gson envelope for a brand reply whose results are a list of brand entries, with a shortcut that
 * returns the first one.
 */
package com.torbeza.model.brand;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class BrandModel {

    @SerializedName("error_code")
    private String error_code = "";

    @SerializedName("error_msg")
    private String error_msg = "";

    @SerializedName("results")
    private List<BrandResultModel> results = new Stack<>();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<BrandResultModel> getResults() {
        return results;
    }

    /**
     * Returns element 0 with no size check, so an empty results list throws
     * IndexOutOfBoundsException; check getResults() first.
     */
    public BrandResultModel getBrandList(){
        return results.get(0);
    }
}
