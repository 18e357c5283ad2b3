/*
 * Signup form data nested inside a profile's info block. It holds the mobile number, the password
 * pair, names and corporate name, email, and a contact address split into province, district and
 * sub-district ids with a postal code. It also holds a card list and two contact fields. Every
 * string starts empty and the card list starts as an empty list, so a key missing from the JSON
 * never leaves these fields null. Field names mostly match their JSON keys; the mobile number is
 * the exception.
 */
package com.torbeza.model.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class SignupInfoModel {

    /**
     * The JSON key is "PhoneNumber". The annotation, not the field name MobileNumber, decides the
     * binding, so renaming the field or getter leaves parsing unchanged.
     */
    @SerializedName("PhoneNumber")
    public String MobileNumber = "" ;

    @SerializedName("Password")
    public String Password = "" ;

    @SerializedName("FirstName")
    public String FirstName = "" ;

    @SerializedName("ContactAddressSubDistrictID")
    public String ContactAddressSubDistrictID = "" ;

    @SerializedName("LastName")
    public String LastName = "" ;

    @SerializedName("CorporateName")
    public String CorporateName = "" ;

    @SerializedName("RePassword")
    public String RePassword = "" ;

    @SerializedName("ContactAddressDistrictID")
    public String ContactAddressDistrictID = "" ;

    @SerializedName("ContactAddress")
    public String ContactAddress = "" ;

    @SerializedName("ContactAddressProvinceID")
    public String ContactAddressProvinceID = "" ;

    @SerializedName("Email")
    public String Email = "" ;

    @SerializedName("ContactAddressPostalCode")
    public String ContactAddressPostalCode = "" ;

    /**
     * Starts empty, so getCard() can be iterated when the response has no "Card" array; an array
     * that is present replaces this list.
     */
    @SerializedName("Card")
    public List<CardModel> Card = new Stack<>();

    @SerializedName("fitauto_contact_email")
    public String fitauto_contact_email = "";

    @SerializedName("bluecard_tel")
    public String bluecard_tel = "";


    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getPassword() {
        return Password;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getContactAddressSubDistrictID() {
        return ContactAddressSubDistrictID;
    }

    public String getLastName() {
        return LastName;
    }

    public String getCorporateName() {
        return CorporateName;
    }

    public String getRePassword() {
        return RePassword;
    }

    public String getContactAddressDistrictID() {
        return ContactAddressDistrictID;
    }

    public String getContactAddress() {
        return ContactAddress;
    }

    public String getContactAddressProvinceID() {
        return ContactAddressProvinceID;
    }

    public String getEmail() {
        return Email;
    }

    public String getContactAddressPostalCode() {
        return ContactAddressPostalCode;
    }

    public List<CardModel> getCard() {
        return Card;
    }

    public String getFitauto_contact_email() {
        return fitauto_contact_email;
    }

    public String getBluecard_tel() {
        return bluecard_tel;
    }
}
