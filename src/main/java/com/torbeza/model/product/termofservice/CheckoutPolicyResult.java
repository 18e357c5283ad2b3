/*
 * One checkout policy document as Gson reads it. It holds type, title, id, vender id and an html
 * body, all private strings with getters and no setters, so callers cannot change them after
 * parsing.
 */
package com.torbeza.model.product.termofservice;

import com.google.gson.annotations.SerializedName;

public class CheckoutPolicyResult {
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "vender_id")
    private String vender_id;
    @SerializedName(value = "html")
    private String html;

    public String getHtml() {
        return html;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getVender_id() {
        return vender_id;
    }
}
