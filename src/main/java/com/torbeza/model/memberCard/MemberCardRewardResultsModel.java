/*
 * Wraps a "reward_list" array of reward entries. Unlike AddressListModel, the list has no default,
 * so it is null when the key is absent.
 */
package com.torbeza.model.memberCard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberCardRewardResultsModel {
    @SerializedName("reward_list")
    public List<MemberCardRewardListModel> reward_list ;

    public List<MemberCardRewardListModel> getReward_list() {
        return reward_list;
    }
}
