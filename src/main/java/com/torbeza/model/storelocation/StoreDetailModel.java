/*
 * Describes one store location read by Gson: contact, brand, coordinates, type, opening times and
 * the localized name, html and desc. Every String field defaults to "", while distance and the
 * localized fields stay null until filled. Coordinates arrive as strings and are parsed only when
 * getDistanceWithLatLng measures from a caller's position; that call also stores its answer in
 * distance.
 */
package com.torbeza.model.storelocation;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.LanguageModel;

public class StoreDetailModel {

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }


    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    @SerializedName(value = "tel")
    public String tel = "";

    @SerializedName(value = "brand_name")
    public String brand_name = "";

    @SerializedName(value = "lat")
    public String lat = "";

    @SerializedName(value = "lng")
    public String lng = "";

    @SerializedName(value = "id")
    public String id = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @SerializedName(value = "detail")
    public String detail = "";

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @SerializedName(value = "type_display")
    public String type_display = "";

    public String getType_display() {
        return type_display;
    }

    public void setType_display(String type_display) {
        this.type_display = type_display;
    }

    @SerializedName(value = "type")
    public String type = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LanguageModel getName() {
        return name;
    }

    public LanguageModel getHtml() {
        return html;
    }

    public LanguageModel getDesc() {
        return desc;
    }

    @SerializedName(value = "address")
    public String address = "";

    // Localization

    public LanguageModel name;
    public LanguageModel html;
    public LanguageModel desc;

    public String getAddress() {
        return address;
    }

    /**
     * Returns the JSON value, null if that key was absent, or the value last written by
     * getDistanceWithLatLng.
     */
    public Double getDistance() {
        return distance;
    }

    @SerializedName(value = "distance")
    public Double distance;

    // distance in kilometres from the given position to this store
    public Double getDistanceWithLatLng(String my_lat, String my_lng){

        // distanceBetween writes the distance in metres into results[0]; only that slot is read,
        // so one element is enough.
        float[] results = new float[1];
        // Parsing comes first. A null lat or lng on either side throws NullPointerException, and
        // an empty or non-numeric one throws NumberFormatException.
        Location.distanceBetween(Double.parseDouble(my_lat), Double.parseDouble(my_lng), Double.parseDouble(getLat()), Double.parseDouble(getLng()), results);
        // Float division by 1000 turns metres into kilometres, so 2500 m becomes 2.5. The result
        // overwrites distance.
        this.distance = (double) (results[0] / 1000);
        return this.distance;
    }

    @SerializedName(value = "close_time")
    public String close_time = "";

    public String getClose_time() {
        return close_time;
    }

    @SerializedName(value = "open_time")
    public String open_time = "";

    public String getOpen_time() {
        return open_time;
    }
}
