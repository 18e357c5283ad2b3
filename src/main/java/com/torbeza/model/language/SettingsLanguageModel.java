/*
 * Response envelope for language settings, into which Gson reads an error code, an error message
 * and a nested LanguageListModel from the "results" key.
 */
package com.torbeza.model.language;

import com.google.gson.annotations.SerializedName;

public class SettingsLanguageModel {

    @SerializedName("error_code")
    private String error_code ;

    @SerializedName("error_msg")
    private String error_msg ;

    /**
     * Null when the response has no "results" key, so check it before calling
     * getResults().getDef().
     */
    @SerializedName("results")
    private LanguageListModel results ;



    public String getError_code(){
        return this.error_code ;
    }

    public String getError_msg(){
        return this.error_msg ;
    }

    public LanguageListModel getResults(){
        return this.results ;
    }
}
