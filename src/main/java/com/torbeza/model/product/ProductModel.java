/*
 * Gson model of the product detail reply: error fields and a results list, with getProductList
 * giving its first product.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

/**
 * Product detail response.
 */
public class ProductModel {
    @SerializedName(value = "error_code")
    public String error_code = "";
    @SerializedName(value = "error_msg")
    public String error_msg = "";
    /**
     * An empty Stack by default, so getResults is non-null for a missing key, though
     * getProductList still throws on that empty list.
     */
    @SerializedName(value = "results")
    public List<ProductResultModel> results = new Stack<>();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<ProductResultModel> getResults() {
        return results;
    }

    /**
     * Returns the first product only; throws IndexOutOfBoundsException when results is empty.
     */
    public ProductResultModel getProductList() {
        return results.get(0);
    }
}
