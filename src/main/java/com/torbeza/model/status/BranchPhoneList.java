/*
 * One branch contact, a tel and name pair read by Gson from each entry of branch_phone_list; both
 * default to empty strings.
 */
package com.torbeza.model.status;

import com.google.gson.annotations.SerializedName;

public class BranchPhoneList {
    @SerializedName(value = "tel")
    public String tel = "";

    @SerializedName(value = "name")
    public String name = "";

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }
}
