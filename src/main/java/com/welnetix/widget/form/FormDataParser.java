/*
 * Fills the module's form items either from the first form section in the page config or from a
 * JSON string; in the JSON case it also sets the header title and subtitle.
 */
package com.welnetix.widget.form;

import com.google.gson.reflect.TypeToken;
import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;
import com.torbeza.model.formcustom.FormItemObject;
import com.velvedex.parser.GsonProvider;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FormDataParser {

    private final String tag = getClass().getSimpleName();
    private FormDynamicCustomModuleVariable module;

    public FormDataParser(FormDynamicCustomModuleVariable module) {
        this.module = module;
    }

    public void load() {
        // When isLoaded is true, the page-config form is used; otherwise the value of getWebUrl()
        // is parsed as form JSON.
        if (module.isLoaded()) {
            loadDefaultForm();
        } else {
            parseForm(module.getWebUrl());
        }
    }

    /**
     * Expects {"results": {"form_list": [...], "title": ..., "html": ...}}; the TypeToken lets
     * Gson build a typed list of FormItemObject.
     */
    public void parseForm(String jsonStr) {

        try {
            JSONObject json = new JSONObject(jsonStr).getJSONObject("results");

            Type collectionType = new TypeToken<List<FormItemObject>>() {
            }.getType();

            List<FormItemObject> formList = GsonProvider
                    .getInstance().getGsonBuilder()
                    .create().fromJson(json.getJSONArray("form_list")
                            .toString(), collectionType);
            // Items are set before the header, so a missing "title" or "html" leaves the new items
            // with the old header; any JSONException is ignored.
            module.setFormItems(formList);
            module.setHeaderTitle(json.getString("title"));
            module.setHeaderSubtitle(json.getString("html"));

        } catch (JSONException e) {
        }

    }

    public void loadDefaultForm() {

        try {
            // A null config or an empty section list throws; the exception is ignored and the
            // items stay as they were.
            module.setFormItems(module.getPageConfig().getMyPageConfig().formSectionList.get(0).formItems);
        } catch (Exception e) {
        }
    }
}
