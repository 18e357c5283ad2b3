/*
 * One entry of a member card's reward list, with status, layout id, name, points, description,
 * sort key, id, an HTML string and an image. Its keys match MemberCardRewardDetailModel field for
 * field, but the list entry and the detail response are separate types.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class MemberCardRewardListModel {
    @SerializedName("status")
    public String status = "" ;

    @SerializedName("applayout_id")
    public String applayout_id = "" ;

    @SerializedName("reward_name")
    public String reward_name = "" ;

    @SerializedName("reward_point")
    public String reward_point = "" ;

    @SerializedName("reward_desc")
    public String reward_desc = "" ;

    @SerializedName("image")
    public ImageUrlModel image ;

    /**
     * sort arrives as a string, so comparing it as text puts "10" before "9"; ordering by number
     * needs parsing.
     */
    @SerializedName("sort")
    public String sort = "" ;

    @SerializedName("reward_id")
    public String reward_id = "" ;

    /**
     * Holds the markup text exactly as Gson reads it, defaulting to an empty string.
     */
    @SerializedName("html")
    public String html = "";

    public String getStatus() {
        return status;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    public String getReward_name() {
        return reward_name;
    }

    public String getReward_point() {
        return reward_point;
    }

    public String getReward_desc() {
        return reward_desc;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public String getSort() {
        return sort;
    }

    public String getReward_id() {
        return reward_id;
    }

    public String getHtml() {
        return html;
    }
}
