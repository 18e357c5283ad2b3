/*
 * Holds a Gson-read default language and the object from the "language_dict" key; neither field
 * has an initializer, so a missing key leaves it null.
 */
package com.torbeza.model.language;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.LanguageModel;

public class LanguageConfigModel {


    @SerializedName("language_default")
    String language_default;

    @SerializedName("language_dict")
    LanguageModel list;

    public String getLanguageDefault(){
        return this.language_default ;
    }

    public LanguageModel getList(){
        return this.list ;
    }

}
