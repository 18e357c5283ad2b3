/*
 * Holds a string-to-string map that stays empty until the setter replaces it.
 */
package com.torbeza.model.language;

import java.util.HashMap;
import java.util.Map;

public class LanguageDictModel {

    Map<String,String> LanguageDictionary = new HashMap<>();

    public Map<String,String> getLanguageDictionary(){
        return  this.LanguageDictionary ;
    }

    /**
     * Keeps the given reference itself, so later edits to dict show here, and passing null makes
     * the getter return null.
     */
    public void setLanguageDictionary(Map<String,String> dict){
        this.LanguageDictionary = dict ;
    }
}
