/*
 * Pair of image URLs for the thumbnail and full-size image. image_thumb defaults to "", while
 * image_full has no initializer and stays null when its key is absent.
 */
package com.torbeza.model.utilities;

import com.google.gson.annotations.SerializedName;

public class ImageModel {

    public String getImage_thumb() {
        return image_thumb;
    }

    public String getImage_full() {
        return image_full;
    }

    @SerializedName(value = "image_thumb")
    public String image_thumb = "";

    @SerializedName(value = "image_full")
    public String image_full;
}
