/*
 * Inner results object of a share response; url stays "" if its key is absent.
 */
package com.torbeza.model.share;

import com.google.gson.annotations.SerializedName;

public class ShareUrlModel {
    public String getUrl() {
        return url;
    }

    @SerializedName(value = "url")
    public String url = "";
}
