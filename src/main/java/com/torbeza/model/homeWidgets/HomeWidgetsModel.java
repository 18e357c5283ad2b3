/*
 * Top level of the home widgets response: an error code, an error message and a list of widget
 * sections, each a HomeWidgetsResultsModel.
 */
package com.torbeza.model.homeWidgets;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class HomeWidgetsModel {
    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    /**
     * This list is empty when "results" is missing, so callers can iterate it without a null check
     * unless the JSON sends an explicit null.
     */
    @SerializedName("results")
    public List<HomeWidgetsResultsModel> results = new Stack<>();

    public HomeWidgetsModel() {
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<HomeWidgetsResultsModel> getResults() {
        return results;
    }
}
