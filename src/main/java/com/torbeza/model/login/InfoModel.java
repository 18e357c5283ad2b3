/*
 * Nested info block of a profile, holding country strings, the first-login time as text, and the
 * signup form data in SignupInfoModel.
 */
package com.torbeza.model.login;

import com.google.gson.annotations.SerializedName;

public class InfoModel {

    @SerializedName("country_name")
    public String country_name = "";

    @SerializedName("country")
    public String country = "";

    @SerializedName("country_code")
    public String country_code = "";

    /**
     * Kept as a raw string; nothing here parses it into a date or time.
     */
    @SerializedName("login_firsttime_time")
    public String login_firsttime_time = "";


    /**
     * Null when the key is absent, unlike the string fields, which default to empty.
     */
    @SerializedName("signup_info")
    public SignupInfoModel signup_info ;


    public SignupInfoModel getSignup_info() {
        return signup_info;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getLogin_firsttime_time() {
        return login_firsttime_time;
    }
}
