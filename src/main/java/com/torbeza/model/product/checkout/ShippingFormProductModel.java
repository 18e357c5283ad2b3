/*
 * Describes one field of a shipping form: its uid, name, type, position and required flag, all
 * kept as strings, plus a list of option strings.
 */
package com.torbeza.model.product.checkout;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class ShippingFormProductModel {
    @SerializedName(value = "name")
    public String name;

    /**
     * Empty unless the response supplies "options", so a field with no choices reads as an empty
     * list rather than null.
     */
    @SerializedName(value = "options")
    public List<String> options = new Stack<String>();

    @SerializedName(value = "position")
    public String position;

    /**
     * Held as text, not boolean, so callers must compare the string themselves.
     */
    @SerializedName(value = "required")
    public String required;

    @SerializedName(value = "type")
    public String type;

    @SerializedName(value = "uid")
    public String uid;

    public String getUid() {
        return uid;
    }

    public String getRequired() {
        return required;
    }

    public String getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<String> getOptions() {
        return options;
    }
}
