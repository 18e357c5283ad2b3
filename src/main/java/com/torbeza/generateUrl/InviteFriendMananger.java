/*
 * Builds the invite-friend URLs. The feed URL carries the key, session code and applayout id; the
 * save URL has no query string.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

public class InviteFriendMananger {
    public static String invitefeed(Context context, String applayoutID) {

        String codeAPI = "/invite_friend/";
        String url = String.format("%s%s?key=%s&code=%s&applayout_id=%s", CMSManager.getInstance().getPrefixUrl(context), codeAPI
                , CMSManager.getInstance().getKeyAPI(context)
                , CMSManager.getInstance().
                        getSessionCode(context), applayoutID);

        return url;

    }

    public static String invitefeedapply(Context context) {

        String codeAPI = "/invite-friend/save/";
        // Only the prefix plus the path; no key or session code is added.
        String url = String.format("%s%s", CMSManager.getInstance().getPrefixUrl(context), codeAPI);

        return url;

    }
}
