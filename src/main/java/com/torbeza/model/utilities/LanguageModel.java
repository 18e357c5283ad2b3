/*
 * Holds a text as a default string plus per-language variants in a map, built through accessors
 * rather than Gson annotations. default_language starts as "" and the map as an empty HashMap.
 */
package com.torbeza.model.utilities;

import java.util.HashMap;
import java.util.Map;

public class LanguageModel {
    public String default_language = "";

    public String getDefault_language() {
        return default_language;
    }

    public void setDefault_language(String default_language) {
        this.default_language = default_language;
    }

    Map<String, String> multipleLanguage = new HashMap<>();

    public Map<String, String> getMultipleLanguage() {
        return multipleLanguage;
    }

    /**
     * Swaps in the given map, so later putMultipleLanguage calls write into the caller's map.
     */
    public void setMultipleLanguage(Map<String, String> multipleLanguage) {
        this.multipleLanguage = multipleLanguage;
    }

    /**
     * Adds to whichever map is current, replacing any value already stored under the same key.
     */
    public void putMultipleLanguage(String key, String value) {
        this.multipleLanguage.put(key, value);
    }
}
