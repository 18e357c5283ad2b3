/*
 * Groups two Gson deserializers, each of which accepts two JSON shapes for the same form value.
 * Each one builds a fresh model, checks the element's shape, and then either copies the structured
 * content or stores the element's string. They apply only to a Gson instance that registers them
 * for LanguageModel and DefaultFormModel.
 */
package com.torbeza.model.helper;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.torbeza.model.utilities.DefaultFormModel;
import com.torbeza.model.utilities.LanguageModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class GsonSerializerHelper {
    public static class LanguageJsonDeserializer implements JsonDeserializer<LanguageModel> {
        @Override
        public LanguageModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            LanguageModel languageModel = new LanguageModel();
            if (json.isJsonObject()) {
                Set<Map.Entry<String, JsonElement>> entrySet = json.getAsJsonObject().entrySet();
                for (Map.Entry<String, JsonElement> entry : entrySet) {
                    // Each key is passed with its string value, so {"en":"Name","fr":"Nom"} calls
                    // putMultipleLanguage twice. A nested object or array value makes getAsString
                    // throw.
                    languageModel.putMultipleLanguage(entry.getKey(), entry.getValue().getAsString());
                }
            } else {
                // A primitive such as "Name" becomes the default language text.
                languageModel.setDefault_language(json.getAsString());
            }
            return languageModel;
        }
    }

    public static class DefaultFormModelJsonDeserializer implements JsonDeserializer<DefaultFormModel> {
        @Override
        public DefaultFormModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            DefaultFormModel defaultFormModel = new DefaultFormModel();
            if (json.isJsonArray()) {
                ArrayList<String> list = new ArrayList<>();
                JsonArray array = json.getAsJsonArray();
                if (array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        // toString gives the element's JSON text, so the quotes are stripped:
                        // ["a", 5] yields "a" and "5". An empty array still sets an empty list.
                        list.add(array.get(i).toString().replaceAll("\"", ""));
                    }
                }
                defaultFormModel.setDefault_ArrayValue(list);
            } else {
                defaultFormModel.setDefault_string(json.getAsString());
            }
            return defaultFormModel;
        }
    }
}
