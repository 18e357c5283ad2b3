/*
 * Groups three image URLs for an information item: image, cover and icon. None has an initializer,
 * so each stays null when its key is absent.
 */
package com.torbeza.model.information;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class ImageObjectModel {
    @SerializedName("image")
    public ImageUrlModel image;
    @SerializedName("cover")
    public ImageUrlModel cover;
    @SerializedName("icon")
    public ImageUrlModel icon;

    public ImageObjectModel() {
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public ImageUrlModel getCover() {
        return cover;
    }

    public ImageUrlModel getIcon() {
        return icon;
    }
}
