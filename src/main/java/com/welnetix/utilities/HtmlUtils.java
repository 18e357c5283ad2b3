/*
 * Detects markup with one precompiled pattern: a '<', then a letter, '/' or '!', then anything up
 * to the next '>'.
 */
package com.welnetix.utilities;

import java.util.regex.Pattern;

public class HtmlUtils {
    private static final Pattern TAG = Pattern.compile("<[a-zA-Z/!][^>]*>");

    /**
     * True when the text holds at least one HTML tag.
     */
    public static boolean isHtml(String text) {
        // find searches anywhere in the text, so "a < b" is false but "x<br>y" is true; a null
        // text throws.
        return TAG.matcher(text).find();
    }
}
