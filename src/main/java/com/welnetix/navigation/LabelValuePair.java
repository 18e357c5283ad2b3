/*
 * Immutable pair of a display label and its value, both fixed by the constructor without checks,
 * so either may be null.
 */
package com.welnetix.navigation;

public class LabelValuePair {

    private String label;
    private String value;

    public LabelValuePair(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
