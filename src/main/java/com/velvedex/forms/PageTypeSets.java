/*
 * Fixed string sets of page-type keys; four types sit in pageTypes, while notification_page is
 * kept in its own set.
 */
package com.velvedex.forms;

import java.util.Arrays;
import java.util.HashSet;

public class PageTypeSets {
    public final static HashSet<String> pageTypes =
            new HashSet<String>(Arrays.asList("facebook_brand_page", "twitter_page", "website_page", "youtube_page"));
    public final static HashSet<String> notificationPageTypes = new HashSet<String>(Arrays.asList("notification_page"));
}
