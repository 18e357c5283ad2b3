/*
 * Holds the localized texts and cover of one card; StampCardService turns each LanguageModel into
 * text through LanguageHelper and shows the cover only when it is non-null and isStatus is true.
 */
package com.welnetix.features.stampcard.model;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

/**
 * One stamp card item of the detail reply (/item3/).
 */
public class StampDetailModel {
    @SerializedName(value = "name")
    public LanguageModel name;
    @SerializedName(value = "desc")
    public LanguageModel desc;
    /**
     * Loaded into the web view as HTML with the html asset folder as base URL, so relative links
     * in it resolve against the app's assets.
     */
    @SerializedName(value = "html")
    public LanguageModel html;
    @SerializedName(value = "cover")
    public ImageUrlModel cover;

    public LanguageModel getName() {
        return name;
    }

    public LanguageModel getDesc() {
        return desc;
    }

    public LanguageModel getHtml() {
        return html;
    }

    public ImageUrlModel getCover() {
        return cover;
    }
}
