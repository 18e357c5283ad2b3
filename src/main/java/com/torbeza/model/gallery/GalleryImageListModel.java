/*
 * Holds the gallery images under image_list. The field is package-private and starts as an empty
 * list, so an absent key returns an empty list.
 */
package com.torbeza.model.gallery;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class GalleryImageListModel {
    @SerializedName(value = "image_list")
    List<GalleryImageListObjectModel> image_list = new Stack<>();

    public List<GalleryImageListObjectModel> getImage_list() {
        return image_list;
    }
}
