/*
 * Holds the full detail of one course as Gson reads it from the course_detail object: id, name,
 * desc, category, image, share_url, html and several descriptive strings. course_unit, duration,
 * expire and course_value are kept as raw strings with no parsing here, so any conversion is left
 * to callers. Absent keys read as empty strings.
 */
package com.torbeza.model.course;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class CourseDetailResultModel {
    /**
     * image alone has no initial value and is null when the response omits it.
     */
    @SerializedName(value = "image")
    public ImageUrlModel image;
    @SerializedName(value = "category")
    public String category = "";
    @SerializedName(value = "course_unit")
    public String course_unit = "";
    @SerializedName(value = "name")
    public String name = "";
    @SerializedName(value = "share_url")
    public String share_url = "";
    /**
     * html is stored exactly as received, with no escaping or processing in this class.
     */
    @SerializedName(value = "html")
    public String html = "";
    @SerializedName(value = "expire")
    public String expire = "";
    @SerializedName(value = "duration")
    public String duration = "";
    @SerializedName(value = "course_value")
    public String course_value = "";
    @SerializedName(value = "id")
    public String id = "";
    @SerializedName(value = "desc")
    public String desc = "";

    public String getShare_url() {
        return share_url;
    }

    public String getHtml() {
        return html;
    }

    public String getCategory() {
        return category;
    }

    public String getCourse_unit() {
        return course_unit;
    }

    public String getName() {
        return name;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public String getExpire() {
        return expire;
    }

    public String getDuration() {
        return duration;
    }

    public String getCourse_value() {
        return course_value;
    }

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }
}
