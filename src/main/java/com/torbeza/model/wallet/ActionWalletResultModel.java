/*
 * Gson-mapped result carrying one message string, empty when the JSON lacks the key.
 */
package com.torbeza.model.wallet;

import com.google.gson.annotations.SerializedName;

public class ActionWalletResultModel {
    @SerializedName("msg")
    public String msg = "";

    public String getMsg() {
        return msg;
    }
}
