package com.welnetix.widget;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Html.TagHandler that renders ul and ol items as bullet or numbered lines, with the numbering
 * restarting at each opening ol tag.
 */
public class ListTagHandler implements Html.TagHandler {

    boolean toggleItem = true;
    String listType = null;
    int itemIndex = 1;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        // The most recent ul or ol tag sets the list type; nested lists are not tracked.
        if (tag.equals("ul"))
            listType = "ul";
        else if (tag.equals("ol")) {
            listType = "ol";
            if (opening)
                itemIndex = 1;
        }

        // An li outside any list leaves listType null, so equals throws.
        if (tag.equals("li")) {
            if (listType.equals("ul")) {
                // handleTag runs for both the opening and the closing tag; the toggle writes text
                // only on every other li call, which is the opening one when they pair up.
                if (toggleItem) {
                    output.append("\n\t\u2022  ");
                    toggleItem = false;
                } else {
                    toggleItem = true;
                }
            } else if (listType.equals("ol")) {
                if (toggleItem) {
                    // itemIndex restarts at 1 whenever an ol tag opens.
                    output.append("\n\t" + itemIndex + ". ");
                    toggleItem = false;
                    itemIndex++;
                } else {
                    toggleItem = true;
                }
            }
        }
    }

}
