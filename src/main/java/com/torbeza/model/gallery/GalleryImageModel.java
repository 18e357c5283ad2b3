/*
 * Maps the gallery image response. Gson reads a results wrapper holding image_list, plus
 * error_code and error_msg strings. The error strings default to empty, and results stays null
 * when absent.
 */
package com.torbeza.model.gallery;

import com.google.gson.annotations.SerializedName;

public class GalleryImageModel {
    @SerializedName(value = "results")
    public GalleryImageListModel results;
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

    public GalleryImageListModel getResults() {
        return results;
    }
}
