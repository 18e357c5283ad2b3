/*
 * Builds QR scan URLs, all on the "/qr/scan/" path with the API key and session code. The
 * arguments map to differently named parameters: member_id goes out as check_code, promo_id as qr,
 * item_id as item and step_id as collect_id. The stamp variant switches on isQrGenWallet, and the
 * view variant leaves out the item.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

public class ScannerManager {
    public static String getUseQrCodeFeed(Context context, String member_id, String promo_id, String item_id) {

        String api = "/qr/scan/";

        String url = String.format("%s%s?key=%s&code=%s&check_code=%s&qr=%s&item=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                api,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().
                        getSessionCode(context),
                member_id,
                promo_id,
                item_id);

        return url;

    }

    public static String getUseQrCodeStampFeed(Context context, String member_id, String promo_id, String item_id, String step_id, boolean isQrGenWallet) {

        String api = "/qr/scan/";

        String url = "";
        // When isQrGenWallet is true the stamp flag is left off; when it is false, is_stamp=T is
        // appended. Otherwise the two URLs are identical.
        if (isQrGenWallet) {
            url = String.format("%s%s?key=%s&code=%s&check_code=%s&qr=%s&item=%s&collect_id=%s",
                    CMSManager.getInstance().getPrefixUrl(context),
                    api,
                    CMSManager.getInstance().getKeyAPI(context),
                    CMSManager.getInstance().
                            getSessionCode(context),
                    member_id,
                    promo_id,
                    item_id,
                    step_id);
        } else {
            url = String.format("%s%s?key=%s&code=%s&check_code=%s&qr=%s&item=%s&collect_id=%s&is_stamp=T",
                    CMSManager.getInstance().getPrefixUrl(context),
                    api,
                    CMSManager.getInstance().getKeyAPI(context),
                    CMSManager.getInstance().
                            getSessionCode(context),
                    member_id,
                    promo_id,
                    item_id,
                    step_id);
        }


        return url;

    }

    public static String getQrView(Context context, String member_id, String promo_id) {

        String api = "/qr/scan/";

        // Same query as getUseQrCodeFeed without the item parameter.
        String url = String.format("%s%s?key=%s&code=%s&check_code=%s&qr=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                api,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().
                        getSessionCode(context),
                member_id,
                promo_id);

        return url;
    }
}
