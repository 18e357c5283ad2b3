/*
 * Plain holder for a default value in list or string form, with no Gson annotations and
 * package-private fields. The list starts as an empty Stack and the string as "", so neither
 * getter returns null unless a setter stores null.
 */
package com.torbeza.model.utilities;

import java.util.List;
import java.util.Stack;

public class DefaultFormModel {

    public List<String> getDefault_ArrayValue() {
        return default_ArrayValue;
    }

    public void setDefault_ArrayValue(List<String> default_ArrayValue) {
        this.default_ArrayValue = default_ArrayValue;
    }

    public String getDefault_string() {
        return default_string;
    }

    public void setDefault_string(String default_string) {
        this.default_string = default_string;
    }

    List<String> default_ArrayValue = new Stack<>();

    String default_string = "";
}
