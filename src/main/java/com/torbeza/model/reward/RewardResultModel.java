/*
 * Describes one reward as Gson reads it: identifiers, type, points, start and end strings, brand
 * data and images. Its name, description and html are localized through LanguageModel, and its
 * points data sits in lms_data. Every String field defaults to an empty string, while the image,
 * LanguageModel and LmsModel fields start null, so callers must null-check those fields but not
 * the strings. The redeem-button flag defaults to true.
 */
package com.torbeza.model.reward;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageModel;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;

public class RewardResultModel {
    @SerializedName(value = "applayout_id")
    public String applayout_id = "";
    @SerializedName(value = "type")
    public String type = "";
    /**
     * lms_data has no default, so it is null unless the JSON supplies it;
     * getLms_data().getPointsRequired() then needs a null check.
     */
    @SerializedName(value = "lms_data")
    public LmsModel lms_data;
    @SerializedName(value = "id")
    public String id = "";
    @SerializedName(value = "brand_id")
    public String brand_id = "";
    /**
     * point and point_use are strings, not numbers, so any comparison with PointsRequired needs
     * parsing first.
     */
    @SerializedName(value = "point")
    public String point = "";
    @SerializedName(value = "type_display")
    public String type_display = "";
    @SerializedName(value = "thumb")
    public ImageUrlModel thumb = null;
    /**
     * The field name differs from its key: the JSON image value is read into brand_image and
     * returned by getBrand_image().
     */
    @SerializedName(value = "image")
    public ImageUrlModel brand_image = null;
    @SerializedName(value = "end")
    public String end = "";
    @SerializedName(value = "start")
    public String start = "";
    @SerializedName(value = "name")
    public LanguageModel name;
    @SerializedName(value = "image_list")
    public List<ImageUrlModel> image_list = null;
    @SerializedName(value = "html")
    public LanguageModel html;
    @SerializedName(value = "desc")
    public LanguageModel desc;
    @SerializedName(value = "detail_brand_info")
    public ImageModel detail_brand_info = null;
    @SerializedName(value = "point_use")
    public String point_use = "";
    @SerializedName(value = "timestamp_update")
    public String timestamp_update = "";
    @SerializedName(value = "brand_name")
    public String brand_name = "";

    /**
     * This is a boxed Boolean that defaults to true, so the redeem button counts as shown when the
     * key is missing.
     */
    @SerializedName(value = "is_show_button_redeem")
    public Boolean is_show_button_redeem = true;

    public Boolean getIs_show_button_redeem() {
        return this.is_show_button_redeem;
    }

    public List<ImageUrlModel> getImage_list() {
        return this.image_list;
    }

    public String getBrand_name() {
        return this.brand_name;
    }

    public String getBrand_id() {
        return this.brand_id;
    }

    public String getTimestamp_update() {
        return this.timestamp_update;
    }

    public LanguageModel getDesc() {
        return this.desc;
    }

    public ImageUrlModel getThumb() {
        return this.thumb;
    }

    public String getApplayout_id() {
        return this.applayout_id;
    }

    public LanguageModel getName() {
        return this.name;
    }

    public String getId() {
        return this.id;
    }

    public String getType_display() {
        return this.type_display;
    }

    public String getType() {
        return this.type;
    }

    public LanguageModel getHtml() {
        return this.html;
    }

    public String getPoint_use() {
        return this.point_use;
    }

    public String getEnd() {
        return this.end;
    }

    public String getStart() {
        return this.start;
    }

    public ImageModel getDetail_brand_info() {
        return this.detail_brand_info;
    }

    public ImageUrlModel getBrand_image() {
        return this.brand_image;
    }

    public LmsModel getLms_data() {
        return this.lms_data;
    }

    public String getPoint() {
        return this.point;
    }

}
