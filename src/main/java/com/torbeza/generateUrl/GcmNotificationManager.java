/*
 * Builds the notification URLs by string concatenation. Every URL carries the API key, the session
 * code and a device_id read straight from Settings.Secure.ANDROID_ID, not from CMSManager.
 * Registration sends the token it is given plus latitude and longitude. The list, badge and open
 * calls instead send the token stored in CMSManager through getGCM_TOKEN.
 */
package com.torbeza.generateUrl;

import android.content.Context;
import android.provider.Settings;

import com.torbeza.CMSManager;

public class GcmNotificationManager {

    public static String regisToken(Context context, String token) {
        String url;

        String api = "/notification/android/regis/";

        // Values are joined with +, so a null token or session code appears as the text "null" in
        // the query.
        url = CMSManager.getInstance().getPrefixUrl(context) + api + "?key=" + CMSManager.getInstance().getKeyAPI(context) + "&token=" + token
                + "&code=" + CMSManager.getInstance().getSessionCode(context)
                + "&device_id=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + "&latitude=" + CMSManager.getInstance().getLatitude(context) + "&longitude=" + CMSManager.getInstance().getLongitude(context);

        return url;
    }

    public static String getNotiList(Context context, String applayout_id) {
        String url;
        String api = "/notification/";

        // is_detail=t is sent with both the list request and the badge request.
        url = CMSManager.getInstance().getPrefixUrl(context) + api + "?key=" + CMSManager.getInstance().getKeyAPI(context)
                + "&token=" + CMSManager.getInstance().getGCM_TOKEN(context)
                + "&device_id=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + "&code=" + CMSManager.getInstance().getSessionCode(context) + "&applayout_id=" + applayout_id + "&is_detail=t";

        return url;
    }

    public static String getBadgeNotiList(Context context) {
        String url;
        String api = "/notification/badge/";

        url = CMSManager.getInstance().getPrefixUrl(context) + api + "?key=" + CMSManager.getInstance().getKeyAPI(context)
                + "&token=" + CMSManager.getInstance().getGCM_TOKEN(context)
                + "&device_id=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + "&code=" + CMSManager.getInstance().getSessionCode(context) + "&is_detail=t";

        return url;
    }

    public static String openedNotiItem(Context context, String item_id) {
        String url;
        String api = "/notification/open/";

        // item_id names the opened notification item in the item parameter.
        url = CMSManager.getInstance().getPrefixUrl(context) + api + "?key=" + CMSManager.getInstance().getKeyAPI(context)
                + "&token=" + CMSManager.getInstance().getGCM_TOKEN(context)
                + "&device_id=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + "&code=" + CMSManager.getInstance().getSessionCode(context) + "&item=" + item_id;

        return url;
    }
}
