/*
 * Builds the "/status/" URL for an item, sending the API key, the item id as items, and the
 * session code.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

public class ItemStatusManager {

    public static String getStatusByItemIdUrl(Context context, String item_id) {

        String contentAPI = "/status/";
        String url = String.format("%s%s?key=%s&items=%s&code=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                contentAPI,
                CMSManager.getInstance().getKeyAPI(context),
                item_id,
                CMSManager.getInstance().getSessionCode(context));

        return url;
    }

}
