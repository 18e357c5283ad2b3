/*
 * Gson target for an about page result: a javascript string, plus url and html as LanguageModel
 * values.
 */
package com.torbeza.model.about;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.LanguageModel;

public class AboutResultModel {

    @SerializedName("javascript")
    public String javascript = "";

    public LanguageModel url;

    public LanguageModel html;

    public String getJavascript() {
        return javascript;
    }

    public LanguageModel getHtml() {
        return html;
    }

    public LanguageModel getUrl() {
        return url;
    }
}
