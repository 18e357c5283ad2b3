/*
 * One static set of three link-type keys: youtube, website and facebook_brand.
 */
package com.velvedex.forms;

import java.util.Arrays;
import java.util.HashSet;

public class SocialLinkTypes {
    public static final HashSet<String> linkTypes = new HashSet<String>(
            Arrays.asList("youtube", "website", "facebook_brand"));
}
