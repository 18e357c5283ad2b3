/*
 * Gson model pairing a resource id with its URL; both default to empty strings when their keys are
 * missing.
 */
package com.velvedex.navigation;

import com.google.gson.annotations.SerializedName;

public class ResourceConfig {

    @SerializedName("resource_id")
    public String resourceId = "";

    @SerializedName("resource_url")
    public String resourceUrl = "";

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

}
