/*
 * Builds the wallet URLs: the favourite list, the wallet action for an item, and the coupon
 * show-code action. All of them carry the API key and session code; the list URL can also add
 * URL-encoded options.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WalletManager {

    private static String optionEncode;

    public static String getFavoriteListUrl(Context context, String applayoutID, String option) {

        String url = null;


        String apiPath = "/wallet/";

        url = String.format("%s%s?key=%s&code=%s", CMSManager.getInstance().getPrefixUrl(context), apiPath, CMSManager.getInstance().getKeyAPI(context), CMSManager.getInstance().getSessionCode(context));


        url += String.format("&applayout_id=%s", applayoutID);


        // Options are added only when non-null and not blank, and are encoded as UTF-8, so "a b"
        // becomes "a+b". If encoding fails, the trace is printed and options is left off. The
        // encoded value also stays in the static optionEncode field.
        if (option != null && option.trim().length() > 0) {
            try {
                optionEncode = URLEncoder.encode(option, "UTF-8");
                url += String.format("&options=%s", optionEncode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        return url;

    }

    public static String getActionWalletByItemIdUrl(Context context, String item_id) {

        String codeAPI = "/action/wallet/";
        String url = String.format("%s%s?key=%s&item=%s&code=%s", CMSManager.getInstance().getPrefixUrl(context), codeAPI
                , CMSManager.getInstance().getKeyAPI(context), item_id, CMSManager.getInstance().getSessionCode(context));

        return url;

    }

    public static String getUseShowCodeUrl(Context context, String item_id) {

        String apiPath = "/redeem/coupon/button/use/";

        // The timestamp is the current time in milliseconds, so two calls build different URLs.
        String url = String.format("%s%s?key=%s&item=%s&code=%s&timestamp=%s", CMSManager.getInstance().getPrefixUrl(context), apiPath
                , CMSManager.getInstance().getKeyAPI(context), item_id, CMSManager.getInstance().getSessionCode(context), String.valueOf(System.currentTimeMillis()));

        return url;

    }

}
