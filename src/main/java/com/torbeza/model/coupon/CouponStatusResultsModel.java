/*
 * Gson target for one coupon's status: display and bar strings, love and used markers, wallet and
 * limit flags, a code, and a nested redeem object. Some markers appear in two forms, such as the
 * boolean is_wallet beside the string is_wallet_int, and nothing here keeps the two in step.
 * Strings default to empty, booleans to false, and redeem to null.
 */
package com.torbeza.model.coupon;

import com.google.gson.annotations.SerializedName;

public class CouponStatusResultsModel {

    @SerializedName("status")
    public String status = "";

    @SerializedName("is_wallet_int")
    public String is_wallet_int = "";

    @SerializedName("is_limit")
    public boolean is_limit;

    /**
     * Defaults to "0" rather than an empty string, so a missing key still yields "0".
     */
    @SerializedName("redeem_code_is_qr_barcode")
    public String redeem_code_is_qr_barcode = "0";

    @SerializedName("type_name")
    public String type_name = "";

    @SerializedName("is_love")
    public String is_love = "";

    @SerializedName("is_wallet")
    public boolean is_wallet;

    @SerializedName("love_count")
    public String love_count = "";

    @SerializedName("status_bar")
    public String status_bar = "";

    @SerializedName("status_bar_code")
    public String status_bar_code = "";

    @SerializedName("is_used")
    public String is_used = "";

    @SerializedName("is_love_int")
    public String is_love_int = "";

    @SerializedName("status_display")
    public String status_display = "";

    @SerializedName("type")
    public String type = "";

    @SerializedName("id")
    public String id = "";

    /**
     * Null when the reply has no redeem object; getRedeem() returns it as it is.
     */
    @SerializedName("redeem")
    public CouponStatusRedeemModel redeem;

    @SerializedName("code")
    public String code = "";

    public String getRedeem_code_is_qr_barcode() {
        return redeem_code_is_qr_barcode;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_wallet_int() {
        return is_wallet_int;
    }

    public boolean is_limit() {
        return is_limit;
    }

    public String getType_name() {
        return type_name;
    }

    public String getIs_love() {
        return is_love;
    }

    /**
     * Uses get-style naming for a boolean, unlike is_limit().
     */
    public boolean getIs_wallet() {
        return is_wallet;
    }

    public String getLove_count() {
        return love_count;
    }

    public String getStatus_bar() {
        return status_bar;
    }

    public String getStatus_bar_code() {
        return status_bar_code;
    }

    public String getIs_used() {
        return is_used;
    }

    public String getIs_love_int() {
        return is_love_int;
    }

    public String getStatus_display() {
        return status_display;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public CouponStatusRedeemModel getRedeem() {
        return redeem;
    }

    public String getCode() {
        return code;
    }
}
