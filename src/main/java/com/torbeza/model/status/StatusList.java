/*
 * One entry of status_list. Gson fills color, date, status, name and detail from their matching
 * keys, and each defaults to an empty string. Every value stays raw text: nothing here parses date
 * or converts color.
 */
package com.torbeza.model.status;

import com.google.gson.annotations.SerializedName;

public class StatusList {

    @SerializedName(value = "color")
    public String color = "";

    @SerializedName(value = "date")
    public String date = "";

    @SerializedName(value = "status")
    public String status = "";

    @SerializedName(value = "name")
    public String name = "";

    @SerializedName(value = "detail")
    public String detail = "";

    public String getColor() {
        return color;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
