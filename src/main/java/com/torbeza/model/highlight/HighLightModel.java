/*
 * Gson target for the top level of a highlight response: an error code, an error message and one
 * HighLightSPNModel under "results", read back through getters.
 */
package com.torbeza.model.highlight;

import com.google.gson.annotations.SerializedName;

public class HighLightModel {
    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    /**
     * This field starts null, so a response without a "results" key leaves getResults() returning
     * null.
     */
    @SerializedName("results")
    public HighLightSPNModel results = null;

    public String getErrormsg() {
        return error_msg;
    }

    public String getErrorcode() {
        return error_code;
    }

    public HighLightSPNModel getResults() {
        return results;
    }
}
