/*
 * Gson target for a scanner response. error_code and error_msg default to empty strings when the
 * JSON omits them. results stays null unless a results object is present.
 */
package com.torbeza.model.scanner;

import com.google.gson.annotations.SerializedName;

public class ScannerModel {

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ScannerResultModel getResults() {
        return results;
    }

    @SerializedName(value = "error_code")
    public String error_code = "";

    @SerializedName(value = "error_msg")
    public String error_msg = "";

    @SerializedName(value = "results")
    public ScannerResultModel results = null;
}
