/*
 * Describes one nearby place as decoded by Gson, including its shop list and coordinates. Fields
 * other than shoppening_list have no initializer and stay null when their keys are missing.
 */
package com.torbeza.model.nearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class NearbyListModel {
    /**
     * Holds kilometres as text. NearbyResultListModel overwrites it with a freshly computed value
     * when it measures distance from a given position.
     */
    @SerializedName("distance")
    public String distance;
    @SerializedName("name")
    public String name;
    @SerializedName("shoppening_list")
    public List<NearbyShoppeningModel> shoppening_list = new Stack<>();
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("applayout_id")
    public String applayout_id;
    /**
     * lat and lng, not latitude and longitude, are the pair the distance methods parse; neither
     * has a getter here.
     */
    @SerializedName("lat")
    public String lat;
    @SerializedName("lng")
    public String lng;

    public String getDistance() {
        return distance;
    }

    public String getName() {
        return name;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public List<NearbyShoppeningModel> getShoppening_list() {
        return shoppening_list;
    }

    public String getId() {
        return id;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getType() {
        return type;
    }

}
