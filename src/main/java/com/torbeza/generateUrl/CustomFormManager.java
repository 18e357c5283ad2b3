/*
 * Builds the form endpoint URLs from the CMSManager prefix and API key. The fetch and setting URLs
 * name the form by applayout id, the submit URL also adds the session code, and the signup URL has
 * no query at all.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

public class CustomFormManager {


    public static String getFormUrl(Context context, String applayoutID) {
        String url;

        String codeAPI = "/form/";
        url = String.format("%s%s?applayout_id=%s&key=%s", CMSManager.getInstance().getPrefixUrl(context), codeAPI, applayoutID, CMSManager.getInstance().getKeyAPI(context));

        return url;

    }

    public static String getFormSettingUrl(Context context, String applayoutID) {
        String url;

        String codeAPI = "/form/";
        // Uses the same path and query as getFormUrl, so both methods return an identical URL for
        // the same applayout id.
        url = String.format("%s%s?applayout_id=%s&key=%s", CMSManager.getInstance().getPrefixUrl(context), codeAPI, applayoutID, CMSManager.getInstance().getKeyAPI(context));

        return url;

    }

    public static String getSendFormUrl(Context context, String applayoutID) {
        String url;

        String codeAPI = "/form/received/";
        // Carries the session code, which the two read URLs above leave out.
        url = String.format("%s%s?applayout_id=%s&key=%s&code=%s", CMSManager.getInstance().getPrefixUrl(context), codeAPI, applayoutID, CMSManager.getInstance().getKeyAPI(context), CMSManager.getInstance().getSessionCode(context));

        return url;

    }

    public static String getSendFormUrlSignup(Context context) {
        String url;

        String codeAPI = "/signup2/";
        // No query string: no key or session code is appended here.
        url = String.format("%s%s", CMSManager.getInstance().getPrefixUrl(context), codeAPI);

        return url;

    }


}
