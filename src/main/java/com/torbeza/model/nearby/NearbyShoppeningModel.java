/*
 * Describes one shop listed under a nearby place; because name has no SerializedName, Gson binds
 * it by its field name.
 */
package com.torbeza.model.nearby;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class NearbyShoppeningModel {
    @SerializedName("id")
    private String id;
    private LanguageModel name;
    /**
     * Starts as an empty list when image_list is absent from the JSON.
     */
    @SerializedName("image_list")
    private List<ImageUrlModel> image_list = new Stack<>();
    @SerializedName("brand_name")
    private String brand_name;
    @SerializedName("applayout_id")
    private String applayout_id;
    @SerializedName("type")
    private String type;

    public String getApplayout_id() {
        return applayout_id;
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

    /**
     * Returns the first image of image_list; an empty list makes get(0) throw, so callers should
     * check getImage_list first.
     */
    public ImageUrlModel getImageUrl() {
        return this.image_list.get(0);
    }

    public String getBrand_name() {
        return brand_name;
    }

    public LanguageModel getName() {
        return name;
    }
}
