/*
 * Resolves two colour ints for a page from its ConfigStore config and keeps them in static fields
 * that the getters return. The getters return 0 until loadIntervals succeeds. A null or empty
 * pageId leaves whatever the previous call stored.
 */
package com.welnetix.global_helper;

import com.velvedex.ConfigStore;
import com.velvedex.parser.ColorParser;

public class IntervalConfig {

    private static int primaryInterval;
    private static int secondaryInterval;

    public static void loadIntervals(String pageId) {
        if (pageId != null && pageId.length() > 0) {
            String hex_1 = "";
            String hex_2 = "";

            try {
                hex_1 = ConfigStore.getInstance().getItem(pageId).getMyPageConfig().colorTextH1;
                hex_2 = ConfigStore.getInstance().getItem(pageId).getMyPageConfig().colorTextH2;

                // A string of three or more characters is parsed. A shorter one falls back to
                // ConfigStore.getCode(1), and for the second colour to getCode(7).
                if (hex_1.length() > 2) {
                    primaryInterval = ColorParser.parseHexColor(hex_1);
                } else {
                    primaryInterval = ConfigStore.getInstance().getCode(1);
                }

                if (hex_2.length() > 2) {
                    secondaryInterval = ColorParser.parseHexColor(hex_2);
                } else {
                    secondaryInterval = ConfigStore.getInstance().getCode(7);
                }

            } catch (Exception e) {
                // Any failure, including a null colour string, clears both values, even one that
                // was already resolved.
                primaryInterval = 0;
                secondaryInterval = 0;
                e.printStackTrace();
            }
        }
    }

    public static int getPrimaryInterval() {
        return primaryInterval;
    }

    public static int getSecondaryInterval() {
        return secondaryInterval;
    }
}
