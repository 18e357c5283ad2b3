/*
 * Describes one gallery in a gallery list, carrying its id, name, type, thumb and count. count is
 * held as a string, so callers must parse it before doing arithmetic. Every field defaults to an
 * empty string when absent.
 */
package com.torbeza.model.gallery;

import com.google.gson.annotations.SerializedName;

public class GalleryListArrayModel {
    @SerializedName(value = "count")
    public String count = "";
    @SerializedName(value = "type")
    public String type = "";
    @SerializedName(value = "id")
    public String id = "";
    @SerializedName(value = "thumb")
    public String thumb = "";
    @SerializedName(value = "name")
    public String name = "";

    public String getCount() {
        return count;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }
}
