/*
 * One entry of shoppening_list, read by Gson into a wide, flat set of fields, only some of which a
 * given response may fill. Strings default to "", ints to 0, flags to false and lists to empty.
 * name, desc, image and image_object stay null when absent. Getters return fields as stored;
 * getImageUrl is the one derived value, taken from the first entry of image_list.
 */
package com.torbeza.model.utilities;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.information.ImageObjectModel;

import java.util.List;
import java.util.Stack;

public class ShoppeningListModel {

    // Localization

    public LanguageModel name;
    public LanguageModel desc;



    public String getApplayout_id() {
        return applayout_id;
    }

    public List<String> getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public List<ImageUrlModel> getImage_list() {
        return image_list;
    }

    public String getBrand_name() {
        return brand_name;
    }

    /**
     * Returns the URL of the first image_list entry, which ImageUrlModel.getUrl turns into "" when
     * that entry's url is null or empty. An empty list yields null instead, so callers get null
     * for no image and "" for an image without a URL.
     */
    public String getImageUrl() {
        if (image_list.size() > 0) {
            return image_list.get(0).getUrl();
        } else {
            return null;
        }

    }

    public List<ImageUrlModel> getThumb() {
        return thumb;
    }

    public LanguageModel getName() {
        return name;
    }

    public LanguageModel getDesc() {
        return desc;
    }

    public String getPoint() {
        return point;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public String getType_display() {
        return type_display;
    }

    public String getDistance() {
        return distance;
    }

    public String getService_name() {
        return service_name;
    }

    public String getService_id() {
        return service_id;
    }

    public String getDuration() {
        return duration;
    }

    public String getCondition() {
        return condition;
    }

    public String getRaw_html() {
        return raw_html;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public ImageObjectModel getImage_object() {
        return image_object;
    }

    /**
     * Prices arrive as whole numbers that default to 0, so a 0 can also mean the key was absent.
     */
    public int getSale_price() {
        return sale_price;
    }

    /**
     * Returns full_price, the same value as getFull_price.
     */
    public int discountgetFull_price() {
        return full_price;
    }

    public boolean isIs_sale() {
        return is_sale;
    }

    /**
     * Held as text, unlike the int price fields.
     */
    public String getDiscount() {
        return discount;
    }

    public int getFull_price() {
        return full_price;
    }

    public int getPre_day() {
        return pre_day;
    }

    public int getTime() {
        return time;
    }

    public String getAdvice() {
        return advice;
    }

    public String getPost_on() {
        return post_on;
    }

    public boolean isShow_in_product() {
        return show_in_product;
    }

    public String getMaintenance_desc() {
        return maintenance_desc;
    }

    @SerializedName(value = "category")
    public List<String> category = new Stack<>();
    @SerializedName(value = "type")
    public String type = "";
    @SerializedName(value = "id")
    public String id = "";
    @SerializedName(value = "advice")
    public String advice = "";
    @SerializedName(value = "image_list")
    public List<ImageUrlModel> image_list = new Stack<>();

    /**
     * thumb and image_list both hold ImageUrlModel entries; getImageUrl reads only image_list.
     */
    @SerializedName(value = "thumb")
    public List<ImageUrlModel> thumb = new Stack<>();
    @SerializedName(value = "brand_name")
    public String brand_name = "";
    @SerializedName(value = "applayout_id")
    public String applayout_id = "";
    @SerializedName(value = "point")
    public String point = "";
    @SerializedName(value = "image")
    public ImageUrlModel image;
    @SerializedName(value = "type_display")
    public String type_display = "";
    /**
     * A String here, unlike the Double distance in the store models.
     */
    @SerializedName(value = "distance")
    public String distance = "";
    @SerializedName(value = "service_name")
    public String service_name = "";
    @SerializedName(value = "service_id")
    public String service_id = "";
    @SerializedName(value = "duration")
    public String duration = "";
    @SerializedName(value = "condition")
    public String condition = "";
    @SerializedName(value = "raw_html")
    public String raw_html = "";

    @SerializedName(value = "discount")
    public String discount = "";
    @SerializedName(value = "start")
    public String start = "";
    @SerializedName(value = "end")
    public String end = "";
    /**
     * Has no default, so it stays null when its key is absent.
     */
    @SerializedName(value = "image_object")
    public ImageObjectModel image_object;

    @SerializedName(value = "sale_price")
    public int sale_price = 0;
    @SerializedName(value = "full_price")
    public int full_price = 0;
    @SerializedName(value = "is_sale")
    public boolean is_sale = false;

    /**
     * pre_day and time are ints that default to 0 when their keys are missing.
     */
    @SerializedName(value = "pre_day")
    public int pre_day = 0;

    @SerializedName(value = "time")
    public int time = 0;


    @SerializedName(value = "post_on")
    public String post_on = "";

    @SerializedName(value = "show_in_product")
    public boolean show_in_product = false;
    @SerializedName(value = "maintenance_desc")
    public String maintenance_desc = "";


}
