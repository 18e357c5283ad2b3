/*
 * Gson envelope for a category reply: public error fields plus a results holder for categories and
 * brand names.
 */
package com.torbeza.model.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryModel {

    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    @SerializedName("results")
    public CategoryListModel results;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public CategoryListModel getResults() {
        return results;
    }

    /**
     * Shortcut to the top-level categories; it throws NullPointerException when the reply had no
     * results object, since results has no default.
     */
    public List<CategoryResultModel> getCategoryList() {
        return results.getCategory_list();
    }
}
