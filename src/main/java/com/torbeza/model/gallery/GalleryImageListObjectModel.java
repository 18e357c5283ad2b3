/*
 * Describes one image entry in a gallery, with thumb and image strings, a type, an id and a desc.
 * All fields default to empty strings, so keys missing from the JSON read as "" through these
 * getters.
 */
package com.torbeza.model.gallery;

import com.google.gson.annotations.SerializedName;

public class GalleryImageListObjectModel {
    @SerializedName(value = "thumb")
    public String thumb = "";
    @SerializedName(value = "image")
    public String image = "";
    @SerializedName(value = "type")
    public String type = "";
    @SerializedName(value = "id")
    public String id = "";
    @SerializedName(value = "desc")
    public String desc = "";

    public String getThumb() {
        return thumb;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }
}
