/*
 * Holds the variant choices of one group as VariantProductModel entries, or an empty list when the
 * key is missing.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.product.checkout.VariantProductModel;

import java.util.List;
import java.util.Stack;

/**
 * Gson model for one variant group of a product and its choices.
 */
public class VariantGroupModel {
    @SerializedName(value = "variant")
    public List<VariantProductModel> variant = new Stack<>();

    public List<VariantProductModel> getVariant() {
        return variant;
    }
}
