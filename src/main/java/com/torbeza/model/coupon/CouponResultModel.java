/*
 * Gson target for one coupon: usage limits, brand ids, a timestamp, and start and end as strings,
 * along with localized name, raw name, description, contact and html text, a list of images, a
 * thumbnail and brand detail images. Limits and dates are kept as text, so any comparison or
 * counting needs parsing by the caller. Besides plain getters, four helpers each pull one URL: the
 * first listed image, the thumbnail, or the thumb or full image from detail_brand_info. Only
 * getImageListUrl checks its input; the other three dereference a field that may be null.
 */
package com.torbeza.model.coupon;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageModel;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class CouponResultModel {
    @SerializedName("limit_use_person_per")
    public String limit_use_person_per = "";

    @SerializedName("limit_use_total")
    public String limit_use_total = "";

    @SerializedName("brand_name")
    public String brand_name = "";

    @SerializedName("brand_id")
    public String brand_id = "";

    @SerializedName("timestamp_update")
    public String timestamp_update = "";

    @SerializedName("limit_use_person")
    public String limit_use_person = "";

    @SerializedName("limit_use_total_per")
    public String limit_use_total_per = "";

    @SerializedName("id")
    public String id = "";

    @SerializedName("applayout_id")
    public String applayout_id = "";

    @SerializedName("end")
    public String end = "";

    @SerializedName("contact")
    public LanguageModel contact;

    @SerializedName("start")
    public String start = "";

    @SerializedName("limit")
    public String limit = "";

    @SerializedName("type_display")
    public String type_display = "";

    @SerializedName("type")
    public String type = "";

    @SerializedName("name")
    public LanguageModel name;

    @SerializedName("raw_name")
    public LanguageModel raw_name;

    @SerializedName("html")
    public LanguageModel html;

    @SerializedName("desc")
    public LanguageModel desc;

    /**
     * Starts as an empty Stack; Gson assigns its own list in its place when the key is present.
     */
    @SerializedName("image_list")
    public List<ImageUrlModel> image_list = new Stack<>();

    /**
     * Both this field and thumb start as explicit nulls and stay null whenever the JSON omits the
     * key.
     */
    @SerializedName("detail_brand_info")
    public ImageModel detail_brand_info = null;

    @SerializedName("thumb")
    public ImageUrlModel thumb = null;

    public String getLimit_use_person_per() {
        return limit_use_person_per;
    }

    public String getLimit_use_total() {
        return limit_use_total;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getTimestamp_update() {
        return timestamp_update;
    }

    public String getLimit_use_person() {
        return limit_use_person;
    }

    public String getLimit_use_total_per() {
        return limit_use_total_per;
    }

    public String getId() {
        return id;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getEnd() {
        return end;
    }

    public LanguageModel getContact() {
        return contact;
    }

    public String getStart() {
        return start;
    }

    public String getLimit() {
        return limit;
    }

    public String getType_display() {
        return type_display;
    }

    public String getType() {
        return type;
    }

    public LanguageModel getName() {
        return name;
    }

    public LanguageModel getHtml() {
        return html;
    }

    public List<ImageUrlModel> getImage_list() {
        return image_list;
    }

    public ImageModel getDetail_brand_info() {
        return detail_brand_info;
    }

    public ImageUrlModel getThumb() {
        return thumb;
    }


    /**
     * Returns the first image's URL, or null for an empty list; for example, two images give the
     * first one's URL and zero images give null.
     */
    public String getImageListUrl(){
        if(image_list.size() > 0) {
            return image_list.get(0).getUrl();
        }
        return null;
    }
    /**
     * Has no null check, so a coupon whose JSON lacked thumb throws NullPointerException here.
     */
    public String getThumbListUrl(){
        return thumb.getUrl();
    }

    /**
     * This method and getImageFull both read through detail_brand_info, so they throw
     * NullPointerException when that object was absent.
     */
    public String getImageThumb(){
        return detail_brand_info.getImage_thumb();
    }

    public String getImageFull(){
        return detail_brand_info.getImage_full();
    }

    public LanguageModel getRaw_name() {
        return raw_name;
    }

    public LanguageModel getDesc() {
        return desc;
    }
}
