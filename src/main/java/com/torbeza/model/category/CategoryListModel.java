/*
 * Holds a reply's top-level categories and a list of product brand names. Both are public and
 * start as empty Stacks, which Gson replaces with its own lists when the keys are present.
 */
package com.torbeza.model.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class CategoryListModel {
    @SerializedName("category_list")
    public List<CategoryResultModel> category_list = new Stack<>();

    @SerializedName("product_brand_list")
    public List<String> product_brand_list = new Stack<>();

    public List<CategoryResultModel> getCategory_list() {
        return category_list;
    }

    public List<String> getProduct_brand_list() {
        return product_brand_list;
    }
}
