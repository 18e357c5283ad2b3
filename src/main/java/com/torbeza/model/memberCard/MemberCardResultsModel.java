/*
 * Details of one member card: names, description, total points and expiry date as strings, front
 * and back images as ImageUrlModel, plus the history rows and the reward list. The strings default
 * to empty. The two images and both lists have no initializer, so each is null when its key is
 * missing.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;

public class MemberCardResultsModel {
    @SerializedName("name")
    public String name = "" ;

    @SerializedName("card_name")
    public String card_name = "" ;

    @SerializedName("card_img_back")
    public ImageUrlModel card_img_back ;

    /**
     * Kept as a string, so any arithmetic on points needs the caller to parse it first.
     */
    @SerializedName("total_point")
    public String total_point = "" ;

    @SerializedName("card_desc")
    public String card_desc = "" ;

    /**
     * Check for null before iterating, because no empty-list default is set here.
     */
    @SerializedName("history")
    public List<MemberCardHistoryListModel> history ;

    @SerializedName("card_img_front")
    public ImageUrlModel card_img_front ;

    @SerializedName("reward_list")
    public List<MemberCardRewardListModel> reward_list  ;

    @SerializedName("membercard_expire_date")
    public String membercard_expire_date ="" ;


    public String getName() {
        return name;
    }

    public String getCard_name() {
        return card_name;
    }

    public ImageUrlModel getCard_img_back() {
        return card_img_back;
    }

    public String getTotal_point() {
        return total_point;
    }

    public String getCard_desc() {
        return card_desc;
    }

    public List<MemberCardHistoryListModel> getHistory() {
        return history;
    }

    public ImageUrlModel getCard_img_front() {
        return card_img_front;
    }

    public List<MemberCardRewardListModel> getReward_list() {
        return reward_list;
    }

    public String getMembercard_expire_date() {
        return membercard_expire_date;
    }
}
