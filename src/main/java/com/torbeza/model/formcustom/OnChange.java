/*
 * Holds a single submit_url string read from the JSON key of that name. The field is
 * package-private, so code outside the package must use the get and set methods.
 */
package com.torbeza.model.formcustom;

import com.google.gson.annotations.SerializedName;

public class OnChange {
    @SerializedName(value = "submit_url")
    String submit_url = "";

    public void set_submit_url(String submit_url) {
        this.submit_url = submit_url;
    }

    public String get_submit_url() {
        return submit_url;
    }
}
