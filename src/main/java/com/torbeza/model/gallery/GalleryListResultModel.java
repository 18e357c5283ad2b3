/*
 * Holds the galleries under gallery_list. The field is package-private and starts empty until Gson
 * replaces it with the parsed array.
 */
package com.torbeza.model.gallery;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class GalleryListResultModel {
    @SerializedName(value = "gallery_list")
    List<GalleryListArrayModel> gallery_list = new Stack <>();

    public List<GalleryListArrayModel> getGallery_list() {
        return gallery_list;
    }
}
