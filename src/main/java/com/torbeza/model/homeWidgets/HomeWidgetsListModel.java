/*
 * Holds one item inside a home widget list: name, descriptions, type, expiry flag, last visit and
 * next-service dates, an image and two icon variants. Gson builds it through the no-argument
 * constructor. Text fields whose keys are missing stay "", and the three image fields stay null.
 * HomeWidgetsResultsModel uses it both in flat lists and inside nested lists.
 */
package com.torbeza.model.homeWidgets;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class HomeWidgetsListModel {
    /**
     * The JSON key is "applaayout_id_item", not "applayout_id", so only a key spelled exactly that
     * way fills this field.
     */
    @SerializedName("applaayout_id_item")
    public String applayout_id = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("image")
    public ImageUrlModel image;
    @SerializedName("expired")
    public String expired = "";
    @SerializedName("id")
    public String id = "";
    @SerializedName("desc")
    public String desc = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("icon")
    public ImageUrlModel icon;
    @SerializedName("icon_blue")
    public ImageUrlModel icon_blue;
    @SerializedName("name_home_mobile")
    public String name_home_mobile = "";
    /**
     * Both dates stay raw strings. Nothing here parses or compares them.
     */
    @SerializedName("last_visit_date")
    public String last_visit_date = "";
    @SerializedName("next_service_estimate_date")
    public String next_service_estimate_date = "";

    public HomeWidgetsListModel() {
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getName() {
        return name;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public String getExpired() {
        return expired;
    }

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public ImageUrlModel getIcon() {
        return icon;
    }

    public ImageUrlModel getIcon_blue() {
        return icon_blue;
    }

    public String getName_home_mobile() {
        return name_home_mobile;
    }

    public String getLast_visit_date() {
        return last_visit_date;
    }

    public String getNext_service_estimate_date() {
        return next_service_estimate_date;
    }
}
