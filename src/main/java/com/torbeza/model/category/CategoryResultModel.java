/*
 * One node of a category tree: a localized name, an image, an id, and child nodes of the same
 * type, nested as deep as the JSON goes.
 */
package com.torbeza.model.category;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class CategoryResultModel {
    @SerializedName("name")
    public LanguageModel name;

    @SerializedName("image")
    public ImageUrlModel image;

    @SerializedName("id")
    public String id = "";

    /**
     * Recursive: each child is itself a CategoryResultModel, and an empty list marks a leaf node.
     */
    @SerializedName("children")
    public List<CategoryResultModel> children = new Stack<>();

    public ImageUrlModel getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public LanguageModel getName() {
        return name;
    }

    /**
     * Reads the URL straight from image, so a node whose JSON had no image throws
     * NullPointerException.
     */
    public String getImageUrl() {
        return image.getUrl();
    }

    public List<CategoryResultModel> getChildren() {
        return children;
    }
}
