/*
 * Gson target for a list of language strings plus a default entry.
 */
package com.torbeza.model.language;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageListModel {
@SerializedName("language_list")
List<String> language_list ;

    /**
     * The JSON key "default" is a Java keyword, so the field is named def and the annotation binds
     * it to that key.
     */
    @SerializedName("default")
    String def ;



    public List<String> getLanguage_list() {
        return language_list;
    }

    public String getDef() {
        return def;
    }
}
