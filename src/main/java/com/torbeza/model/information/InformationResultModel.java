/*
 * Holds one information entry decoded by Gson: plain strings such as head, brand, type, link,
 * start and end, several texts as LanguageModel, a cover, a list of images and an
 * ImageObjectModel. String and list fields default to "" or an empty list when their keys are
 * missing, while the LanguageModel and image fields stay null. The getters return fields
 * unchanged, except getImageUrl, which picks the first image.
 */
package com.torbeza.model.information;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class InformationResultModel {
    @SerializedName("head")
    public String head = "";
    @SerializedName("brand_name")
    public String brand_name = "";
    @SerializedName("brand_id")
    public String brand_id = "";
    /**
     * The timestamp, start, end and post_on values are kept as raw strings. No parsing or time
     * zone handling happens here.
     */
    @SerializedName("timestamp_update")
    public String timestamp_update = "";
    @SerializedName("id")
    public String id = "";
    @SerializedName("cover")
    public ImageUrlModel cover;
    @SerializedName("applayout_id")
    public String applayout_id = "";
    @SerializedName("end")
    public String end = "";
    /**
     * raw_name, name, html, raw_html, desc and desc_html have no initializer, so each is null when
     * its key is absent.
     */
    @SerializedName("raw_name")
    public LanguageModel raw_name;
    @SerializedName("target_image_link")
    public String target_image_link = "";
    @SerializedName("start")
    public String start = "";
    @SerializedName("link")
    public String link = "";
    @SerializedName("name")
    public LanguageModel name;
    @SerializedName("type_display")
    public String type_display = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("html")
    public LanguageModel html;
    @SerializedName("raw_html")
    public LanguageModel raw_html;
    @SerializedName("desc")
    public LanguageModel desc;
    @SerializedName("desc_html")
    public LanguageModel desc_html;
    /**
     * Gson replaces this Stack with its own list when "image_list" is present. getImageUrl reads
     * index 0 of whichever list ends up here.
     */
    @SerializedName("image_list")
    public List<ImageUrlModel> image_list = new Stack<>();
    @SerializedName("image_object")
    public ImageObjectModel image_object;
    @SerializedName("service_name")
    public String service_name = "";
    @SerializedName("post_on")
    public String post_on = "";

    public InformationResultModel() {
    }

    public String getHead() {
        return head;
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

    public String getId() {
        return id;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getEnd() {
        return end;
    }

    public String getTarget_image_link() {
        return target_image_link;
    }

    public String getStart() {
        return start;
    }

    public String getLink() {
        return link;
    }

    public String getType_display() {
        return type_display;
    }

    public String getType() {
        return type;
    }

    public LanguageModel getRaw_name() {
        return raw_name;
    }

    public LanguageModel getName() {
        return name;
    }

    public LanguageModel getHtml() {
        return html;
    }

    public LanguageModel getRaw_html() {
        return raw_html;
    }

    public List<ImageUrlModel> getImage_list() {
        return image_list;
    }

    public ImageUrlModel getImageUrl() {
        // This needs at least one image. An empty list makes get(0) throw
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        return image_list.get(0);
    }

    public LanguageModel getDesc() {
        return desc;
    }

    public LanguageModel getDesc_html() {
        return desc_html;
    }

    public ImageObjectModel getImage_object() {
        return image_object;
    }

    public String getService_name() {
        return service_name;
    }

    public String getPost_on() {
        return post_on;
    }

    public ImageUrlModel getCover() {
        // This cover is separate from image_object's cover, and the JSON can fill both
        // independently.
        return cover;
    }
}
