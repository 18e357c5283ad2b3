/*
 * One history row of a member card. Action, date, name, description and the point value, both raw
 * and as display text, are all strings that default to empty.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;

public class MemberCardHistoryListModel {
    @SerializedName("action")
    public String action = "" ;

    @SerializedName("date")
    public String date = "" ;

    /**
     * point_display and point come from separate keys, and nothing here derives one from the
     * other.
     */
    @SerializedName("point_display")
    public String point_display = "" ;

    @SerializedName("description")
    public String description = "" ;

    @SerializedName("point")
    public String point = "" ;

    @SerializedName("name")
    public String name = "" ;

    public String getAction() {
        return action;
    }

    public String getDate() {
        return date;
    }

    public String getPoint_display() {
        return point_display;
    }

    public String getDescription() {
        return description;
    }

    public String getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }
}
