/*
 * Maps the gallery list response. Gson reads a results wrapper holding gallery_list, plus
 * error_code and error_msg strings, which default to empty.
 */
package com.torbeza.model.gallery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryListModel {
    @SerializedName(value = "results")
    public GalleryListResultModel results;
    @SerializedName(value = "error_code")
    public String error_code = "";
    @SerializedName(value = "error_msg")
    public String error_msg = "";

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public GalleryListResultModel getResults() {
        return results;
    }

    /**
     * Returns the gallery list directly. It dereferences results, so it requires the response to
     * contain a results object; otherwise it throws a NullPointerException.
     */
    public List<GalleryListArrayModel> getGalleryList(){
        return results.getGallery_list();
    }
}
