/*
 * Image entry read by Gson: a URL, a status flag that defaults to false, and an optional nested
 * image of the same type under the key "512".
 */
package com.torbeza.model.utilities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ImageUrlModel {

    /**
     * TextUtils.isEmpty is true for both null and "", so this getter never returns null.
     */
    public String getUrl() {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            return url;
        }
    }

    @SerializedName(value = "url")
    String url = "";

    public boolean isStatus() {
        return status;
    }

    @SerializedName(value = "status")
    boolean status;

    public ImageUrlModel getImage512() {
        return image512;
    }

    /**
     * Recursive field: the nested entry can hold its own "512" entry, and the field is null when
     * the key is absent.
     */
    @SerializedName(value = "512")
    ImageUrlModel image512;


}
