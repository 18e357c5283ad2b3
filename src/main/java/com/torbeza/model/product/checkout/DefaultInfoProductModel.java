/*
 * Carries two image strings for a cart line, a thumbnail and a full-size value, taken verbatim
 * from "image_thumb" and "image_full".
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

public class DefaultInfoProductModel {
    @SerializedName(value = "image_thumb")
    public String image_thumb;

    @SerializedName(value = "image_full")
    public String image_full;

    public String getImage_thumb() {
        return image_thumb;
    }

    public String getImage_full() {
        return image_full;
    }
}
