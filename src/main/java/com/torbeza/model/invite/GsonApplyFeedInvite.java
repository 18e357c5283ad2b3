/*
 * Carries the error code and message of the reply. The empty-string defaults stay when a key is
 * missing; an explicit JSON null replaces them.
 */
package com.torbeza.model.invite;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to saving the code of the friend who invited the member; the error fields default to empty
 * strings.
 */
public class GsonApplyFeedInvite {

    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
