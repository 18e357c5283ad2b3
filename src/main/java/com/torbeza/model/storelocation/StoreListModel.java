/*
 * One store entry of the store list response. Gson fills the private annotated fields, which are
 * read through getters. id, applayout_id, tel, type_display and type can also be replaced through
 * setters.
 */
package com.torbeza.model.storelocation;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.LanguageModel;

public class StoreListModel {

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public void setApplayout_id(String applayout_id) {
        this.applayout_id = applayout_id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getType_display() {
        return type_display;
    }

    public void setType_display(String type_display) {
        this.type_display = type_display;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LanguageModel getName() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public Double getDistance() {
        return distance;
    }

    public String getTelephone() {
        return telephone;
    }

    @SerializedName(value = "id")
    private String id = "";

    @SerializedName(value = "applayout_id")
    private String applayout_id = "";

    @SerializedName(value = "tel")
    private String tel = "";

    /**
     * telephone and tel come from separate keys, each with its own getter; only tel has a setter.
     */
    @SerializedName(value = "telephone")
    private String telephone = "";

    /**
     * From here on the defaults are null rather than "", so type_display, type, name, lat, lng and
     * distance read back as null when their keys are missing.
     */
    @SerializedName(value = "type_display")
    private String type_display = null;

    @SerializedName(value = "type")
    private String type = null;

    @SerializedName(value = "name")
    private LanguageModel name = null;

    @SerializedName(value = "lat")
    private String lat = null;

    @SerializedName(value = "lng")
    private String lng = null;

    /**
     * A boxed Double, so an absent key stays null and is distinct from a real 0.0.
     */
    @SerializedName(value = "distance")
    private Double distance = null;

}
