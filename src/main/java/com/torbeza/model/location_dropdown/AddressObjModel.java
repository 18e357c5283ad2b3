/*
 * One address entry from a location dropdown response, with en and th label strings plus code, id
 * and zipcode strings for the section, province, amphur and district levels. Gson builds it
 * through the no-arg constructor, so the field initializers run first and every field starts as an
 * empty string. A key missing from the JSON therefore reads as "" rather than null.
 */
package com.torbeza.model.location_dropdown;

import com.google.gson.annotations.SerializedName;

public class AddressObjModel {

    @SerializedName("en")
    public String en ="";

    @SerializedName("th")
    public String th ="";

    @SerializedName("section_code")
    public String section_code ="";

    @SerializedName("section_id")
    public String section_id ="";


    @SerializedName("sec")
    public String sec ="";

    @SerializedName("province_code")
    public String province_code ="";

    @SerializedName("province_id")
    public String province_id ="";

    @SerializedName("amphur_code")
    public String amphur_code ="";

    @SerializedName("amphur_id")
    public String amphur_id ="";

    /**
     * The postal code is kept as a string, so leading zeros survive and nothing is parsed as a
     * number.
     */
    @SerializedName("zipcode")
    public String zipcode ="";


    @SerializedName("district_id")
    public String district_id ="";

    @SerializedName("district_code")
    public String district_code ="";


    /**
     * Each getter returns its field directly. The fields are also public, so callers can set them
     * without going through these methods.
     */
    public String getEn() {
        return en;
    }

    public String getTh() {
        return th;
    }

    public String getSection_code() {
        return section_code;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getSec() {
        return sec;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getAmphur_code() {
        return amphur_code;
    }

    public String getAmphur_id() {
        return amphur_id;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrict_code() {
        return district_code;
    }
}
