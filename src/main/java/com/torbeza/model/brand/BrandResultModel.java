/*
 * Gson target for one brand entry: identifier, page and type strings, a thumbnail, a list of
 * images, localized name and html text, and a list of locations. Strings default to empty and the
 * two lists to empty Stacks, while thumb, html and name stay null when absent, so callers must
 * null-check those three. Nothing is derived; each getter returns its field as stored.
 */
package com.torbeza.model.brand;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;
import com.torbeza.model.utilities.LocationList;

import java.util.List;
import java.util.Stack;

public class BrandResultModel {

    /**
     * Gson replaces this Stack with its own list when image_list is present; the empty Stack
     * remains only when the key is absent, and location_list behaves the same way.
     */
    @SerializedName("image_list")
    private List<ImageUrlModel> image_list = new Stack<>();

    @SerializedName("brand_name")
    private String brand_name = "";

    @SerializedName("brand_id")
    private String brand_id = "";

    @SerializedName("facebook_page")
    private String facebook_page = "";

    @SerializedName("id")
    private String id = "";

    @SerializedName("thumb")
    private ImageUrlModel thumb;

    @SerializedName("applayout_id")
    private String applayout_id = "";

    @SerializedName("end")
    private String end = "";

    @SerializedName("html")
    private LanguageModel html;

    private LanguageModel name;

    @SerializedName("type_display")
    private String type_display = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("location_list")
    private List<LocationList> location_list = new Stack<>();

    public List<ImageUrlModel> getImage_list() {
        return image_list;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getFacebook_page() {
        return facebook_page;
    }

    public String getId() {
        return id;
    }

    public ImageUrlModel getThumb() {
        return thumb;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getEnd() {
        return end;
    }

    public LanguageModel getHtml() {
        return html;
    }

    public String getType_display() {
        return type_display;
    }

    public String getType() {
        return type;
    }

    public List<LocationList> getLocation_list() {
        return location_list;
    }

    public LanguageModel getName() {
        return name;
    }
}
