/*
 * Builds the profile URL from an explicit code argument instead of the stored session code;
 * apiPath is a static field reassigned on every call.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

public class ProfileManager {
    static String apiPath;

    public static String getProfileFromCode(Context context, String code) {

        String url = null;
        apiPath = "/profile/";
        url = String.format("%s%s?key=%s&code=%s", CMSManager.getInstance().getPrefixUrl(context), apiPath, CMSManager.getInstance().getKeyAPI(context), code);

        return url;
    }

}
