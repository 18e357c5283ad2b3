/*
 * Holds a single variant_id string, "" when the key is missing.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one variant of an atom.
 */
public class AtomVariantModel {
    @SerializedName(value = "variant_id")
    public String variant_id = "";

    public String getVariant_id() {
        return variant_id;
    }
}
