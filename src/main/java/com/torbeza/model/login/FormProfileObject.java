/*
 * Profile record that Gson builds from the "results" object of a login response. It holds names,
 * ids, contact details, invite codes and a nested InfoModel. String fields start empty, so missing
 * keys read as "", with two exceptions: tel and info have no initializer and stay null when
 * absent. The two invite-code fields are the only ones with setters, so callers can change them
 * after parsing without touching the public fields.
 */
package com.torbeza.model.login;

import com.google.gson.annotations.SerializedName;

public class FormProfileObject {

    @SerializedName("first_name")
    public String first_name ="" ;

    @SerializedName("last_name")
    public String last_name ="";

    @SerializedName("user_id")
    public String user_id ="";

    @SerializedName("code")
    public String code ="";

    @SerializedName("gender")
    public String gender ="";

    @SerializedName("image")
    public String image ="";

    @SerializedName("gender_display")
    public String gender_display ="";

    @SerializedName("email")
    public String email ="";

    @SerializedName("birthday")
    public String birthday ="";

    @SerializedName("display")
    public String display ="";

    /**
     * Unlike the fields around it, tel has no default, so getTel() can return null and callers
     * must check it before using the string.
     */
    @SerializedName("tel")
    public String tel ;

    /**
     * invitor_code and invite_code come from separate keys, and each setter below writes only its
     * own field.
     */
    @SerializedName("invitor_code")
    public String invitor_code ="";

    @SerializedName("invite_code")
    public String invite_code ="";

    @SerializedName("facebook_email")
    public String facebook_email ="";

    /**
     * Null when the response has no "info" key, so check it before calling getSignup_info().
     */
    @SerializedName("info")
    public InfoModel info  ;

    public String getInvitor_code() {
        return invitor_code;
    }

    public void setInvitor_code(String invitor_code) {
        this.invitor_code = invitor_code;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCode() {
        return code;
    }

    public String getGender() {
        return gender;
    }

    public String getImage() {
        return image;
    }

    public String getGender_display() {
        return gender_display;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDisplay() {
        return display;
    }

    public String getFacebook_email() {
        return facebook_email;
    }

    public InfoModel getInfo() {
        return info;
    }

    public String getTel(){
        return tel ;
    }
}
