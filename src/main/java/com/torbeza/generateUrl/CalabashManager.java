/*
 * Returns the QR list endpoint as the CMSManager prefix plus "/qr/list/", with no query string.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

public class CalabashManager {
    static String url = "";
    static String apiPath = "";

    public static String getQRList(Context context, String focusMode) {

        apiPath = "/qr/list/";
        url = CMSManager.getInstance().getPrefixUrl(context) + apiPath;
        return url;
    }

}
