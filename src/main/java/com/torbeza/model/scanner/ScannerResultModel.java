/*
 * Holds the results object of a scanner response, with every field a String that Gson fills from
 * its annotated key. Each field starts as an empty string, so a key missing from the JSON leaves
 * "" rather than null. Getters return the field as stored. Flags such as is_love and is_wallet,
 * and their _int counterparts, also arrive as text, and nothing in this class converts them to
 * numbers or booleans.
 */
package com.torbeza.model.scanner;

import com.google.gson.annotations.SerializedName;

public class ScannerResultModel {

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getStatus_title() {
        return status_title;
    }

    public String getIs_love() {
        return is_love;
    }

    public String getIs_wallet() {
        return is_wallet;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getError_code() {
        return error_code;
    }

    public String getStatus_bar() {
        return status_bar;
    }

    public String getIs_wallet_int() {
        return is_wallet_int;
    }

    public String getStatus_display() {
        return status_display;
    }

    public String getIs_love_int() {
        return is_love_int;
    }

    public String getType_display() {
        return type_display;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDatetime_redeem() {
        return datetime_redeem;
    }

    public String getApplayout_id() {
        return applayout_id;
    }

    @SerializedName(value = "status")
    public String status = "";

    @SerializedName(value = "status_text")
    public String status_text = "";

    @SerializedName(value = "status_title")
    public String status_title = "";

    @SerializedName(value = "is_love")
    public String is_love = "";

    @SerializedName(value = "is_wallet")
    public String is_wallet = "";

    /**
     * This pair is separate from the error_code and error_msg of ScannerModel: one is read from
     * the top level of the JSON and the other from inside results, so each can be set without the
     * other.
     */
    @SerializedName(value = "error_msg")
    public String error_msg = "";

    @SerializedName(value = "error_code")
    public String error_code = "";

    @SerializedName(value = "status_bar")
    public String status_bar = "";

    @SerializedName(value = "is_wallet_int")
    public String is_wallet_int = "";

    @SerializedName(value = "status_display")
    public String status_display = "";

    @SerializedName(value = "is_love_int")
    public String is_love_int = "";

    @SerializedName(value = "type_display")
    public String type_display = "";

    @SerializedName(value = "type")
    public String type = "";

    @SerializedName(value = "id")
    public String id = "";

    @SerializedName(value = "code")
    public String code = "";

    /**
     * Kept as the raw text from the response; no date parsing happens here.
     */
    @SerializedName(value = "datetime_redeem")
    public String datetime_redeem = "";

    @SerializedName(value = "applayout_id")
    public String applayout_id = "";
}
