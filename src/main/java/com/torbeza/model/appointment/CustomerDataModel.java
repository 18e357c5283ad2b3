/*
 * Customer contact data nested in an appointment: a phone number, a first and last name and an
 * email. All are strings that stay empty when the JSON omits them.
 */
package com.torbeza.model.appointment;

import com.google.gson.annotations.SerializedName;

public class CustomerDataModel {

    @SerializedName("tel_no")
    private String tel_no = "";

    @SerializedName("first_name")
    private String first_name = "";

    @SerializedName("last_name")
    private String last_name = "";

    @SerializedName("email")
    private String email = "";

    public String getTel_no() {
        return tel_no;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }
}
