/*
 * Holds one shared GsonBuilder, created when the class loads, with GsonSerializerHelper
 * deserializers registered for LanguageModel and DefaultFormModel. Callers get the same builder,
 * not a copy, so any setting a caller adds to it applies to every later caller.
 */
package com.velvedex.parser;

import com.google.gson.GsonBuilder;
import com.torbeza.model.helper.GsonSerializerHelper;
import com.torbeza.model.utilities.DefaultFormModel;
import com.torbeza.model.utilities.LanguageModel;

public class GsonProvider {

    private static GsonBuilder gsonBuilder;
    private static GsonProvider instance = new GsonProvider();

    public static GsonProvider getInstance() {
        return instance;
    }

    private GsonProvider() {
        gsonBuilder = new GsonBuilder()
                .registerTypeAdapter(LanguageModel.class, new GsonSerializerHelper.LanguageJsonDeserializer())
                .registerTypeAdapter(DefaultFormModel.class, new GsonSerializerHelper.DefaultFormModelJsonDeserializer());
    }

    public GsonBuilder getGsonBuilder() {
        return gsonBuilder;
    }

}
