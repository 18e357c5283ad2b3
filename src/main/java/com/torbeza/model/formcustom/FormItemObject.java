/*
 * Describes one field of a custom form as Gson reads it: display text, API parameter key, type,
 * style, position, options and display flags. It has no methods, so callers read the public fields
 * directly. param_display_name and default_name can arrive as either a plain string or a
 * structured value. The deserializers in GsonSerializerHelper accept both forms when a Gson
 * instance registers them.
 */
package com.torbeza.model.formcustom;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.DefaultFormModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class FormItemObject {
    @SerializedName(value = "place_holder_display")
    public String place_holder_display = "";
    @SerializedName(value = "param_display_name")
    public LanguageModel param_display_name;
    @SerializedName(value = "param_api_key")
    public String param_api_key = "";
    @SerializedName(value = "type")
    public String type = "";
    /**
     * required arrives as a string, not a boolean, so callers must compare its text.
     */
    @SerializedName(value = "required")
    public String required = "";
    @SerializedName(value = "style")
    public String style = "";
    @SerializedName(value = "position")
    public String position = "";
    @SerializedName(value = "name")
    public String name = "";
    @SerializedName(value = "options")
    public List<String> options = new Stack<>();
    @SerializedName(value = "uid")
    public String uid = "";
    @SerializedName(value = "page_guid")
    public String page_guid = "";
    @SerializedName(value = "is_gender")
    public boolean is_gender = false;
    @SerializedName(value = "is_first_name")
    public boolean is_first_name = false;
    @SerializedName(value = "is_last_name")
    public boolean is_last_name = false;
    /**
     * The JSON key default is a Java keyword, which is why the field has a different name. The
     * non-null initial model means an absent key leaves an empty DefaultFormModel rather than
     * null.
     */
    @SerializedName(value = "default")
    public DefaultFormModel default_name = new DefaultFormModel();
    /**
     * editable and is_display start as true, so only an explicit false in the JSON turns them off.
     */
    @SerializedName(value = "editable")
    public boolean editable = true;
    @SerializedName(value = "is_display")
    public boolean is_display = true;
}
