/*
 * Holds the id and inventory of the resolved atom, both strings that default to "" when missing.
 */
package com.torbeza.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the atom a product detail resolves to, with its stock.
 */
public class AtomResultModel {
    @SerializedName(value = "id")
    public String id = "";
    /**
     * The stock count is text, not a number.
     */
    @SerializedName(value = "inventory")
    public String inventory = "";

    public String getId() {
        return id;
    }

    public String getInventory() {
        return inventory;
    }
}
