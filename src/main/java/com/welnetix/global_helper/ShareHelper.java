/*
 * Loads everything a share needs into the ShareState singleton: the title, a plain-text
 * description, the picture, the content and item ids, and the calling fragment. Empty values get
 * defaults: "No Title" for the title and the app's default image URL for the picture.
 */
package com.welnetix.global_helper;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;

import com.welnetix.share.ShareState;
import com.welnetix.utilities.DefaultImageHolder;

public class ShareHelper {

    public static void shareContent(Fragment fragment, String title, String description, String picture,String contentId, String itemId ) {

        if (!TextUtils.isEmpty(title)) {
            ShareState.getInstance().setName(title);
        } else {
            ShareState.getInstance().setName("No Title");
        }

        if (com.welnetix.utilities.HtmlUtils.isHtml(description)) {
            description = Html.fromHtml(description).toString();
            // Removes any <...> text still left after Html.fromHtml has turned the markup into
            // text.
            description = description.replaceAll("\\<[^>]*>","");
        }

        // description must not be null, because its length is read here. A 150-character text is
        // stored as its first 99 characters; one of exactly 100 is kept whole.
        if (description.length() > 100) {
            ShareState.getInstance().setDescription(description.substring(0, 99));
        } else {
            ShareState.getInstance().setDescription(description);
        }

        //will use default image if no picture
        if (!TextUtils.isEmpty(picture)) {
            ShareState.getInstance().setPicture(picture);
        } else {
            ShareState.getInstance().setPicture(DefaultImageHolder.getDefaultImageUrl(fragment.getContext()));
        }

        ShareState.getInstance().setContentId(contentId);
        ShareState.getInstance().setItemId(itemId);
        ShareState.getInstance().setFragment(fragment);
    }
}
