/*
 * Builds gallery URLs. The album list is chosen by applayout id, and one gallery's images by
 * applayout id plus gallery id.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

public class GalleryManager {

    public static String getAlbumGalleryUrl(Context context, String applayoutID) {
        String url;

        String codeAPI = "/gallery/";
        url = String.format("%s%s?key=%s&applayout_id=%s", CMSManager.getInstance().getPrefixUrl(context), codeAPI, CMSManager.getInstance().getKeyAPI(context), applayoutID);

        return url;

    }

    public static String getGalleryFeed(Context context, String applayoutID, String galleryId) {

        String codeAPI = "/gallery/image/";
        String url = String.format("%s%s?key=%s", CMSManager.getInstance().getPrefixUrl(context), codeAPI, CMSManager.getInstance().getKeyAPI(context));
        // The query is built in two steps; this step appends the applayout and gallery ids after
        // the key.
        url += String.format("&applayout_id=%s&gallery_id=%s", applayoutID, galleryId);
        return url;

    }
}
