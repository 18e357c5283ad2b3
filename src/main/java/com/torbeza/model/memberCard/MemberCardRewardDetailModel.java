/*
 * Detail of a single reward as returned in a reward response: status, layout id, name, points,
 * description, sort key, id, an HTML string and an image. It has the same keys and field types as
 * MemberCardRewardListModel, so a change to the reward JSON shape has to be made in both classes.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

public class MemberCardRewardDetailModel {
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

    /**
     * Null when "image" is absent, while the string fields default to empty.
     */
    @SerializedName("image")
    public ImageUrlModel image ;

    @SerializedName("sort")
    public String sort = "" ;

    @SerializedName("reward_id")
    public String reward_id = "" ;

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

    public String getSort() {
        return sort;
    }

    public String getReward_id() {
        return reward_id;
    }

    public ImageUrlModel getImage() {
        return image;
    }

    public String getHtml() {
        return html;
    }
}
