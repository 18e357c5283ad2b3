/*
 * Pairs an image url with a status. status is a primitive int, so a missing key leaves it at 0,
 * while url defaults to an empty string.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;

public class ImageModel {
    @SerializedName(value ="status")
    public int status;
    @SerializedName(value = "url")
    public String url = "";

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
