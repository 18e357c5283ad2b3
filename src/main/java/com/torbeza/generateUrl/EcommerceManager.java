/*
 * Builds the mcommerce URLs for cart changes, inventory checks, checkout and orders. Every URL
 * carries the CMSManager API key and uses the CMSManager device ID as uid instead of a session
 * code, so these requests are keyed per device. All of them except getOrderDetail's also carry the
 * applayout id in the same position.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

public class EcommerceManager {
    public static String getOrderDetail(Context context, String applayoutID, String orderId) {

        // Hits the same /mcommerce/order/view/ path as getOrderView below, with the same
        // parameters in a different order.
        String url = String.format("%s/mcommerce/order/view/?key=%s&applayout_id=%s&uid=%s&order_id=%s", CMSManager.getInstance().getPrefixUrl(context),
                CMSManager.getInstance().getKeyAPI(context),
                applayoutID,
                CMSManager.getInstance().getDeviceID(context),
                orderId);

        return url;
    }

    public static String getMyCartChanges(Context context, String applayoutID, String atomId, int count, boolean isClear) {
        String strClear;
        // The boolean goes out as "1" or "0" in the clear parameter.
        if (isClear) {
            strClear = "1";
        } else {
            strClear = "0";
        }

        String contentAPI = "/mcommerce/cart/item_change/";
        // count is formatted with %d, so 3 becomes "count=3" and a negative count keeps its minus
        // sign, e.g. "count=-1".
        String url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s&atom_id=%s&count=%d&clear=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                contentAPI,
                applayoutID,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context), atomId, count, strClear);

        return url;
    }

    public static String getCheckInventory(Context context, String applayoutID, String arr) {

        String contentAPI = "/mcommerce/inventory/";
        // arr is inserted into atoms exactly as given, so any joining or encoding of several atoms
        // has to happen before the call.
        String url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s&atoms=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                contentAPI,
                applayoutID,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context),
                arr);
        return url;

    }

    public static String getCheckOutData(Context context, String applayoutID) {

        String contentAPI = "/mcommerce/checkout/data/";
        String url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                contentAPI,
                applayoutID,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context));

        return url;
    }

    public static String getCheckOutPush(Context context, String applayoutID, String shippingSelect, String paymentSelect, String addressSelect) {


        String contentAPI = "/mcommerce/checkout/push/";
        // The brackets in shipping[0] and payment[0] are literal text in the query, so each
        // parameter carries a single selection.
        String url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s&shipping[0]=%s&payment[0]=%s&address=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                contentAPI,
                applayoutID,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context),
                shippingSelect,
                paymentSelect,
                addressSelect);


        return url;
    }

    public static String getCheckOutPolicy(Context context, String applayoutID, String paymentPolicySelect) {
        String contentAPI = "/mcommerce/checkout/policy/";
        // The selected payment policy goes out as policy_id.
        String url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s&policy_id=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                contentAPI,
                applayoutID,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context),
                paymentPolicySelect);

        return url;
    }

    public static String getOrderList(Context context, String applayoutID) {

        String contentAPI = "/mcommerce/order/list/";
        // Builds the same query as getCheckOutData; only the path differs.
        String url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                contentAPI,
                applayoutID,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context));


        return url;
    }

    public static String getOrderView(Context context, String applayoutID, String order_id) {
        String contentAPI = "/mcommerce/order/view/";

        String url = String.format("%s%s?applayout_id=%s&key=%s&uid=%s&order_id=%s",
                CMSManager.getInstance().getPrefixUrl(context),
                contentAPI,
                applayoutID,
                CMSManager.getInstance().getKeyAPI(context),
                CMSManager.getInstance().getDeviceID(context),
                order_id);

        return url;
    }
}
