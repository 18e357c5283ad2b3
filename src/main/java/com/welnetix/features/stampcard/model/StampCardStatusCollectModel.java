/*
 * Gson fills one element of the status reply's results array into these public fields. A key
 * missing from the JSON leaves the field's default in place: an empty string, or "0" for
 * user_stamp.
 */
package com.welnetix.features.stampcard.model;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;

import java.util.List;

/**
 * One collected stamp card of the status reply: status "0" ready to use, "1" ready to redeem,
 * "2" redeemed.
 */
public class StampCardStatusCollectModel {
    @SerializedName(value = "id")
    public String id = "";
    @SerializedName(value = "status")
    public String status = "";
    @SerializedName(value = "code")
    public String code = "";
    @SerializedName(value = "datetime_redeem")
    public String datetime_redeem = "";
    /**
     * Number of stamp slots on the card.
     */
    @SerializedName(value = "collect")
    public int collect;
    @SerializedName(value = "user_stamp")
    public String user_stamp = "0";
    /**
     * Null when the key is absent; the grid then stars the first user_stamp slots.
     */
    @SerializedName(value = "stampcard_list")
    public List<ImageUrlModel> stampcard_list;
    @SerializedName(value = "stampcard_image_back")
    public ImageUrlModel stampcard_image_back;
}
