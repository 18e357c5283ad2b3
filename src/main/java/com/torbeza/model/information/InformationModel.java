/*
 * Top level of an information response: an error code, an error message and a list of
 * InformationResultModel entries.
 */
package com.torbeza.model.information;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class InformationModel {
    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    @SerializedName("results")
    public List<InformationResultModel> results = new Stack<>();

    public InformationModel() {
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<InformationResultModel> getResults() {
        return results;
    }

    /**
     * Returns only the first result. An empty list throws IndexOutOfBoundsException, and a JSON
     * null for "results" throws NullPointerException, so check getResults() first.
     */
    public InformationResultModel getInformationList() {
        return results.get(0);
    }
}
