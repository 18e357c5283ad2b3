package com.torbeza.model.information;

import com.google.gson.a.c;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

/**
 * One information item; several text fields are LanguageModel objects rather than strings and are
 * null when absent.
 */
public class InformationResultModel {
    @c(a = "head")
    public String head = "";
    @c(a = "brand_name")
    public String brand_name = "";
    @c(a = "brand_id")
    public String brand_id = "";
    @c(a = "timestamp_update")
    public String timestamp_update = "";
    @c(a = "id")
    public String id = "";
    @c(a = "cover")
    public ImageUrlModel cover;
    @c(a = "applayout_id")
    public String applayout_id = "";
    @c(a = "end")
    public String end = "";
    /**
     * raw_name and name come from separate keys and may differ.
     */
    @c(a = "raw_name")
    public LanguageModel raw_name;
    @c(a = "target_image_link")
    public String target_image_link = "";
    @c(a = "start")
    public String start = "";
    @c(a = "link")
    public String link = "";
    @c(a = "name")
    public LanguageModel name;
    @c(a = "type_display")
    public String type_display = "";
    @c(a = "type")
    public String type = "";
    /**
     * html, raw_html, desc and desc_html are four independent fields, none derived from another
     * here.
     */
    @c(a = "html")
    public LanguageModel html;
    @c(a = "raw_html")
    public LanguageModel raw_html;
    @c(a = "desc")
    public LanguageModel desc;
    @c(a = "desc_html")
    public LanguageModel desc_html;
    /**
     * Starts empty so iteration is safe when the key is missing.
     */
    @c(a = "image_list")
    public List<ImageUrlModel> image_list = new Stack<>();
    /**
     * Separate from cover and image_list; this object carries its own image, cover and icon.
     */
    @c(a = "image_object")
    public ImageObjectModel image_object;
    @c(a = "service_name")
    public String service_name = "";
    @c(a = "post_on")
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

    /**
     * Returns the first image only; throws IndexOutOfBoundsException when image_list is empty.
     */
    public ImageUrlModel getImageUrl() {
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
        return cover;
    }
}
