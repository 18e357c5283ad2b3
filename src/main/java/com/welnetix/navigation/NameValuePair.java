/*
 * Immutable name and value pair set once in the constructor; neither is checked, so either may be
 * null.
 */
package com.welnetix.navigation;

public class NameValuePair {
    private String name;
    private String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
